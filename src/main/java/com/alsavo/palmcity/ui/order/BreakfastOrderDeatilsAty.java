/*
 * Shows one breakfast order, fetched by the order id passed in the intent, and offers the actions
 * that fit its status. initData sets up the toolbar, reads the id and attaches an empty goods list
 * to the list view; requestData and later resumes fetch the order. onSuccess with code 0 fills
 * every text field, refreshes the goods list and calls setBtn to choose the buttons. Cancel,
 * confirm pickup and delete each ask for confirmation and send a request whose result code (2, 3
 * or 4) onSuccess uses to toast and close the screen, or to refetch. The breakfastOrderInfo field
 * holds the last fetched order and is read by every click handler, so those handlers act on the
 * newest data.
 */
package com.alsavo.palmcity.ui.order;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.dialog.NiftyDialogNullDataBuilder;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.OrderBFGoodAdapter;
import com.alsavo.palmcity.bean.BFCommentItem;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.BreakfastOrderInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.index.RoutePlanAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 早餐订单详情
 */
public class BreakfastOrderDeatilsAty extends BaseAty {

    /**
     * The bound view fields are filled by the generated view binder and stay null until binding
     * has run.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    LinearListView listview;
    @Bind(R.id.tv_btn_left)
    TextView tvLeft;
    @Bind(R.id.tv_btn_right)
    TextView tvRight;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_place_address)
    TextView tvPlaceAddress;
    @Bind(R.id.tv_get_time)
    TextView tvGetTime;
    @Bind(R.id.tv_place_name)
    TextView tvPlaceName;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.linerly_btn)
    LinearLayout linerlyBtn;
    @Bind(R.id.tv_btn_location)
    TextView mTvBtnLocation;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    /**
     * Backing list shared with the adapter; each load clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<BreakfastInfo> list;
    private OrderBFGoodAdapter adapter;
    /**
     * Order id from the intent's "order_id" extra; used for every details request and passed on to
     * the comment screen.
     */
    private String bre_order_id;
    /**
     * Null until the first details response arrives; setBtn, the click handlers and the code
     * dialog all read it.
     */
    private BreakfastOrderInfo breakfastOrderInfo;
    /**
     * Indexed by the numeric status string: "0" unpaid, "1" awaiting pickup, "2" picked up, "3"
     * completed, "4" deleted, "5" cancelled. For example, status "2" shows 已取货.
     */
    private String[] status = {"未支付", "待取货", "已取货", "已完成", "已删除", "已取消"};
    /**
     * False until the first onResume has run; used to skip the refetch on that first resume.
     */
    private boolean isResume;
    /**
     * Created on the first tap of the code view and reused afterwards.
     */
    private NiftyDialogNullDataBuilder mDialogBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.breakfast_order_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "订单详情");
        bre_order_id = getIntent().getStringExtra("order_id");
        list = new ArrayList<>();
        adapter = new OrderBFGoodAdapter(this, list, R.layout.breakfast_good_item);
        listview.setAdapter(adapter);
    }

    /**
     * Shows a loading dialog, then requests details with code 0, which onSuccess uses to fill the
     * screen.
     */
    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderInfo(bre_order_id), 0);
    }

    /**
     * Tapping the code view opens a dialog with the order's QR image; the view can be tapped only
     * after a details response has made it visible.
     */
    @Override
    @OnClick({R.id.tv_code})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_code:
                // The dialog and its image are built on the first tap only; later taps re-show the
                // same dialog without reloading the image.
                if (mDialogBuilder == null) {
                    View contentView = getLayoutInflater().inflate(R.layout.code_dialog, null, false);
                    SimpleDraweeView draweeView = (SimpleDraweeView) contentView.findViewById(R.id.iv_code);
                    // The qrcode string is parsed as a URI and loaded into the drawee view.
                    draweeView.setImageURI(Uri.parse(breakfastOrderInfo.getQrcode()));
                    ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_dismiss);
                    mDialogBuilder = new NiftyDialogNullDataBuilder(this);
                    mDialogBuilder.setND_AddCustomView(contentView).show();
                    // The dismiss icon hides the dialog without discarding it, so the builder can
                    // show it again.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogBuilder.dismiss();
                        }
                    });
                } else {
                    mDialogBuilder.show();
                }
                break;
        }
    }

    /**
     * The first resume only sets isResume and sends nothing. Every later resume, such as returning
     * from the payment or comment screen, refetches the order with code 0, so a status changed
     * elsewhere is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderInfo(bre_order_id), 0);
        }
        isResume = true;
    }

    /**
     * Dispatches on the request code: 0 is the details response, 2 a cancel, 3 a pickup
     * confirmation and 4 a delete; 1 does nothing here.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                // Parses the whole response into the shared order object that setBtn and the click
                // handlers read afterwards.
                breakfastOrderInfo = AppJsonUtil.getObject(result, BreakfastOrderInfo.class);
                tvName.setText("买家名称：" + breakfastOrderInfo.getGet_info().getName());
                tvPhone.setText("联系电话：" + breakfastOrderInfo.getGet_info().getPhone());
                tvPlaceAddress.setText("取货地点：" + breakfastOrderInfo.getGet_info().getPlace_address());
                // The pickup time set for the order (true_get_time) is shown once there is one,
                // the chosen time slot (get_time) before that.
                if (TextUtils.isEmpty(breakfastOrderInfo.getTrue_get_time())) {
                    tvGetTime.setText(breakfastOrderInfo.getGet_time());
                } else {
                    tvGetTime.setText(breakfastOrderInfo.getTrue_get_time());
                }
                // Clears and then refills the adapter's list in place, so the adapter keeps the
                // same reference.
                list.clear();
                list.addAll(breakfastOrderInfo.getBre_info());
                adapter.notifyDataSetChanged();
                tvPlaceName.setText(breakfastOrderInfo.getGet_info().getPlace_name());
                tvTotalPrice.setText("总计：¥" + breakfastOrderInfo.getTotal_price());
                // Both the total line and the paid line show total_price.
                tvPayPrice.setText("实付¥" + breakfastOrderInfo.getTotal_price());
                tvOrderSn.setText("订单编号：" + breakfastOrderInfo.getOrder_sn());
                // The order time shown is the payment timestamp converted to text.
                tvOrderTime.setText("下单时间：" + DateTool.timestampToStrTime(breakfastOrderInfo.getPay_time(), null));
                // The status string is parsed as an integer and used as an index into status; for
                // example, "3" gives 已完成.
                tvOrderStatus.setText(status[Integer.parseInt(breakfastOrderInfo.getStatus())]);
                // Pay types "1", "2" and "3" map to Alipay, WeChat and balance; any other value
                // leaves the earlier text in place.
                switch (breakfastOrderInfo.getPay_type()) {
                    case "1":
                        tvPayType.setText("支付方式：支付宝支付");
                        break;
                    case "2":
                        tvPayType.setText("支付方式：微信支付");
                        break;
                    case "3":
                        tvPayType.setText("支付方式：余额支付");
                        break;
                }
                // The code button is shown only when the order has a non-empty QR code, so
                // btnClick can only be reached for an order that has one.
                if (breakfastOrderInfo.getQrcode().equals("")) {
                    mTvCode.setVisibility(View.GONE);
                } else {
                    mTvCode.setVisibility(View.VISIBLE);
                }
                // Runs last so the button choices use the order just parsed.
                setBtn();
                break;
            case 1:

                break;
            // Cancel result: toasts the server message and closes the screen.
            case 2:
                showLongToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
            // Confirm-pickup result: isResume is already true by now, so calling onResume
            // refetches the order; the return skips the super call for this code.
            case 3:
                onResume();
                return;
            // Delete result: toasts the server message and closes the screen.
            case 4:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        // Codes 0, 1, 2 and 4 reach the base handler.
        super.onSuccess(result, call, response, what);
    }


    /**
     * Sets the bottom buttons from the order status; each branch sets visibility, text and click
     * listeners, replacing any listener set by an earlier call. Statuses "0" through "5" have
     * branches, and any other status leaves the buttons as they were.
     */
    private void setBtn() {
        // Unpaid: cancel and pay are offered and the location button is hidden.
        if (breakfastOrderInfo.getStatus().equals("0")) {
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            mTvBtnLocation.setVisibility(View.GONE);
            tvLeft.setText("取消订单");
            tvRight.setText("立即付款");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog(BreakfastOrderDeatilsAty.this)
                            .setMDTitle("提示")
                            .setMDMessage("确定要取消该订单？")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    showLoadingDialog("");
                                    // Code 2 routes the result to the cancel branch of onSuccess.
                                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).
                                            cancelBreOrder(UserManger.getM_id(),
                                                    breakfastOrderInfo.getBre_order_id()), 2);
                                }
                            }).show();
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pay hands PayOrderAty the order number, total, order id, pickup place name,
                    // its coordinates and the chosen time; "type" is fixed to "1" here.
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", breakfastOrderInfo.getOrder_sn());
                    bundle.putString("price", breakfastOrderInfo.getTotal_price());
                    bundle.putString("type", "1");
                    bundle.putString("order_id", breakfastOrderInfo.getBre_order_id());
                    bundle.putString("address", breakfastOrderInfo.getGet_info().getPlace_name());
                    bundle.putString("lat", breakfastOrderInfo.getGet_info().getLat());
                    bundle.putString("lng", breakfastOrderInfo.getGet_info().getLng());
                    bundle.putString("time", breakfastOrderInfo.getGet_time());
                    startActivity(PayOrderAty.class, bundle);
                }
            });
        }
        // Status "1" shows cancel, confirm pickup and the location button.
        if (breakfastOrderInfo.getStatus().equals("1")) {
            mTvBtnLocation.setVisibility(View.VISIBLE);
            // The route screen receives the pickup place's latitude, longitude (under the key
            // "lon") and name.
            mTvBtnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("lat",breakfastOrderInfo.getGet_info().getLat());
                    b.putString("lon",breakfastOrderInfo.getGet_info().getLng());
                    b.putString("name",breakfastOrderInfo.getGet_info().getPlace_name());
                    startActivity(RoutePlanAty.class,b);
                }
            });
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("确认取货");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog(BreakfastOrderDeatilsAty.this)
                            .setMDTitle("提示")
                            .setMDMessage("确定已成功取到货物？")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    showLoadingDialog("");
                                    // Code 3 makes onSuccess refetch the order, so the screen
                                    // switches to the buttons of the next status.
                                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).
                                            confirmGetBre(UserManger.getM_id(), breakfastOrderInfo.getBre_order_id()), 3);
                                }
                            }).show();
                }
            });
            // Cancel here sends code 2, the same as in the unpaid branch.
            tvLeft.setText("取消订单");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog(BreakfastOrderDeatilsAty.this)
                            .setMDTitle("提示")
                            .setMDMessage("确定要取消该订单？")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    showLoadingDialog("");
                                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).
                                            cancelBreOrder(UserManger.getM_id(),
                                                    breakfastOrderInfo.getBre_order_id()), 2);
                                }
                            }).show();

                }
            });
        }
        // Picked up: location and comment are offered, and the right button is hidden.
        if (breakfastOrderInfo.getStatus().equals("2")) {
            mTvBtnLocation.setVisibility(View.VISIBLE);
            mTvBtnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("lat",breakfastOrderInfo.getGet_info().getLat());
                    b.putString("lon",breakfastOrderInfo.getGet_info().getLng());
                    b.putString("name",breakfastOrderInfo.getGet_info().getPlace_name());
                    startActivity(RoutePlanAty.class,b);
                }
            });

            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvLeft.setText("立即评价");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment screen gets the order id and one item per ordered breakfast,
                    // carrying only its bre_id and bre_log, passed as a parcelable list.
                    Bundle bundle = new Bundle();
                    bundle.putString("bre_order_id", bre_order_id);
                    ArrayList<BFCommentItem> goods = new ArrayList<>();
                    for (BreakfastInfo item : breakfastOrderInfo.getBre_info()) {
                        BFCommentItem item1 = new BFCommentItem();
                        item1.setBre_id(item.getBre_id());
                        item1.setBre_log(item.getBre_log());
                        goods.add(item1);
                    }
                    bundle.putParcelableArrayList("goods", goods);
                    startActivity(BFCommentAty.class, bundle);
                }
            });

        }
        // Completed: location and delete are offered.
        if (breakfastOrderInfo.getStatus().equals("3")) {
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            mTvBtnLocation.setVisibility(View.VISIBLE);
            mTvBtnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("lat",breakfastOrderInfo.getGet_info().getLat());
                    b.putString("lon",breakfastOrderInfo.getGet_info().getLng());
                    b.putString("name",breakfastOrderInfo.getGet_info().getPlace_name());
                    startActivity(RoutePlanAty.class,b);
                }
            });

            tvLeft.setText("删除订单");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog(BreakfastOrderDeatilsAty.this)
                            .setMDTitle("提示")
                            .setMDMessage("确定要删除该订单？")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    showLoadingDialog("");
                                    // Code 4 toasts and closes the screen on success.
                                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).
                                            deleteOrder(breakfastOrderInfo.getBre_order_id(), UserManger.getM_id()), 4);
                                }
                            }).show();

                }
            });
        }

        // Deleted: no buttons are shown.
        if (breakfastOrderInfo.getStatus().equals("4")) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            mTvBtnLocation.setVisibility(View.GONE);
        }

        // Cancelled: only delete is offered, and the location button is hidden.
        if (breakfastOrderInfo.getStatus().equals("5")) {
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            mTvBtnLocation.setVisibility(View.GONE);
            tvLeft.setText("删除订单");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog(BreakfastOrderDeatilsAty.this)
                            .setMDTitle("提示")
                            .setMDMessage("确定要删除该订单？")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    showLoadingDialog("");
                                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).
                                            deleteOrder(breakfastOrderInfo.getBre_order_id(), UserManger.getM_id()), 4);
                                }
                            }).show();

                }
            });
        }
    }

}
