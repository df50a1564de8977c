/*
 * Declares the favorites endpoints as a Retrofit service of form-encoded POSTs under the
 * Collection module. Adding and deleting take the same triple of user id, category and target id,
 * so a delete must repeat the category used when adding. Listing is split into one endpoint per
 * category, each needing only the user id.
 */
package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *  收藏接口
 */
public interface Collection {
    final String module = "Collection";

    //添加收藏
    @FormUrlEncoded
    @POST(module+"/addCollection")
    Call<ResponseBody> addCollection(
            @Field("m_id") String m_id,                //用户id
            @Field("col_type") String col_type,        //收藏类别 1 商家 2 商品 3 早餐
            @Field("col_id") String col_id             //收藏id

    );

    //商家收藏列表
    @FormUrlEncoded
    @POST(module+"/colMerList")
    Call<ResponseBody> colMerList(
            @Field("m_id") String m_id                //用户id

    );

    //商品收藏列表
    @FormUrlEncoded
    @POST(module+"/colGoodsList")
    Call<ResponseBody> colGoodsList(
            @Field("m_id") String m_id                //用户id

    );

    //早餐收藏列表
    @FormUrlEncoded
    @POST(module+"/colBreList")
    Call<ResponseBody> colBreList(
            @Field("m_id") String m_id                //用户id

    );

    //删除收藏
    @FormUrlEncoded
    @POST(module+"/delCollection")
    Call<ResponseBody> delCollection(
            @Field("m_id") String m_id,                //用户id
            @Field("col_type") String col_type,        //收藏类别 1 商家 2 商品 3 早餐
            @Field("col_id") String col_id             //收藏id

    );

}
