package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 　文章接口
 */
public interface Article {
    //获取关于我们
    @POST("Article/aboutUs")
    Call<ResponseBody> aboutUs();

    //获取用户协议
    @POST("Article/userRegAgr")
    Call<ResponseBody> userRegAgr();

    //坐标一餐规则介绍
    @POST("Article/breRule")
    Call<ResponseBody> breRule();

    //同城送规则介绍
    @POST("Article/cityRule")
    Call<ResponseBody> cityRule();

    //提交意见反馈
    @FormUrlEncoded
    @POST("Feedback/addFeedback")
    Call<ResponseBody> addFeedback(@Field("content") String content,
                                   @Field("contact") String contact);

    //服务热线
    @POST("Article/serviceLine")
    Call<ResponseBody> serviceLine();

    //积分规则
    @POST("Article/scoreProblem")
    Call<ResponseBody> scoreProblem();
    //获取跳转页面URL
    @POST("Article/setPage")
    Call<ResponseBody> setPage();
}
