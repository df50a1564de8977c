package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 开屏页相关接口
 */
public interface OpenPage {
    //获取开屏页
    @POST("OpenPage/getPic")
    Call<ResponseBody> getPic();
}
