/*
 * Shows a paged list of breakfast orders for the user from UserManger, filtered by the type
 * argument, with pull-to-refresh and load-more. Every server call goes through doHttp with a
 * request code that onSuccess, onFailure and onError switch on: 0 reloads page 1, 1 appends the
 * next page, and 2 to 5 are actions on one order. Taps from the adapter arrive in
 * adapterInfotoActiity, which stores the order in item and then either opens another screen or
 * asks for confirmation before sending an action. The response to that action later updates the
 * same item.
 */
package com.alsavo.palmcity.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.OrderBreakfastAdapter;
import com.alsavo.palmcity.bean.BFCommentItem;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.BreakfastOrderInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 早餐预约单列表
 */
public class BreakfastOrderFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    /**
     * The adapter shares this list. It is cleared and refilled in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<BreakfastOrderInfo> list;
    private OrderBreakfastAdapter adapter;
    /**
     * The order that the last adapter action was started for. The confirmation callbacks and the
     * responses for codes 2 to 5 read it, so it must still hold that order when they run.
     */
    private BreakfastOrderInfo item;
    /**
     * The highest page loaded so far. Load-more asks for page + 1, only a non-empty reply advances
     * it, and a page-1 reply resets it to 1.
     */
    private int page = 1;
    private int type;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This is read before the base call. Every list request sends it as text, so type 3 goes
        // out as "3", and a missing key gives 0.
        type = getArguments().getInt("type", 0);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // The footer starts in the "more pages remain" state, so scrolling to the end fires
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new OrderBreakfastAdapter(getContext(), list, R.layout.breakfast_order_item, this);
        listview.setAdapter(adapter);
        // llEmpty replaces the list whenever the adapter reports no rows, for example after a
        // page-1 reply with no orders.
        listview.setEmptyView(llEmpty);
        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 8));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes list directly because no header view is added to listview.
                bundle.putString("order_id", list.get(position).getBre_order_id());
                startActivity(BreakfastOrderDeatilsAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // This is the only page-1 request that shows the loading-content dialog. Refresh and
        // visibility reloads fetch silently.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderList(UserManger.getM_id(), "1", type + ""), 0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Page 1 is fetched again each time the fragment becomes visible, so status changes made
        // on other screens replace the current rows.
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderList(UserManger.getM_id(), "1", type + ""), 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // The page counter is not changed here. For example, with page 2 loaded this asks for "3",
        // and page becomes 3 only if that reply has orders.
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderList(UserManger.getM_id(), (page + 1) + "", type + ""), 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // This tests listview rather than the content view passed in, so pull-down starts only
        // when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breOrderList(UserManger.getM_id(), "1", type + ""), 0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // A failed page load shows no toast and ends load-more as if no pages remain. A failed
        // page 1 ends the refresh.
        if (what == 0) {
            ptrFrame.refreshComplete();
        }
        if (what == 1) {
            isShowToast = false;
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // A failed page load ends the refresh, and load-more can retry.
        if (what == 0 || what == 1) {
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
        super.onError(call, t, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // A page-1 reply replaces all rows and re-enables load-more, even after an earlier
            // empty page had ended it.
            page = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, BreakfastOrderInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            // An empty page leaves page unchanged and tells the footer no pages remain. The reply
            // is parsed once for this check and again for the append.
            if (AppJsonUtil.getArrayList(result, BreakfastOrderInfo.class).size() != 0) {
                page++;
                list.addAll(AppJsonUtil.getArrayList(result, BreakfastOrderInfo.class));
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            } else {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }
        } else if (what == 2) {
            // After a cancel, the row is dropped at once and autoRefresh then reloads page 1 under
            // code 0 to get the server's view.
            showLongToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
            ptrFrame.autoRefresh();
        } else if (what == 3) {
            // A confirmed pickup marks the order with status "2" locally before the page-1 reload
            // arrives.
            item.setStatus("2");
            adapter.notifyDataSetChanged();
            ptrFrame.autoRefresh();
        } else if (what == 4) {
            // A delete only removes the row. It triggers no reload, so page and the remaining rows
            // stay as they were.
            showLongToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
        } else if (what == 5) {
            // A balance payment marks the order with status "1" locally, then reloads page 1.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            item.setStatus("1");
            adapter.notifyDataSetChanged();
            ptrFrame.autoRefresh();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // Every branch and the confirmation callbacks below rely on this assignment. A later tap
        // replaces it before an earlier action's response arrives.
        item = (BreakfastOrderInfo) data;
        if (what == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("sn", item.getOrder_sn());
            // This is a string "1", which PayOrderAty receives alongside the order's number, price
            // and pickup details.
            bundle.putString("type", "1");
            bundle.putString("order_id", item.getBre_order_id());
            bundle.putString("price", item.getTotal_price());
            bundle.putString("address", item.getGet_info().getPlace_name());
            bundle.putString("lat", item.getGet_info().getLat());
            bundle.putString("lng", item.getGet_info().getLng());
            bundle.putString("time", item.getGet_time());
            startActivity(PayOrderAty.class, bundle);
        } else if (what == 1) {
            // Cancel, confirm pickup and delete each send their request only after the user
            // confirms. The codes they use are 2, 3 and 4 respectively.
            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("确定要取消该订单？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(BreakfastOrder.class).cancelBreOrder(UserManger.getM_id(), item.getBre_order_id()), 2);
                        }
                    }).show();
        } else if (what == 2) {
            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("确定已成功取到货物？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(BreakfastOrder.class).confirmGetBre(UserManger.getM_id(), item.getBre_order_id()), 3);
                        }
                    }).show();
        } else if (what == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("bre_order_id", item.getBre_order_id());
            ArrayList<BFCommentItem> goods = new ArrayList<>();
            // Inside the loop, item is the new local BFCommentItem, which shadows the field. The
            // field is read only once, to get the order's breakfast list.
            for (BreakfastInfo breakfastInfo : item.getBre_info()) {
                BFCommentItem item = new BFCommentItem();
                item.setBre_id(breakfastInfo.getBre_id());
                item.setBre_log(breakfastInfo.getBre_log());
                goods.add(item);
            }
            bundle.putParcelableArrayList("goods", goods);
            startActivity(BFCommentAty.class, bundle);
        } else if (what == 4) {
            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("确定要删除该订单？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(BreakfastOrder.class).deleteOrder(item.getBre_order_id(), UserManger.getM_id()), 4);
                        }
                    }).show();
        }
    }


    /**
     * Builds a bottom sheet from dialog_pay_type_layout, labelling its four text views through
     * ViewHolder. Its click handler acts only on tv_pay_ye, paying item from the balance under
     * request code 5.
     */
    private void initDialog() {
        payDialog = new FormBotomDialogBuilder(getContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_type_layout, null);
        holder = new ViewHolder(layout);

        holder.tvTitle.setText("选择支付方式");
        holder.tvPayWx.setText("微信支付");
        holder.tvPayYe.setText("余额支付");
        holder.tvPayZfb.setText("支付宝支付");
        holder.tvPayYe.setVisibility(View.VISIBLE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pay_ye:
                        showLoadingDialog("正在支付");
                        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).breBalancePay(UserManger.getM_id(), item.getBre_order_id()), 5);
                        break;
                }
            }
        };

        payDialog.setFB_AddCustomView(layout);
    }

    private FormBotomDialogBuilder payDialog;
    private ViewHolder holder;

    /**
     * Binds the four text views of the pay-type layout when constructed with the inflated view.
     * Its fields stay null if that bind fails.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_pay_ye)
        TextView tvPayYe;
        @Bind(R.id.tv_pay_zfb)
        TextView tvPayZfb;
        @Bind(R.id.tv_pay_wx)
        TextView tvPayWx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
