/*
 * Holds app-wide string values: a version label, two action names, and payment callback addresses
 * built by appending a module/method path to one shared API base.
 */
package com.alsavo.palmcity.config;

/**
 * App配置文件
 */
public class AppConfig {
    /**
     * These fields are static but not final, so each value is read at the time of use and can be
     * reassigned at runtime.
     */
    public static String APP_VERSON = "1.0.0";
    //Api基本接口
    private static String BASE_URL = "http://www.backend.example/" + "index.php/Api/";
    public static String ACTION_LOGOUT = "action_logout";
    public static String ACTION_LOGIN = "action_login";

    //充值支付宝回调地址
    public static String RECHARGE_ZFB_NOTIFY_URL = BASE_URL + "Member/alipayNotify";
    //充值微信回调地址
    public static String RECHARGE_WX_NOTIFY_URL = BASE_URL + "Member/weiXinNotify";
    //早餐订单支付宝回调
    public static String ORDER_BF_ZFB_NOTIFY_URL = BASE_URL + "BreakfastOrder/breAlipayNotify";
    //早餐订单微信支付回调
    public static String ORDER_BF_WX_NOTIFY_URL = BASE_URL + "BreakfastOrder/breWXinNotify";
    //同城订单支付宝回调
    public static String ORDER_CITY_ZFB_NOTIFY_URL = BASE_URL + "CityOrder/cityAlipayNotify";
    //同城订单微信支付回调
    public static String ORDER_CITY_WX_NOTIFY_URL = BASE_URL + "CityOrder/cityWXinNotify";

}
