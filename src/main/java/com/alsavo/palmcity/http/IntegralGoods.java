package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发现积分相关商品接口
 */
public interface IntegralGoods {
    //活动列表
    @POST("IntegralGoods/find")
    Call<ResponseBody> find();

    //积分商品列表
    @FormUrlEncoded
    @POST("IntegralGoods/integralGoods")
    Call<ResponseBody> integralGoods(
            @Field("m_id") String m_id,//用户id
            @Field("p") String p        //分页码
    );

    //兑换商品
    @FormUrlEncoded
    @POST("IntegralGoods/exchangeGoods")
    Call<ResponseBody> exchangeGoods(
            @Field("m_id") String m_id,//用户id
            @Field("i_g_id") String i_g_id        //商品id
    );

    //兑换记录
    @FormUrlEncoded
    @POST("IntegralGoods/exchangeLog")
    Call<ResponseBody> exchangeLog(
            @Field("m_id") String m_id,//用户id
            @Field("p") String p        //分页码
    );


}
