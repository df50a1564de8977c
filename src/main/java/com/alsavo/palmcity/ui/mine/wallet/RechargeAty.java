/*
 * Lets the user top up the wallet: choose Alipay or WeChat Pay in a bottom dialog, enter an
 * amount, and create a recharge order on the server (request 0). The order_sn from that reply goes
 * to the chosen payment SDK, and isThreedpay is set. When the activity resumes after the payment
 * screen, it asks the server for the order status (request 1). A status of "1" opens
 * RechargeResultAty and closes this screen; any other status shows a failure toast.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.wxpay.WxPay;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.alipay.AliPay;
import com.alsavo.palmcity.config.AppConfig;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 作    用：充值
 */
public class RechargeAty extends BaseAty implements AliPay.AliPayCallBack{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.fbtn_recharge)
    FButton fbtnRecharge;
    @Bind(R.id.linerly_pay_type)
    LinearLayout linerlyPayType;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_banlance)
    TextView tvBanlance;
    private FormBotomDialogBuilder payDialog;
    /**
     * Holds "1" for Alipay or "2" for WeChat Pay once a dialog option is tapped. It stays null
     * until then, and while it is null the recharge button only shows a prompt.
     */
    private String paytype;
    private String money, order_sn;
    /**
     * True from the moment a payment SDK is launched until a status reply arrives, which marks a
     * payment round-trip as pending for onResume.
     */
    private boolean isThreedpay;



    @Override
    public int getLayoutId() {
        return R.layout.recharge_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "充值");
        // The balance string comes from the caller's intent and is shown unchanged; if the extra
        // is absent, string concatenation prints "null".
        String balance = getIntent().getStringExtra("balance");
        tvBanlance.setText("当前余额：" + balance);
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but the flag is false then, so the status query only
        // follows a launched payment.
        if (isThreedpay) {
            showLoadingDialog("");
            doHttp(RetrofitUtils.createApi(Member.class).findRechargeStatus(order_sn), 1);
        }
    }

    @OnClick({R.id.fbtn_recharge, R.id.linerly_pay_type})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_pay_type:
                // The dialog is built on the first tap, and initPayDialog shows it itself; later
                // taps show the same dialog again.
                if (payDialog == null) {
                    initPayDialog();
                } else {
                    payDialog.show();
                }
                break;
            case R.id.fbtn_recharge:
                // The pay type is checked before the amount, so with neither set the user sees
                // only the pay-type prompt.
                if (TextUtils.isEmpty(paytype)) {
                    showToast("请先选择充值方式");
                    return;
                }
                money = editMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入充值金额");
                    return;
                }
                showLoadingDialog("");
                // Request tag 0 routes the reply to the what == 0 branch of onSuccess, which
                // starts payment.
                doHttp(RetrofitUtils.createApi(Member.class).recharge(UserManger.getM_id(), money), 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // order_sn is kept in a field because the status query in onResume needs it later.
            order_sn = AppJsonUtil.getString(result, "order_sn");
            topay();
        } else if (what == 1) {
            // Cleared before the result is checked, so the next onResume does not repeat the query
            // whether the recharge succeeded or not.
            isThreedpay = false;
            if (AppJsonUtil.getString(result, "status").equals("1")) {
                showToast("充值成功");
                startActivity(RechargeResultAty.class, null);

                setHasAnimiation(false);
                finish();
            } else {
                showToast(" 充值失败");
            }
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * 充值开始支付
     */
    private void topay() {
        // The flag is set before pay() so it is already true when this activity resumes after the
        // payment screen. A paytype other than "1" or "2" launches no payment.
        if (paytype.equals("1")) {
            isThreedpay = true;
            AliPay aliPay = new AliPay("充值", "掌上金城充值付款", money, order_sn, RechargeAty.this);
            aliPay.setNotifyUrl(AppConfig.RECHARGE_ZFB_NOTIFY_URL);
            aliPay.pay();

        } else if (paytype.equals("2")) {
            isThreedpay = true;
            WxPay wxpay = new WxPay(RechargeAty.this);
            wxpay.pay("掌上金城充值付款", money, order_sn, AppConfig.RECHARGE_WX_NOTIFY_URL);
        }

    }

    //自定义布局
    private void initPayDialog() {
        payDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_type_layout, null);
        // One listener serves both options: it records the code, updates the label and dismisses
        // the dialog. The chosen value is read only when the recharge button is tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pay_zfb:
                        tvPayType.setText("支付宝支付");
                        paytype = "1";
                        payDialog.dismiss();
                        break;
                    case R.id.tv_pay_wx:
                        tvPayType.setText("微信支付");
                        paytype = "2";
                        payDialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_pay_zfb).setOnClickListener(listener);
        view.findViewById(R.id.tv_pay_wx).setOnClickListener(listener);
        payDialog.setFB_AddCustomView(view);
        payDialog.show();
    }

    /**
     * These AliPay callbacks are empty; the recharge outcome comes from the status query in
     * onResume.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onProcessing() {

    }
}
