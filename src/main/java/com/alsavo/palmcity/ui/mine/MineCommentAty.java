/*
 * Shows the signed-in member's comments as a paged list with pull-to-refresh and automatic
 * load-more. initData wires the refresh frame, the load-more footer and an adapter over the shared
 * list, then requestData fetches page p with what code 0. Refresh also uses code 0 and always asks
 * for page "1", while load-more asks for page p+1 with code 1. onSuccess replaces or appends rows,
 * and both failure callbacks end the refresh and settle the footer.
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
import com.alsavo.palmcity.adapter.MineCommentAdapter;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Comment;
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
 * 我的评价
 * */
public class MineCommentAty extends BaseAty implements LoadMoreHandler,PtrHandler{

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
     * Number of the last page loaded into list; it starts at 1, so the first request asks for page
     * 1, and load-more requests p+1.
     */
    private int p =1;
    /**
     * Backing list shared with the adapter; only onSuccess changes it, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<PinLunInfo> list;
    private MineCommentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_comment_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "我的评价");

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // The footer starts as not empty with more data allowed, so scrolling to the end triggers
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        list = new ArrayList<>();
        adapter = new MineCommentAdapter(this, list, R.layout.mine_pinjia_item);
        listview.setAdapter(adapter);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.app_bg)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 10f));
        // While the list has no items, llEmpty is shown in its place.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Comment.class).memberComment(UserManger.getM_id(), p+""), 0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // For both list requests, the base class failure toast is suppressed, the refresh ends
        // and the footer is stopped with no more data. The flag is set back to true after super,
        // so other requests still toast.
        if(what ==1 || what ==0){
            isShowToast = false;
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // A failed connection ends the refresh, and load-more can retry.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        super.onError(call, t, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what ==0){
            // A refresh always loads page 1, so p returns to 1 and the old rows are dropped before
            // the new page is added; e.g. after pages 1–3 (p=3), a refresh leaves p=1 and only
            // page 1's rows.
            p=1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, PinLunInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }else if(what ==1){
            // An empty page marks the footer as having no more data and leaves p unchanged;
            // otherwise p advances, e.g. from 1 to 2 after page 2 arrives, so the next load-more
            // asks for page 3.
            if(AppJsonUtil.getArrayList(result, PinLunInfo.class).size()==0) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }else {
                p++;
                list.addAll(AppJsonUtil.getArrayList(result, PinLunInfo.class));
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the list cannot scroll further up, that is, when it is at
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        doHttp(RetrofitUtils.createApi(Comment.class).memberComment(UserManger.getM_id(), "1"), 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after p with code 1; p itself moves only in onSuccess, so a failed
        // request leaves p unchanged and a retry asks for the same page.
        doHttp(RetrofitUtils.createApi(Comment.class).memberComment(UserManger.getM_id(), (p+1)+""), 1);
    }
}
