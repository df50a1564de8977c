/*
 * Declares the Retrofit endpoints for login, third-party login, verification codes, registration
 * and password reset. Each posts to a path under RegisterLog/ relative to the Retrofit base URL
 * and returns the raw response body for the caller to parse. registerOne and resetPasswordOne send
 * the account with a verification code, while registerTwo and resetPasswordTwo send the account
 * with a password. Every method except threeLogin sends form-encoded fields.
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

public interface RegisterLog {


    //用户名、手机号登录
    @FormUrlEncoded
    @POST("RegisterLog/Login")
    Call<ResponseBody> Login(@Field("account") String account,
                             @Field("password") String password);

    //第三方登录（QQ和微信）
    @Multipart
    @POST("RegisterLog/threeLogin")
    Call<ResponseBody> threeLogin(@PartMap Map<String, RequestBody> paramap);


    /**
     * 发送验证码
     * @param account
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/sendVerify")
    Call<ResponseBody> sendVerify(@Field("account") String account,
                                  @Field("type") String type);


    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("RegisterLog/registerOne")
    Call<ResponseBody> registerOne(@Field("account") String account,
                                        @Field("verify") String verify);

    /**
     * 注册修改密码
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/registerTwo")
    Call<ResponseBody> registerTwo(@Field("account") String account,
                                   @Field("password") String password);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("RegisterLog/resetPasswordOne")
    Call<ResponseBody> resetPasswordOne(@Field("account") String account,
                                   @Field("verify") String verify);

    /**
     * 重置密码
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/resetPasswordTwo")
    Call<ResponseBody> resetPasswordTwo(@Field("account") String account,
                                   @Field("password") String password);




}
