/*
 * Declares the account, wallet and bank-card endpoints as a Retrofit service, each a POST under
 * the Member module that returns a raw Call<ResponseBody> the caller executes and parses. All of
 * them except modifyMemberBaseData are form-encoded with named fields; that one is multipart and
 * sends every map entry as a part named by its key, which lets profile edits carry file parts.
 * addMemberBank takes a support_bank_id, the same key the SuportBank bean holds, while
 * deleteMemberBank and withdraw identify a saved card by m_bank_id. Changing the secure phone is
 * split into modifyAccountOne and modifyAccountTwo, and only the second sends the user id.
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
 * 用户相关接口
 */
public interface Member {
    /**
     * This is a compile-time constant, as every interface field is, so it can sit inside
     * annotation values; for example, module + "/withdraw" becomes Member/withdraw. Money amounts,
     * page numbers and ids are all sent as Strings, so any formatting must be done by the caller.
     */
    final String module = "Member";


    //用户中心
    @FormUrlEncoded
    @POST(module + "/memberCenter")
    Call<ResponseBody> memberCenter(
            @Field("m_id") String m_id//用户id
    );

    //充值
    @FormUrlEncoded
    @POST(module + "/recharge")
    Call<ResponseBody> recharge(
            @Field("m_id") String m_id,//用户id
            @Field("money") String money        //充值积分
    );

    //查看充值状态
    @FormUrlEncoded
    @POST(module + "/findRechargeStatus")
    Call<ResponseBody> findRechargeStatus(
            @Field("order_sn") String order_sn//订单编号
    );

    //我的钱包
    @FormUrlEncoded
    @POST(module + "/myWallet")
    Call<ResponseBody> myWallet(
            @Field("m_id") String m_id//用户id
    );

    //积分记录
    @FormUrlEncoded
    @POST(module+"/integralLog")
    Call<ResponseBody> integralLog(
            @Field("m_id") String m_id,//用户id
            @Field("p") String p//页数
    );

    //交易记录
    @FormUrlEncoded
    @POST(module+"/payLog")
    Call<ResponseBody> payLog(
            @Field("m_id") String m_id,//用户id
            @Field("p") String p//页数
    );

    //修改密码
    @FormUrlEncoded
    @POST(module+"/modifyPassword")
    Call<ResponseBody> modifyPassword(
            @Field("m_id") String m_id,//用户id
            @Field("password") String password,//旧密码
            @Field("new_password") String new_password //新密码
    );

    //1,设置密保手机号
    @FormUrlEncoded
    @POST(module+"/modifyAccountOne")
    Call<ResponseBody> modifyAccountOne(
            @Field("account") String account,//手机号
            @Field("verify") String verify //短信码
    );

    //2,设置密保手机号
    @FormUrlEncoded
    @POST(module+"/modifyAccountTwo")
    Call<ResponseBody> modifyAccountTwo(
            @Field("m_id") String m_id,//用户id
            @Field("account") String account,//手机号
            @Field("verify") String verify //短信码
    );

    //基本资料
    @FormUrlEncoded
    @POST(module+"/memberBaseData")
    Call<ResponseBody> memberBaseData(
            @Field("m_id") String m_id//用户id
    );

    //修改基本资料
    @Multipart
    @POST(module + "/modifyMemberBaseData")
    Call<ResponseBody> modifyMemberBaseData(@PartMap Map<String, RequestBody> infoMap);

    //我绑定的银行卡列表
    @FormUrlEncoded
    @POST(module + "/memberBankList")
    Call<ResponseBody> memberBankList(
            @Field("m_id") String m_id//用户id
    );

    //添加银行卡
    @FormUrlEncoded
    @POST(module + "/addMemberBank")
    Call<ResponseBody> addMemberBank(
            @Field("m_id") String m_id,//用户id
            @Field("name") String name,//开户人
            @Field("card_number") String card_number,//银行卡号
            @Field("support_bank_id") String support_bank_id,//所属银行ID
            @Field("id_number") String id_number,//身份证号
            @Field("mobile") String mobile                     //手机号

    );

    //删除银行卡
    @FormUrlEncoded
    @POST(module + "/deleteMemberBank")
    Call<ResponseBody> deleteMemberBank(
            @Field("m_bank_id") String m_bank_id//银行卡信息ID
    );

    //支持的银行列表
    @POST(module + "/supportBankList")
    Call<ResponseBody> supportBankList();

    //申请提现
    @FormUrlEncoded
    @POST(module + "/withdraw")
    Call<ResponseBody> withdraw(
            @Field("m_id") String m_id,                 //用户id
            @Field("m_bank_id") String m_bank_id,       //银行卡id
            @Field("money") String money                //提现金额
    );
}
