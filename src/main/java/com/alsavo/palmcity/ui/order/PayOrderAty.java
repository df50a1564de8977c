/*
 * Pays one order from the user's balance, through AliPay or through WxPay, as chosen in the radio
 * group. The order is either a breakfast order (type "1") or a city service order (any other
 * type). The type, order id, price and sn all come from the starting intent. A balance payment is
 * sent with request code 1, and its response is treated as paid. The two outside payments set
 * isThreedpay instead, and the next onResume asks the server for the order's status with code 2. A
 * successful payment on either path opens the success or details screen, sets RESULT_OK and
 * closes.
 */
package com.alsavo.palmcity.ui.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.wxpay.WxPay;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.alipay.AliPay;
import com.alsavo.palmcity.config.AppConfig;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.http.CityOrder;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单支付界面.
 */

public class PayOrderAty extends BaseAty implements AliPay.AliPayCallBack {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.radiobtn_pay_ye)
    RadioButton radiobtnPayYe;
    @Bind(R.id.radiobtn_pay_zfb)
    RadioButton radiobtnPayZfb;
    @Bind(R.id.radiobtn_pay_wx)
    RadioButton radiobtnPayWx;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    /**
     * Holds the chosen method: "0" means balance, "1" means AliPay and "2" means WxPay. It stays
     * "0" until the radio group reports a change.
     */
    private String payType = "0";
    private String order_id;
    private String price;
    private String sn;
    /**
     * While this is true, every onResume sends one status query; the code-2 response sets it back
     * to false.
     */
    private boolean isThreedpay;
    /**
     * When this is "1", the breakfast APIs, notify URLs and success screen are used; any other
     * value takes the city service path.
     */
    private String type;


    @Override
    public int getLayoutId() {
        return R.layout.pay_order_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "订单支付");
        // type and order_id are read through getExtras(), so the starting intent must carry
        // extras.
        type = getIntent().getExtras().getString("type");
        order_id = getIntent().getExtras().getString("order_id");
        price = getIntent().getStringExtra("price");
        sn = getIntent().getStringExtra("sn");
        tvPrice.setText("支付金额：¥" + price);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_pay_ye:
                        payType = "0";
                        break;
                    case R.id.radiobtn_pay_zfb:
                        payType = "1";
                        break;
                    case R.id.radiobtn_pay_wx:
                        payType = "2";
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once an outside payment has started, each resume checks the result by asking the server
        // for the order's status.
        if (isThreedpay) {
            if (type.equals("1")) {
                doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderStatus(order_id), 2);
            } else {
                doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderStatus(order_id), 2);
            }
        }
    }

    @Override
    @OnClick(R.id.fbtn_confirm)
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                switch (payType) {
                    case "0":
                        // Balance payment charges the current member's account through the API
                        // that matches the order type, using code 1.
                        showLoadingDialog("");
                        if (type.equals("1")) {
                            doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breBalancePay(UserManger.getM_id(), order_id), 1);
                        } else {
                            doHttp(RetrofitUtils.createApi(CityOrder.class).cityBalancePay(UserManger.getM_id(), order_id), 1);
                        }
                        break;
                    case "1":
                        showLoadingDialog("");
                        // This is set before pay() so that the resume following the payment flow
                        // checks the order status.
                        isThreedpay = true;
                        if (type.equals("1")) {
                            // Price and sn are passed to AliPay; only the description text and the
                            // notify URL differ between the two order types.
                            AliPay aliPay = new AliPay("订单付款", "早餐订单付款", price, sn, this);
                            aliPay.setNotifyUrl(AppConfig.ORDER_BF_ZFB_NOTIFY_URL);
                            aliPay.pay();
                        } else {
                            AliPay aliPay = new AliPay("订单付款", "同城服务订单付款", price, sn, this);
                            aliPay.setNotifyUrl(AppConfig.ORDER_CITY_ZFB_NOTIFY_URL);
                            aliPay.pay();
                        }
                        break;
                    case "2":
                        showLoadingDialog("");
                        isThreedpay = true;
                        WxPay wxPay = new WxPay(this);
                        if (type.equals("1")) {
                            wxPay.pay("早餐订单付款", price, sn, AppConfig.ORDER_BF_WX_NOTIFY_URL);
                        } else {
                            wxPay.pay("同城服务订单付款", price, sn, AppConfig.ORDER_CITY_WX_NOTIFY_URL);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 1) {
            // A code-1 balance response shows the server's message and is then handled as paid,
            // with no status field checked.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            if (type.equals("1")) {
                bundle.putString("address", getIntent().getStringExtra("address"));
                bundle.putString("lat", getIntent().getStringExtra("lat"));
                bundle.putString("lng", getIntent().getStringExtra("lng"));
                bundle.putString("time", getIntent().getStringExtra("time"));
                // For a breakfast order, the delivery address, coordinates and time from the
                // incoming intent are passed on to BFOrderSuccessAty.
                startActivityForResult(BFOrderSuccessAty.class, bundle, 1);
            } else {
                // The service order details screen is opened only when AppManger does not report
                // it as already added.
                if (!AppManger.getInstance().isAddActivity(ServeOrderDeatilsAty.class)) {
                    startActivity(ServeOrderDeatilsAty.class, bundle);
                }
            }
            setResult(RESULT_OK);
            setHasAnimiation(false);
            finish();
        } else if (what == 2) {
            // This is cleared first, so that later resumes do not query the status again.
            isThreedpay = false;
            // Any status other than "0" counts as paid. A status of "0" shows a failure message
            // and leaves the screen open so the user can try again.
            if (!AppJsonUtil.getString(result, "status").equals("0")) {
                showToast("支付成功");
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                if (type.equals("1")) {
                    bundle.putString("address", getIntent().getStringExtra("address"));
                    bundle.putString("lat", getIntent().getStringExtra("lat"));
                    bundle.putString("lng", getIntent().getStringExtra("lng"));
                    bundle.putString("time", getIntent().getStringExtra("time"));
                    startActivityForResult(BFOrderSuccessAty.class, bundle, 1);
                } else {
                    if (!AppManger.getInstance().isAddActivity(ServeOrderDeatilsAty.class)) {
                        startActivity(ServeOrderDeatilsAty.class, bundle);
                    }
                }
                setResult(RESULT_OK);
                setHasAnimiation(false);
                finish();
            } else {
                showToast("支付失败");
            }
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onProcessing() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure() {

    }
}
