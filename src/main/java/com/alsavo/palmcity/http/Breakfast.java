package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 坐标一餐接口相关
 */
public interface Breakfast {
    //1.坐标一餐商品列表
    @FormUrlEncoded
    @POST("Breakfast/breakfastList")
    Call<ResponseBody> breakfastList(@Field("bre_t_id") String bre_t_id,  //类型id
                                     @Field("sales") String sales,  //value -> 1降序，2，升序
                                     @Field("price") String price,  //同上
                                     @Field("p") String p);         //页数

    //2.坐标一餐商品详情
    @FormUrlEncoded
    @POST("Breakfast/breakfastInfo")
    Call<ResponseBody> breakfastInfo(@Field("m_id") String m_id,  //用户id
                                     @Field("bre_id") String bre_id);         //商品id

}
