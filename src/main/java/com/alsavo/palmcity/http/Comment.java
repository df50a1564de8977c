/*
 * Declares two paged comment queries as form-encoded POSTs under the Comment module: one filtered
 * by merchant and goods ids, the other by user id.
 */
package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 评论接口
 */

public interface Comment {
    /**
     * Constant prefix, so commentList posts to Comment/commentList.
     */
    final String module = "Comment";

    //评论列表
    @FormUrlEncoded
    @POST(module+"/commentList")
    Call<ResponseBody> commentList(
            @Field("merchant_id") String merchant_id,//商品id -1--> 商家评论标志  商家ID
            @Field("goods_id") String goods_id,      //同上
            @Field("p") String p                    //页数

    );

    //我的评论列表
    @FormUrlEncoded
    @POST(module+"/memberComment")
    Call<ResponseBody> memberComment(
            @Field("m_id") String m_id,                //用户id
            @Field("p") String p                       //页数

    );

}
