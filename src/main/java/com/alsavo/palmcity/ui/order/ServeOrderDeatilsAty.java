/*
 * Shows one service order, fetched by the id passed in the launching intent, and offers the
 * actions allowed for its status. Every network result arrives in onSuccess, told apart by a
 * request code: 0 loads details, 2 applies to cancel or refund, 3 withdraws a refund request, 4
 * deletes the order. A details load fills the text views through showDatas and then rebuilds the
 * action buttons through initBtns. The click handlers read the cached serverOrderDetails, so they
 * depend on a load having finished. Coming back to the screen reloads the order, so the buttons
 * follow the current status after another screen such as payment or review closes.
 */
package com.alsavo.palmcity.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.ServerOrderDetails;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.CityOrder;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.index.RoutePlanAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
* <p>描述：服务订单详情</p>
*/
public class ServeOrderDeatilsAty extends BaseAty {

    /**
     * Filled by the paired binder, which casts each view to the type declared here, so a type
     * change here must match the layout.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_ticket_title)
    TextView tvTicketTitle;
    @Bind(R.id.tv_ticket_time)
    TextView tvTicketTime;
    /**
     * fbtnLeft, fbtnRight and fbtnRefund are shown, hidden, relabelled and given listeners per
     * order status in initBtns.
     */
    @Bind(R.id.fbtn_left)
    FButton fbtnLeft;
    @Bind(R.id.fbtn_right)
    FButton fbtnRight;
    @Bind(R.id.tv_good_name)
    TextView tvGoodName;
    @Bind(R.id.tv_good_price)
    TextView tvGoodPrice;
    @Bind(R.id.tv_mer_name)
    TextView tvMerName;
    @Bind(R.id.tv_mer_address)
    TextView tvMerAddress;
    @Bind(R.id.imgv_call)
    ImageView imgvCall;
    @Bind(R.id.fbtn_refund)
    FButton fbtnRefund;
    @Bind(R.id.tv_coupon_sn)
    TextView tvCouponSn;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_buy_num)
    TextView tvBuyNum;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.linerly_btns)
    LinearLayout linerlyBtns;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    /**
     * Opens route planning to the merchant; shown for statuses 1, 2, 4, 5 and 6 and hidden for 0
     * and 3.
     */
    @Bind(R.id.fbtn_line)
    FButton mFbtnLine;

    /**
     * Holds the QR code dialog built in btnClick; kept across taps so the dialog is created only
     * once.
     */
    private NiftyDialogNullDataBuilder mDialogBuilder;
    /**
     * Order id read once from the intent extras; every request sent from this screen uses it,
     * including the reloads in onResume.
     */
    private String order_id;
    /**
     * Status labels indexed by the numeric status string from the server, e.g. status "3" parses
     * to 3 and shows the fourth entry; the order must match the case codes handled in initBtns.
     */
    private String[] status = {"待付款", "未使用", "退款中", "已退款", "取消退款申请", "已使用", "已完成"};
    /**
     * Last loaded order details; null until the first code-0 result arrives, and read by the code
     * dialog, dial, pay, route and review handlers.
     */
    private ServerOrderDetails serverOrderDetails;
    /**
     * False until the first onResume has run; lets onResume skip that first call and reload only
     * on later returns.
     */
    private boolean isResume;

    @Override
    public int getLayoutId() {
        return R.layout.serve_order_details_aty;
    }

    /**
     * The launching intent must carry an "order_id" string extra; it is the only input that
     * identifies the order.
     */
    @Override
    public void initData() {
        initToolbar(toolbar, "订单详情");
        order_id = getIntent().getExtras().getString("order_id");
    }

    /**
     * Shows the loading state and requests the order details with code 0, the same code onResume
     * uses, so both go through the same onSuccess branch.
     */
    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderInfo(order_id), 0);
    }

    //回到本页时重新加载订单详情
    @Override
    protected void onResume() {
        // The first pass only sets the flag below; each later pass re-fetches details without the
        // loading dialog, and the code-0 result redraws the fields and buttons.
        super.onResume();
        if (isResume) {
            doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderInfo(order_id), 0);
        }
        isResume = true;
    }

    /**
     * Runs the base class handler first, then branches on the clicked view's id; both branches
     * read serverOrderDetails, so they expect the details to have loaded.
     */
    @Override
    @OnClick({R.id.imgv_call, R.id.tv_code})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_code:
                // The dialog and its inflated content are built once; later taps only call show
                // again on the same builder, so the image URI is set only on the first tap.
                if (mDialogBuilder == null) {
                    View contentView = getLayoutInflater().inflate(R.layout.code_dialog, null, false);
                    SimpleDraweeView draweeView = (SimpleDraweeView) contentView.findViewById(R.id.iv_code);
                    // The code label is visible only when getQrcode is non-empty (see showDatas),
                    // so the URI parsed here has content.
                    draweeView.setImageURI(Uri.parse(serverOrderDetails.getQrcode()));
                    ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_dismiss);
                    mDialogBuilder = new NiftyDialogNullDataBuilder(this);
                    mDialogBuilder.setND_AddCustomView(contentView)
                            .show();
                    // The close icon's listener is attached after the dialog is shown and
                    // dismisses the same builder, which stays cached for the next tap.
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
            case R.id.imgv_call:
                // Asks for confirmation first; only the confirm callback builds the dial intent,
                // which opens the dialer with the number filled in rather than placing the call.
                new MaterialDialog(this)
                        .setMDTitle("提示")
                        .setMDMessage("是否要拨打电话？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + serverOrderDetails.getService_line()));
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Routes every completed request by its code; all codes except 3 then reach the base handler
     * at the end.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 0: parse the details into the cached field, then refresh the text views and rebuild
        // the status buttons from it.
        if (what == 0) {
            serverOrderDetails = AppJsonUtil.getObject(result, ServerOrderDetails.class);
            showDatas();
            initBtns();
        } else if (what == 2) {
            showLongToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        } else if (what == 3) {
            onResume();
            return;
        } else if (what == 4) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        // Reached for codes 0, 2, 4 and any other code; for 2 and 4 finish has already been
        // requested by this point.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Copies the cached details into the text views; prices and counts get fixed label prefixes,
     * and the status text comes from the status array.
     */
    private void showDatas() {
        imgvHead.setImageURI(Uri.parse(serverOrderDetails.getGoods_info().getGoods_logo()));
        tvGoodName.setText(serverOrderDetails.getGoods_info().getGoods_name());
        tvGoodPrice.setText("¥" + serverOrderDetails.getGoods_info().getGoods_price());
        tvMerName.setText(serverOrderDetails.getMerchant_name());
        tvMerAddress.setText(serverOrderDetails.getAddress());
        tvTicketTime.setText("有效期：" + serverOrderDetails.getUse_time());
        tvOrderNum.setText("订单编号：" + serverOrderDetails.getOrder_sn());
        // The create time goes to DateTool with the pattern yyyy-MM-dd HH:mm, giving minute
        // precision.
        tvOrderTime.setText("下单时间：" + DateTool.timestampToStrTime(serverOrderDetails.getCreate_time(), "yyyy-MM-dd HH:mm"));
        tvBuyNum.setText("购买数量：" + serverOrderDetails.getBuy_number());
        tvTotalPrice.setText("总        价：" + serverOrderDetails.getTotal_price());
        tvCouponSn.setText("券码：" + serverOrderDetails.getCoupon_sn());
        // The status string is parsed as an int and used as an array index, so it has to be one of
        // "0" to "6" to match the seven labels.
        tvOrderStatus.setText(status[Integer.parseInt(serverOrderDetails.getStatus())]);
        tvTicketTitle.setText(serverOrderDetails.getGoods_info().getGoods_name());
        // An empty QR code string hides the code label, so the code branch of btnClick is only
        // reachable when a code exists.
        if (serverOrderDetails.getQrcode().equals("")) {
            mTvCode.setVisibility(View.GONE);
        } else {
            mTvCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets visibility, text and listeners of the action buttons for the current status; each call
     * replaces earlier listeners, because a view keeps one click listener. A status outside "0" to
     * "6" matches no case and leaves the buttons as they were.
     */
    private void initBtns() {
        switch (serverOrderDetails.getStatus()) {
            // Status "0": the left button opens payment, the right button asks to cancel through
            // applyCancel; the refund and route buttons are hidden.
            case "0":
                fbtnLeft.setVisibility(View.VISIBLE);
                fbtnRefund.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.VISIBLE);

                fbtnLeft.setText("立即付款");
                fbtnRight.setText("取消订单");
                mFbtnLine.setVisibility(View.GONE);

                // The payment screen gets type "2", the order serial number, the total price and
                // the city order id taken from the details rather than the intent's order_id.
                fbtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("sn", serverOrderDetails.getOrder_sn());
                        bundle.putString("price", serverOrderDetails.getTotal_price());
                        bundle.putString("order_id", serverOrderDetails.getCity_order_id());
                        startActivity(PayOrderAty.class, bundle);
                    }
                });

                fbtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog(ServeOrderDeatilsAty.this)
                                .setMDTitle("提示")
                                .setMDMessage("确定要取消该订单？")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog("");
                                        // Same applyCancel call and code 2 as the refund button in
                                        // status "1"; on success the screen closes.
                                        doHttp(RetrofitUtils.createApi(CityOrder.class).applyCancel(UserManger.getM_id(), order_id), 2);
                                    }
                                }).show();
                    }
                });
                break;
            // Status "1": refund button plus route button; the left and right buttons are hidden.
            case "1":
                fbtnRefund.setVisibility(View.VISIBLE);
                fbtnLeft.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.GONE);

                fbtnRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog(ServeOrderDeatilsAty.this)
                                .setMDTitle("提示")
                                .setMDMessage("确定要申请退款？")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog("");
                                        doHttp(RetrofitUtils.createApi(CityOrder.class).applyCancel(UserManger.getM_id(), order_id), 2);
                                    }
                                }).show();
                    }
                });

                // The route screen receives lat, lon and the merchant name; the details' lng value
                // goes under the key "lon".
                mFbtnLine.setVisibility(View.VISIBLE);
                mFbtnLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("lat",serverOrderDetails.getLat());
                        b.putString("lon",serverOrderDetails.getLng());
                        b.putString("name",serverOrderDetails.getMerchant_name());
                        startActivity(RoutePlanAty.class,b);
                    }
                });
                break;
            // Status "2": the right button withdraws the refund request through cancelApply with
            // code 3, after which the details reload instead of the screen closing.
            case "2":
                fbtnRefund.setVisibility(View.GONE);
                fbtnLeft.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.VISIBLE);

                fbtnRight.setText("取消申请");
                fbtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog(ServeOrderDeatilsAty.this)
                                .setMDTitle("提示")
                                .setMDMessage("确定要取消申请?")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog("");
                                        doHttp(RetrofitUtils.createApi(CityOrder.class).cancelApply(UserManger.getM_id(), order_id), 3);
                                    }
                                }).show();
                    }
                });

                mFbtnLine.setVisibility(View.VISIBLE);
                mFbtnLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("lat",serverOrderDetails.getLat());
                        b.putString("lon",serverOrderDetails.getLng());
                        b.putString("name",serverOrderDetails.getMerchant_name());
                        startActivity(RoutePlanAty.class,b);
                    }
                });
                break;
            // Status "3": only a delete button; its deleteOrder request uses code 4, which closes
            // the screen on success.
            case "3":
                fbtnLeft.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.VISIBLE);
                fbtnRefund.setVisibility(View.GONE);

                fbtnRight.setText("删除订单");
                fbtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog(ServeOrderDeatilsAty.this)
                                .setMDTitle("提示")
                                .setMDMessage("确定要删除该订单？")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog("");
                                        doHttp(RetrofitUtils.createApi(CityOrder.class).deleteOrder(UserManger.getM_id(), order_id), 4);
                                    }
                                }).show();
                    }
                });
                mFbtnLine.setVisibility(View.GONE);
                break;
            // Status "4": no action buttons, only the route button.
            case "4":
                fbtnLeft.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.GONE);
                fbtnRefund.setVisibility(View.GONE);
                mFbtnLine.setVisibility(View.VISIBLE);
                mFbtnLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("lat",serverOrderDetails.getLat());
                        b.putString("lon",serverOrderDetails.getLng());
                        b.putString("name",serverOrderDetails.getMerchant_name());
                        startActivity(RoutePlanAty.class,b);
                    }
                });
                break;
            // Status "5": the right button opens the review screen for a result with request code
            // 1; the details reload through onResume when this screen comes back.
            case "5":
                fbtnLeft.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.VISIBLE);
                fbtnRefund.setVisibility(View.GONE);

                fbtnRight.setText("立即评价");
                fbtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", serverOrderDetails.getCity_order_id());
                        bundle.putString("good_pic", serverOrderDetails.getGoods_info().getGoods_logo());
                        startActivityForResult(ServeCommentAty.class, bundle, 1);
                    }
                });

                mFbtnLine.setVisibility(View.VISIBLE);
                mFbtnLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("lat",serverOrderDetails.getLat());
                        b.putString("lon",serverOrderDetails.getLng());
                        b.putString("name",serverOrderDetails.getMerchant_name());
                        startActivity(RoutePlanAty.class,b);
                    }
                });
                break;
            // Status "6": route button plus a delete button wired the same way as in status "3".
            case "6":
                mFbtnLine.setVisibility(View.VISIBLE);
                mFbtnLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("lat",serverOrderDetails.getLat());
                        b.putString("lon",serverOrderDetails.getLng());
                        b.putString("name",serverOrderDetails.getMerchant_name());
                        startActivity(RoutePlanAty.class,b);
                    }
                });

                fbtnLeft.setVisibility(View.GONE);
                fbtnRight.setVisibility(View.VISIBLE);
                fbtnRefund.setVisibility(View.GONE);

                fbtnRight.setText("删除订单");
                fbtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog(ServeOrderDeatilsAty.this)
                                .setMDTitle("提示")
                                .setMDMessage("确定要删除该订单？")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog("");
                                        doHttp(RetrofitUtils.createApi(CityOrder.class).deleteOrder(UserManger.getM_id(), order_id), 4);
                                    }
                                }).show();
                    }
                });

                break;
        }
    }
}
