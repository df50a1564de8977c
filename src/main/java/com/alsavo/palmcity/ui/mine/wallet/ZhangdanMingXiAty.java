/*
 * Shows the user's bill details from the payLog endpoint as a paged list, with pull-to-refresh and
 * automatic load-more. initData wires the pull frame and the load-more container to this activity
 * and attaches the adapter to a shared list. requestData and onRefreshBegin fetch page 1 with
 * request code 0, and onLoadMore fetches page p+1 with code 1. onSuccess replaces the list for
 * code 0 and appends to it for code 1. Every result callback ends both the refresh and the
 * load-more states so their indicators stop.
 */
package com.alsavo.palmcity.ui.mine.wallet;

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
import com.alsavo.palmcity.adapter.ZhangdanAdapter;
import com.alsavo.palmcity.bean.ZhangdanInfo;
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

public class ZhangdanMingXiAty extends BaseAty implements LoadMoreHandler, PtrHandler {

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
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * it must not be reassigned after initData.
     */
    private List<ZhangdanInfo> list;
    /**
     * Number of the last page loaded. The next load-more asks for p+1, and p changes only in
     * onSuccess.
     */
    private int p = 1;
    private ZhangdanAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.zhangdan_mingxi_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "账单明细");

        PtrInitHelper.initPtr(ZhangdanMingXiAty.this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        // Arguments mean not empty and more available. This leaves the container ready to fire the
        // first automatic load-more when the list is scrolled to its end.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        list = new ArrayList<>();
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        listview.setFooterDividersEnabled(false);
        // The ListView shows this layout instead of rows whenever the adapter has none.
        listview.setEmptyView(llEmpty);
        adapter = new ZhangdanAdapter(ZhangdanMingXiAty.this, list, R.layout.zhangdan_mingxi_item);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Code 0 means "reload from page 1". Page numbers travel as strings.
        doHttp(RetrofitUtils.createApi(Member.class).payLog(UserManger.getM_id(), "1"), 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Example: after pages 1 and 2 have loaded, p is 2 and this asks for "3". A failed request
        // leaves p unchanged, so a retry asks for the same page.
        doHttp(RetrofitUtils.createApi(Member.class).payLog(UserManger.getM_id(), (p + 1) + ""), 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Refresh may start only when the list is scrolled to its top, so a downward swipe
        // mid-list scrolls the list instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        doHttp(RetrofitUtils.createApi(Member.class).payLog(UserManger.getM_id(), "1"), 0);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable throwable, int what) {
        // List loads fail silently. The flag is restored after super so other requests still show
        // their error toast. Refresh and load-more stop, and load-more can retry.
        if (what == 1 || what == 0) {
            isShowToast = false;
        }
        // Both widgets are reset whichever request failed, because either could be showing its
        // indicator.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        super.onError(call, throwable, what);
        isShowToast = true;
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // The list now holds only page 1, so the counter starts over.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, ZhangdanInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<ZhangdanInfo> moreList = AppJsonUtil.getArrayList(result, ZhangdanInfo.class);
            // An empty page marks the end of the data. loadMoreFinish(false, false) tells the
            // container there is nothing more, which stops auto load-more, and p stays on the last
            // page that had rows.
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
        // The base handler runs after the list has been updated.
        super.onSuccess(result, call, response, what);
    }
}
