/*
 * Shows a paged list of the member's integral log entries, with pull-to-refresh and a tap-to-load
 * footer. initData wires the pull frame, the load-more container and an adapter over one shared
 * list. requestData and a pull both fetch page 1 with request code 0, while the footer fetches
 * page p+1 with code 1. onSuccess uses that code either to replace the list and reset p, or to
 * append rows and advance p. The error and failure paths end both spinners so the widgets can
 * start another request.
 */
package com.alsavo.palmcity.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.CoreAdapter;
import com.alsavo.palmcity.bean.CoreMingxiInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BaseAty;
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
 * 积分明细
 */
public class CoreMingxiAty extends BaseAty implements LoadMoreHandler, PtrHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
     * Backing list shared with the adapter; it is changed in place and then notified, so the
     * adapter must keep this same instance.
     */
    private List<CoreMingxiInfo> list;
    private CoreAdapter adapter;
    /**
     * Last page loaded with rows, starting at 1. Load-more asks for p+1 and commits the increment
     * only on a non-empty reply.
     */
    private int p = 1;

    @Override
    public int getLayoutId() {
        return R.layout.zhangdan_mingxi_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "积分明细");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        // loadMoreFinish(false, true) marks the list as not empty with more to come, so the footer
        // offers a load from the start. setAutoLoadMore(false) makes the user tap the footer
        // instead of it firing on scroll.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        list = new ArrayList<>();
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        listview.setFooterDividersEnabled(false);
        // With the empty view set, ll_empty shows whenever the adapter reports zero rows.
        listview.setEmptyView(llEmpty);
        // The adapter gets the same list reference that onSuccess later clears and fills.
        adapter = new CoreAdapter(CoreMingxiAty.this, list, R.layout.core_mingxi_item);
        listview.setAdapter(adapter);

    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Request code 0 means first page and replace the list; onSuccess branches on it.
        doHttp(RetrofitUtils.createApi(Member.class).integralLog(UserManger.getM_id(),"1"), 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Example: after two pages p is 2, so this requests "3". p stays 2 until that reply holds
        // rows, so a failed call retries the same page.
        doHttp(RetrofitUtils.createApi(Member.class).integralLog(UserManger.getM_id(),(p+1)+""), 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Lets the pull start only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull re-fetches page 1 with the same code as the first load, so a success discards any
        // appended pages.
        doHttp(RetrofitUtils.createApi(Member.class).integralLog(UserManger.getM_id(),"1"), 0);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Suppress the base toast for this screen's own page requests, then restore the flag so
        // later requests show errors again. Refresh and load-more stop, and load-more can retry.
        if (what==1||what==0)isShowToast =false;
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        super.onError(call, t, what);
        isShowToast = true;
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Both finish calls run before the base handler, so the header and footer stop whichever
        // one failed. The footer is left offering more, which allows a retry.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 0 resets to page 1 and replaces the contents. The list is refilled even when the
        // reply is empty, which leaves ll_empty showing.
        if (what == 0) {
            p=1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, CoreMingxiInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<CoreMingxiInfo> moreList = AppJsonUtil.getArrayList(result,CoreMingxiInfo.class);
            // An empty page is taken as the end: loadMoreFinish(false, false) tells the footer
            // there is no more data, and p is not advanced.
            if (moreList.size() > 0) {
                p++;
                list.addAll(moreList);
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            } else {
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }
        }
        // The base handler runs last, after the list and the widgets are updated.
        super.onSuccess(result, call, response, what);
    }
}
