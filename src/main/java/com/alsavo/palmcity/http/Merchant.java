package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *　商家接口
 */
public interface Merchant {
    //商家列表
    @FormUrlEncoded
    @POST("Merchant/merchantList")
    Call<ResponseBody> merchantList(
            @Field("merchant_type_id") String merchant_type_id,//商家类型ID
            @Field("sort") String sort,//排序方式 1销量 2起送价 3配送费
            @Field("p") String p,          //分页码
            @Field("lng") String lng,          //定位经度
            @Field("lat") String lat          //定位纬度
    );

    //商家详情
    @FormUrlEncoded
    @POST("Merchant/merchantInfo")
    Call<ResponseBody> merchantInfo(
            @Field("m_id") String m_id,                //用户id 不为空时返回该商户是否被收藏
            @Field("merchant_id") String merchant_id   //商家ID
    );

    //商品详情
    @FormUrlEncoded
    @POST("Merchant/goodsInfo")
    Call<ResponseBody> goodsInfo(
            @Field("m_id") String m_id,                //用户id 不为空时返回商品是否被收藏
            @Field("goods_id") String goods_id        //商品ID
    );
}
