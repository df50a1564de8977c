/*
 * Declares the breakfast-order endpoints as a Retrofit service: each method is one POST to a path
 * under the BreakfastOrder module, resolved against whatever base URL the Retrofit instance was
 * built with. Most methods are form-encoded, so each @Field argument becomes one name=value pair
 * of the request body, and Retrofit leaves out a field whose argument is null. The two comment
 * methods are multipart instead: every entry of the passed map becomes one part named by its key,
 * so callers build the map, including any file parts, as RequestBody values. Every method returns
 * an unexecuted Call<ResponseBody>, so nothing is sent until the caller runs it and parses the raw
 * body.
 */
package com.alsavo.palmcity.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 坐标一餐相关接口
 */

public interface BreakfastOrder {
    final String module = "BreakfastOrder";

    //获取制定时间
    @POST(module + "/returnGetTime")
    Call<ResponseBody> returnGetTime();

    //获取配送方式
    @POST(module + "/deliveryList")
    Call<ResponseBody> deliveryList();

    //获取配送详情地址（默认地址）
    @FormUrlEncoded
    @POST(module + "/getAddress")
    Call<ResponseBody> getAddress(@Field("m_id") String m_id);

    //地址搜索
    @FormUrlEncoded
    @POST(module + "/selectAddress")
    Call<ResponseBody> selectAddress(@Field("keyWord") String keyWord);

    //提交订单
    @FormUrlEncoded
    @POST(module + "/addBreOrder")
    Call<ResponseBody> addBreOrder(
            @Field("m_id") String m_id,                 //用户id
            @Field("name") String name,                 //姓名
            @Field("phone") String phone,               //联系方式
            @Field("gender") String gender,             //性别,1男，2女
            @Field("delivery_id") String delivery_id,   //配送方式 1 -> 现在
            @Field("get_time") String get_time,         //可选时间 2 str_01 str_03 -> 格式：2 gt_01 gt_03(takeaway中需要)
            @Field("bre_info") String bre_info          //商品信息  格式：[{"bre_id":"38","number":2},{"bre_id":"7","number":1}]
    );

    //订单列表
    @FormUrlEncoded
    @POST(module + "/breOrderList")
    Call<ResponseBody> breOrderList(@Field("m_id") String m_id,  //用户id
                                    @Field("p") String p,        //页数
                                    @Field("type") String type   //订单状态： 0 - 全部 1 - 待付款 (需要支付) 2 - 待配送 3 - 已完成 4 -已取消
    );

    //删除订单
    @FormUrlEncoded
    @POST(module + "/deleteOrder")
    Call<ResponseBody> deleteOrder(
            @Field("bre_order_id") String bre_order_id,  //订单id
            @Field("m_id") String m_id);                 //用户id

    //订单详情
    @FormUrlEncoded
    @POST(module + "/breOrderInfo")
    Call<ResponseBody> breOrderInfo(
            @Field("bre_order_id") String bre_order_id  //订单id
    );

    //取消订单
    @FormUrlEncoded
    @POST(module + "/cancelBreOrder")
    Call<ResponseBody> cancelBreOrder(
            @Field("m_id") String m_id,               //用户ID
            @Field("bre_order_id") String bre_order_id//订单id

    );

    //（确认收货）确认时间
    @FormUrlEncoded
    @POST(module + "/confirmGetBre")
    Call<ResponseBody> confirmGetBre(
            @Field("m_id") String m_id,               //用户ID
            @Field("bre_order_id") String bre_order_id//订单id

    );

    //提交评价
    //Multipart这个注册是必不可少的,代表了该方法支持文件上传,如果没有它的话,不支持上传文件的
    @Multipart
    @POST(module + "/addComment")
    Call<ResponseBody> addComment(@PartMap Map<String, RequestBody> infoMap);

    //提交早餐评价
    @Multipart
    @POST(module + "/addBreComment")
    Call<ResponseBody> addBreComment(@PartMap Map<String, RequestBody> infoMap);

    //查看付款状态
    @FormUrlEncoded
    @POST(module + "/breOrderStatus")
    Call<ResponseBody> breOrderStatus(
            @Field("bre_order_id") String bre_order_id     //订单id
    );

    //余额支付
    @FormUrlEncoded
    @POST(module + "/breBalancePay")
    Call<ResponseBody> breBalancePay(
            @Field("m_id") String m_id,               //用户id
            @Field("bre_order_id") String bre_order_id//订单id
    );

}
