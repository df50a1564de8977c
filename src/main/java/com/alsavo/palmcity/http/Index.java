package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 首页接口
 */
public interface Index {

    //首页
    @FormUrlEncoded
    @POST("Index/index")
    Call<ResponseBody> index(
            @Field("m_id") String m_id,//用户id
            @Field("flag") String flag  //标志 flag : 1 代表当前定位城市为山东省
    );

    //热点搜索
    @POST("Index/hotSearch")
    Call<ResponseBody> hotSearch();

    //搜索结果
    @FormUrlEncoded
    @POST("Index/searchResult")
    Call<ResponseBody> searchResult(
            @Field("keywords") String keywords        //搜索关键字
    );

}
