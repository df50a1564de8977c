/*
 * Declares the message endpoints as form-encoded POSTs under the Message module: an index and two
 * paged lists keyed by user id, plus a detail lookup that sends only the message id.
 */
package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息接口
 */
public interface Message {
    /**
     * Constant prefix joined into each path; for example, this gives Message/messageInfo.
     */
    final String module = "Message";
    //消息首页
    @FormUrlEncoded
    @POST(module+"/messageIndex")
    Call<ResponseBody> messageIndex(
            @Field("m_id") String m_id //用户id
    );

    //订单消息列表
    @FormUrlEncoded
    @POST(module+"/orderNoticeList")
    Call<ResponseBody> orderNoticeList(
            @Field("m_id") String m_id,//用户id
            @Field("p") String p         //分页码
    );

    //系统消息列表
    @FormUrlEncoded
    @POST(module+"/messageList")
    Call<ResponseBody> messageList(
            @Field("m_id") String m_id,//用户id
            @Field("p") String p         //分页码
    );

    //消息详情
    @FormUrlEncoded
    @POST(module+"/messageInfo")
    Call<ResponseBody> messageInfo(
            @Field("message_id") String message_id
    );
}
