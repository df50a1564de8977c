/*
 * Shows one type of the user's service orders as a paged list with pull-to-refresh, load-more and
 * per-row actions. Every server call goes through doHttp with a request code that onSuccess,
 * onFailure and onError switch on: 0 reloads page 1, 1 fetches page p + 1, 2 applies to cancel, 3
 * withdraws that application and 4 deletes the order. The fields list and p are shared state: page
 * 1 replaces list and resets p, and each non-empty extra page is appended and advances p. Row
 * buttons report back through adapterInfotoActiity, which stores the row in item before its dialog
 * or screen runs.
 */
package com.alsavo.palmcity.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.OrderServeAdapter;
import com.alsavo.palmcity.bean.ServeOrderInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.CityOrder;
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

public class ServeOrderFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {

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
    private OrderServeAdapter adapter;
    /**
     * Backing rows for the adapter; this class changes them only in place (clear, addAll, remove),
     * each time followed by notifyDataSetChanged.
     */
    private List<ServeOrderInfo> list;
    /**
     * False until the first onResume, so the first resume leaves the initial load to requestData;
     * every later resume reloads page 1.
     */
    private boolean isResume;
    /**
     * Order category sent as the third argument of cityOrderList; replaced from the fragment
     * arguments in onActivityCreated.
     */
    private int type = 1;
    /**
     * Row whose action last reached adapterInfotoActiity; the confirm callbacks and the delete
     * response read it, so a newer row action changes which order they use.
     */
    private ServeOrderInfo item;
    /**
     * Number of the last page loaded into list; load-more asks for p + 1.
     */
    private int p = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Read before the super call so the type is in place when the base class continues; a
        // missing "type" argument gives 0, not the field's initial 1.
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
        // Starts with hasMore true so the footer can trigger the first onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        list = new ArrayList<>();
        adapter = new OrderServeAdapter(getContext(), list, R.layout.serve_order_item, this);
        listview.setAdapter(adapter);
        // llEmpty replaces the list whenever the adapter has no rows.
        listview.setEmptyView(llEmpty);
        // 8 dp converted to pixels for the current screen density.
        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 8));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The order id is the only extra the detail screen gets, the same as adapter
                // action 2.
                bundle.putString("order_id", adapter.getItem(position).getCity_order_id());
                startActivity(ServeOrderDeatilsAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderList(UserManger.getM_id(), "1", "" + type), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResume) {
            doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderList(UserManger.getM_id(), "1", "" + type), 0);
        }
        isResume = true;
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 1 is a load-more failure. Its toast is suppressed and hasMore is set to false, so
        // the footer stops asking for more. A failed page 1 ends the refresh.
        if (what == 0) {
            ptrFrame.refreshComplete();
        }
        if (what == 1) {
            isShowToast = false;
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
        // Restored after the base handler so only load-more failures lose their toast.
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
            // Example: after pages 1 to 3 have loaded p is 3; a page-1 answer sets p back to 1 and
            // replaces all rows, so the next load-more asks for page 2 again.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, ServeOrderInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            // A fresh page 1 reopens load-more even if an earlier empty page had closed it.
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            // p moves forward only on a non-empty page; an empty page ends load-more.
            List<ServeOrderInfo> more = AppJsonUtil.getArrayList(result, ServeOrderInfo.class);
            // Example: p is 1 and onLoadMore asks for page 2; ten rows come back, so p becomes 2
            // and the next call asks for 3; if page 3 is empty p stays 2 and hasMore goes false.
            p += more.isEmpty() ? 0 : 1;
            list.addAll(more);
            adapter.notifyDataSetChanged();
            loadMoreListViewContainer.loadMoreFinish(false, !more.isEmpty());
        } else if (what == 2) {
            // After a cancel application succeeds, onResume reloads page 1 (isResume is already
            // true by then), and the return skips the base onSuccess for this code.
            showLongToast(AppJsonUtil.getResultInfo(result).getMessage());
            onResume();
            return;
        } else if (what == 3) {
            // Same reload and early return as code 2, after an application is withdrawn.
            showLongToast(AppJsonUtil.getResultInfo(result).getMessage());
            onResume();
            return;
        }else if (what == 4){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Removes the stored row locally instead of reloading; List.remove matches by equals,
            // so nothing changes if no element equals item.
            list.remove(item);
            adapter.notifyDataSetChanged();
        }

        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // The page number goes out as a string; p advances only in onSuccess, so a failed request
        // retries the same page.
        doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderList(UserManger.getM_id(), "" + (p + 1), "" + type), 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the bound ptrFrame and listview rather than the frame and content passed in;
        // refresh starts only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh uses code 0, whose handlers call refreshComplete to close the header.
        doHttp(RetrofitUtils.createApi(CityOrder.class).cityOrderList(UserManger.getM_id(), "1", "" + type), 0);
    }


    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {
    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {
    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // Stored before the switch because the dialog callbacks below run later and read item, not
        // data.
        item = (ServeOrderInfo) data;
        switch (what) {
            case 0://付款
                Bundle bundle = new Bundle();
                // Same keys and type "2" that ServiceCommitOrderAty passes to PayOrderAty after
                // placing a new order.
                bundle.putString("type", "2");
                bundle.putString("sn", item.getOrder_sn());
                bundle.putString("price", item.getTotal_price());
                bundle.putString("order_id", item.getCity_order_id());
                startActivity(PayOrderAty.class,bundle);
                break;
            case 1://申请取消订单
                new MaterialDialog(getContext())
                        .setMDTitle("提示")
                        .setMDMessage("确定要取消订单？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog("");
                                doHttp(RetrofitUtils.createApi(CityOrder.class).applyCancel(UserManger.getM_id(), item.getCity_order_id()), 2);
                            }
                        }).show();
                break;
            case 2:
                Bundle bundle1 = new Bundle();
                bundle1.putString("order_id", item.getCity_order_id());
                startActivity(ServeOrderDeatilsAty.class,bundle1);
                break;
            case 3://取消申请
                new MaterialDialog(getContext())
                        .setMDTitle("提示")
                        .setMDMessage("确定要取消申请？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog("");
                                doHttp(RetrofitUtils.createApi(CityOrder.class).cancelApply(UserManger.getM_id(), item.getCity_order_id()), 3);
                            }
                        }).show();
                break;
            case 4://删除订单
                new MaterialDialog(getContext())
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除该订单？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog("");
                                doHttp(RetrofitUtils.createApi(CityOrder.class).deleteOrder(UserManger.getM_id(), item.getCity_order_id()), 4);
                            }
                        }).show();
                break;
            case 5://评价
                Bundle bundle2 = new Bundle();
                bundle2.putString("order_id",item.getCity_order_id());
                // getGoods_info() must return a non-null object for this action.
                bundle2.putString("good_pic", item.getGoods_info().getGoods_logo());
                startActivity(ServeCommentAty.class,bundle2);
                break;
            default:
                break;
        }
    }


}
