/*
 * Declares the same-city order endpoints as a Retrofit service, each a form-encoded POST under the
 * CityOrder module that returns a raw Call<ResponseBody> the caller must execute and parse. Order
 * creation takes one goods id with a quantity, and all numeric values, quantity and page included,
 * travel as Strings. The detail and payment-status lookups send only the order id, while the list,
 * cancel, delete and balance-pay calls also send the user id.
 */
package com.alsavo.palmcity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 同城相关接口
 */

public interface CityOrder {
    /**
     * Constant path prefix, so deleteOrder here posts to CityOrder/deleteOrder, a different
     * endpoint from the same-named method in BreakfastOrder.
     */
    final String module = "CityOrder";

    //提交订单
    @FormUrlEncoded
    @POST(module+"/addCityOrder")
    Call<ResponseBody> addCityOrder(
            @Field("m_id") String m_id,                 //用户id
            @Field("goods_id") String goods_id,         //商品id
            @Field("buy_number") String buy_number
    );

    //订单列表
    @FormUrlEncoded
    @POST(module+"/cityOrderList")
    Call<ResponseBody> cityOrderList(
            @Field("m_id") String m_id,                 //用户id
            @Field("p") String p,                       //页数
            @Field("type") String type                 //订单类型
    );

    //订单详情
    @FormUrlEncoded
    @POST(module+"/cityOrderInfo")
    Call<ResponseBody> cityOrderInfo(
            @Field("city_order_id") String city_order_id    //订单id
    );

    //取消申请
    @FormUrlEncoded
    @POST(module+"/cancelApply")
    Call<ResponseBody> cancelApply(
            @Field("m_id") String m_id,                    //用户id
            @Field("city_order_id") String city_order_id  //订单id
    );

    //申请取消订单
    @FormUrlEncoded
    @POST(module+"/applyCancel")
    Call<ResponseBody> applyCancel(
            @Field("m_id") String m_id,               //用户id
            @Field("city_order_id") String city_order_id//订单ID
    );


    //删除订单
    @FormUrlEncoded
    @POST(module+"/deleteOrder")
    Call<ResponseBody> deleteOrder(
            @Field("m_id") String m_id,                    //用户id
            @Field("city_order_id") String city_order_id  //订单id
    );


    //查看支付状态
    @FormUrlEncoded
    @POST(module+"/cityOrderStatus")
    Call<ResponseBody> cityOrderStatus(
            @Field("city_order_id") String city_order_id  //订单id
    );


    //余额支付
    @FormUrlEncoded
    @POST(module+"/cityBalancePay")
    Call<ResponseBody> cityBalancePay(
            @Field("m_id") String m_id,                    //用户id
            @Field("city_order_id") String city_order_id  //订单id
    );


}
