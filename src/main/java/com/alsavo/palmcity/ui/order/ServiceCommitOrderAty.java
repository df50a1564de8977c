/*
 * Lets the user set a quantity for one service item and submit it as an order, then hands off to
 * payment. initData fills the labels from the logged-in user and from the intent extras goods_id,
 * goods_price and goods_name; the number button's listener keeps the quantity in number and
 * rewrites both total labels. Submitting sends addCityOrder with goods_id and number under request
 * code 1, and onSuccess for that code opens PayOrderAty with the returned order id, order number
 * and total, reports RESULT_OK and closes this screen.
 */
package com.alsavo.palmcity.ui.order;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.CityOrder;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.Arith;
import com.alsavo.palmcity.view.CircleSelectNumberBtn;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

//提交订单
public class ServiceCommitOrderAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_number)
    CircleSelectNumberBtn mBtnNumber;
    @Bind(R.id.imgv_head)
    SimpleDraweeView mImgvHead;
    @Bind(R.id.tv_one_price)
    TextView mTvOnePrice;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price2)
    TextView mTvPrice2;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Unit price as the raw string from the intent; shown with a ￥ prefix and parsed as a double
     * for every total.
     */
    private String goods_price;
    private String goods_id;
    private FormBotomDialogBuilder payDialog;
    /**
     * Quantity sent to addCityOrder; starts at "1" to match the button, since it is only set again
     * from the button's listener.
     */
    private String number = "1";

    @Override
    public int getLayoutId() {
        return R.layout.servic_commit_order_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "提交订单");
        mBtnNumber.setBtn_downVisibility(true);
        mBtnNumber.setNum("1");
        mBtnNumber.setMinNumber(1);
        mImgvHead.setImageURI(Uri.parse(UserManger.getUserInfo().getHead_pic()));
        // Masks the account as its first three and last four characters around ****, e.g.
        // 12345678901 becomes 123****8901; the account needs at least 11 characters or substring
        // throws.
        mTvPhone.setText(UserManger.getUserInfo().getAccount().substring(0, 3) + "****" + UserManger.getUserInfo().getAccount().substring(7, 11));

        goods_id = getIntent().getStringExtra("goods_id");
        goods_price = getIntent().getStringExtra("goods_price");
        mTvOnePrice.setText("￥" + goods_price);
        mTvName.setText(getIntent().getStringExtra("goods_name"));
        mTvPrice.setText("￥" + goods_price);
        mTvPrice2.setText("￥" + goods_price);

        mBtnNumber.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                number = num;
                // Both strings go through Double.parseDouble, so a missing or non-numeric
                // goods_price throws here; the total is printed as a double, so a whole amount
                // shows a trailing .0.
                double total = Arith.mul(Double.parseDouble(num), Double.parseDouble(goods_price));
                mTvPrice.setText("￥"+ total);
                mTvPrice2.setText("￥"+ total);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick(R.id.tv_commit)
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                showLoadingDialog(null);
                // This is the only request the screen makes, and code 1 is the case onSuccess
                // handles.
                doHttp(RetrofitUtils.createApi(CityOrder.class).addCityOrder(UserManger.getM_id(), goods_id, number), 1);
                break;
        }
    }

    private void initPayDialog() {
        payDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_type_layout, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_zfb = (TextView) view.findViewById(R.id.tv_pay_zfb);
        TextView tv_wx = (TextView) view.findViewById(R.id.tv_pay_wx);
        tv_zfb.setText("支付宝支付");
        tv_wx.setText("微信支付");
        tv_title.setText("选择支付方式");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pay_zfb:
                        payDialog.dismiss();
                        break;

                    case R.id.tv_pay_wx:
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

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                // Same keys that ServeOrderFgt's pay action passes, with values read from the
                // addCityOrder response instead of a list row.
                bundle.putString("order_id", AppJsonUtil.getString(result, "city_order_id"));
                bundle.putString("sn", AppJsonUtil.getString(result, "order_sn"));
                bundle.putString("price", AppJsonUtil.getString(result, "total_price"));
                // Set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                setHasAnimiation(false);
                startActivity(PayOrderAty.class, bundle);
                // Finishing removes this screen from the back stack, so back from PayOrderAty does
                // not return to a submitted order form.
                finish();
                break;
        }

        super.onSuccess(result, call, response, what);
    }
}
