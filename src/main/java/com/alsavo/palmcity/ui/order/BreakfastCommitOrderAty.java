/*
 * Confirms a breakfast order before it is submitted. initData shows the item list from the
 * intent's "list" extra and totals its price. requestData fetches the pickup time (request 1) and
 * the user's address (request 3). The address fields are shared state, filled either by request 3
 * or by the TakeGoodInfoAty result. Commit requires that panel to be visible and sends request 2
 * with those fields and the item list as JSON. On success it finishes this screen and opens
 * PayOrderAty with the order's ids, price, coordinates, pickup time and address.
 */
package com.alsavo.palmcity.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.CommitOrderadapter;
import com.alsavo.palmcity.bean.CommitOrder;
import com.alsavo.palmcity.bean.GetAddress;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.Arith;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 早餐提交订单界面
 */
public class BreakfastCommitOrderAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lv_data)
    ListViewForScrollView mLvData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.ll_address_data)
    LinearLayout mLlAddressData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price2)
    TextView mTvPrice2;
    @Bind(R.id.tv_price3)
    TextView mTvPrice3;

    //商品信息列表
    private List<CommitOrder> mOrderList;
    /**
     * These hold the chosen pickup address and time. They are written by onSuccess for requests 1
     * and 3 and by onActivityResult. address_id stays null until one of those runs.
     */
    private String address_id,name,phone,sex,address_name,address,get_time;

    private FormBotomDialogBuilder payDialog;

    @Override
    public int getLayoutId() {
        return R.layout.breakfast_commit_order_aty;
    }

    /**
     * The intent must carry extras with a parcelable list under "list". The same list backs the
     * adapter, the price total and the order JSON sent on commit.
     */
    @Override
    public void initData() {
        //加载toolbar
        initToolbar(mToolbar,"确认订单");

        //获取商品信息列表，初始化界面信息
        mOrderList = getIntent().getExtras().getParcelableArrayList("list");
        CommitOrderadapter orderadapter = new CommitOrderadapter(this,mOrderList,R.layout.index_commit_order_lv_item);
        mLvData.setAdapter(orderadapter);
        initPrice(mOrderList);
    }


    /**
     * 初始化价格
     */
    private void initPrice(List<CommitOrder> list){
        // Sums buy_number × bre_price over every item using Arith. For example, items 2 × 3.5 and
        // 1 × 4 give 11.0. The three labels then read "11.0", "11.0" and "待支付￥11.0". An empty list
        // shows 0.0, and a non-numeric number or price throws NumberFormatException.
        double price = 0;
        for (CommitOrder order:list){
            price = Arith.add(Arith.mul(Double.parseDouble(order.getBuy_number()),
                    Double.parseDouble(order.getBre_price())),price);
        }
        mTvPrice.setText(""+price);
        mTvPrice2.setText(""+price);
        mTvPrice3.setText("待支付￥"+price);
    }

    @Override
    public void requestData() {
        // Two requests are sent, each tagged with a "what" code that onSuccess switches on.
        // isShowToast is false for the address request 3. It is set back to true once request 3
        // succeeds, fails or errors.
        showLoadingContentDialog();
        //获取早餐取货时间
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).returnGetTime(),1);
        isShowToast = false;
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).getAddress(UserManger.getM_id()),3);
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    @OnClick({R.id.ll_address,R.id.tv_commit})
    public void btnClick(View view){
        super.btnClick(view);
        switch (view.getId()){
            //收货地址
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                // The current address is handed to TakeGoodInfoAty only when one was already
                // chosen. Otherwise the bundle is empty.
                if (address_id != null){
                    bundle.putString("address_id",address_id);
                    bundle.putString("name",name);
                    bundle.putString("phone",phone);
                    bundle.putString("sex",sex);
                    bundle.putString("address_name",address_name);
                    bundle.putString("address",address);
                }
                // Request code 100 is the one onActivityResult checks before reading the chosen
                // address.
                startActivityForResult(TakeGoodInfoAty.class,bundle,100);
                break;
            case R.id.tv_commit:
                // The address panel is GONE until an address arrives from request 3 or from
                // TakeGoodInfoAty. Its visibility therefore doubles as the "address chosen" check.
                if (mLlAddressData.getVisibility() == View.GONE){
                    showToast("请选择取货地址");
                }else {
                    showLoadingDialog(null);
                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).addBreOrder(UserManger.getM_id(),
                            name,phone,sex,address_id,get_time,JSON.toJSONString(mOrderList)),2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 100 updates the panel and the stored fields. A
        // cancelled pick leaves the previous address in place.
        if (resultCode == RESULT_OK && requestCode == 100){
            mTvEmpty.setVisibility(View.GONE);
            mLlAddressData.setVisibility(View.VISIBLE);
            mTvName.setText(data.getStringExtra("name"));
            mTvAddress.setText(data.getStringExtra("address_name"));
            address_name = data.getStringExtra("address_name");
            address = data.getStringExtra("address");
            address_id = data.getStringExtra("address_id");
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            // Only "1" counts as male and shows 先生. Any other value shows 女士 and stores sex as
            // "2".
            if (data.getStringExtra("sex").equals("1")){
                mTvPhone.setText("先生   "+data.getStringExtra("phone"));
                sex = "1";
            }else {
                mTvPhone.setText("女士   "+data.getStringExtra("phone"));
                sex = "2";
            }
        }
    }

    /**
     * 初始化支付对话框
     */
    private void initPayDialog() {
        // Builds a bottom dialog from dialog_pay_type_layout with two payment rows. Either row
        // dismisses the dialog and opens BreakfastOrderDeatilsAty with no extras.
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
                        startActivity(BreakfastOrderDeatilsAty.class,null);
                        break;
                    case R.id.tv_pay_wx:
                        payDialog.dismiss();
                        startActivity(BreakfastOrderDeatilsAty.class,null);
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
        // what 1 is the pickup time, 2 the submitted order, and 3 the default address.
        switch (what){
            case 1:
                mTvTime.setText(AppJsonUtil.getString(result,"get_time"));
                get_time = AppJsonUtil.getString(result,"get_time");
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());

                //跳转页面
                Bundle bundle = new Bundle();
                // PayOrderAty receives the server's order id, order number, total and coordinates,
                // plus the pickup time and address stored on this screen.
                bundle.putString("type","1");
                bundle.putString("order_id",AppJsonUtil.getString(result,"bre_order_id"));
                bundle.putString("sn",AppJsonUtil.getString(result,"order_sn"));
                bundle.putString("price",AppJsonUtil.getString(result,"total_price"));
                bundle.putString("lng",AppJsonUtil.getString(result,"lng"));
                bundle.putString("lat",AppJsonUtil.getString(result,"lat"));
                bundle.putString("time",get_time);
                bundle.putString("address",this.address);
                // RESULT_OK is set before finish, so the caller of this screen receives it.
                setResult(RESULT_OK);
                setHasAnimiation(false);
                finish();
                startActivity(PayOrderAty.class,bundle);
                break;
            case 3:
                mTvEmpty.setVisibility(View.GONE);
                mLlAddressData.setVisibility(View.VISIBLE);
                GetAddress address = AppJsonUtil.getObject(result,GetAddress.class);
                mTvName.setText(address.getName());
                mTvAddress.setText(address.getPlace_address());
                address_name = address.getPlace_name();
                // The local GetAddress named address shadows the field here, so this.address is
                // needed to store the place address.
                this.address = address.getPlace_address();
                address_id = address.getDelivery_id();
                name = address.getName();
                phone = address.getPhone();
                // Same gender rule as onActivityResult: only "1" gives 先生 and sex "1"; anything
                // else gives 女士 and sex "2".
                if (address.getGender().equals("1")){
                    mTvPhone.setText("先生   "+phone);
                    sex = "1";
                }else {
                    mTvPhone.setText("女士   "+phone);
                    sex = "2";
                }
                break;
        }
        // The base handler runs after this class's own handling. isShowToast is restored only
        // after request 3.
        super.onSuccess(result, call, response, what);
        if (what == 3) isShowToast = true;
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Failure and error also restore isShowToast for request 3. Without this, it would stay
        // false after a failed address request.
        super.onFailure(result, call, response, what);
        if (what == 3) isShowToast = true;
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        super.onError(call, t, what);
        if (what == 3) isShowToast = true;
    }
}
