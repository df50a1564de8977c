/*
 * Shows a paged list of comments for a merchant, and optionally a goods item, with pull-to-refresh
 * and scroll-to-bottom paging. Refresh and load-more both send the same commentList request.
 * Refresh is tagged 1 and load-more is tagged 2, and onSuccess switches on that tag. Fields p and
 * isLoadMoreFinish are shared by the handlers and callbacks. Each success, failure or error
 * callback resets the refresh header, the load-more footer and the in-flight flag.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.PinlunAdapter;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.http.Comment;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 评论列表页
 */
public class PinJiaAty extends BaseAty {
    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    private String goods_id = null, merchant_id;
    private PinlunAdapter adapter;
    /**
     * Holds the next page to request. For example, a refresh fetches page 1 and leaves p at 2, so
     * the next load-more asks for "2".
     */
    private int p = 1;
    /**
     * True while no load-more request is outstanding. onLoadMore sends only when it is true, and
     * every result callback sets it back.
     */
    private boolean isLoadMoreFinish = true;

    @Override
    public int getLayoutId() {
        return R.layout.index_pinjia_layout;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "评价"); // 标题
        // Requires the launching intent to carry an extras bundle. merchant_id falls back to "0"
        // and goods_id to null.
        merchant_id = getIntent().getExtras().getString("merchant_id", "0");
        goods_id = getIntent().getExtras().getString("goods_id", null);
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                p = 1;
                // The arguments are (empty result, has more). Passing (false, true) re-enables
                // load-more after an earlier end-of-data state.
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Sends the literal page "1" rather than p. p is advanced when the result arrives.
                doHttp(RetrofitUtils.createApi(Comment.class).commentList(merchant_id, goods_id, "1"), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the ListView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Drops repeat auto-load triggers while a page request is still in flight.
                if (isLoadMoreFinish) {
                    isLoadMoreFinish = false;
                    doHttp(RetrofitUtils.createApi(Comment.class).commentList(
                            merchant_id, goods_id, "" + p), 2);
                }
            }
        });
        // The list shows llEmpty whenever the adapter has no rows.
        mLvData.setEmptyView(llEmpty); // 暂无数据
    }
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }
    @Override
    public void requestData() {
        // Does the same reset and first-page request as a pull-to-refresh.
        p=1;
        loadMoreListViewContainer.loadMoreFinish(false, true);
        doHttp(RetrofitUtils.createApi(Comment.class).commentList(merchant_id, goods_id, "1"), 1);
    }

    /**
     * 处理请求结果：1 刷新，2 加载更多
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                List<PinLunInfo> list = AppJsonUtil.getArrayList(result, PinLunInfo.class);
                ptrFrame.refreshComplete();
                // The adapter is created on the first result. Later refreshes replace its rows in
                // place.
                if (adapter == null) {
                    adapter = new PinlunAdapter(this, list, R.layout.pinjia_item);
                    mLvData.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addAll(list);
                }
                // An empty first page marks the footer as having no more data.
                if (list.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                // p is advanced even when the page was empty.
                p++;
                break;
            case 2:
                List<PinLunInfo> infoList = AppJsonUtil.getArrayList(result, PinLunInfo.class);
                // p is advanced only for a non-empty page, so an empty result leaves p pointing at
                // the same page.
                if (infoList.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    adapter.addAll(infoList);
                    p++;
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                isLoadMoreFinish = true;
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // On failure the footer reports no more data, which stops auto load-more until the next
        // refresh.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false,false);
        isLoadMoreFinish=true;
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        ptrFrame.refreshComplete();
        // Unlike onFailure, an error keeps has-more true, so scrolling to the bottom can retry the
        // same page.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        isLoadMoreFinish=true;
        super.onError(call, t, what);
    }
}
