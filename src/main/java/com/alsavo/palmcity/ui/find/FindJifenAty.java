/*
 * Exchange-history list with pull-to-refresh and automatic paging. Page 1 loads with request code
 * 1, from requestData or from a pull, and replaces the adapter's rows; later pages use code 2 and
 * append. The counter p holds the next page to ask for. The isLoadMoreFinish flag lets only one
 * load-more request run at a time. Tapping a row reopens the exchange-success screen with that
 * entry's name and pickup method.
 */
package com.alsavo.palmcity.ui.find;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.FindJiFenAdapter;
import com.alsavo.palmcity.bean.JiFenHistory;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.IntegralGoods;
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
 * 兑换记录
 */
public class FindJifenAty extends BaseAty {
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Next page to request. It is reset to 1 before each first-page load, advanced after every
     * code-1 success, and advanced after a code-2 success only when that page had rows.
     */
    private int p = 1;
    /**
     * True while no load-more request is pending. It is cleared when one starts and set again on
     * its success or on any error.
     */
    private boolean isLoadMoreFinish = true;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    @Override
    public int getLayoutId() {
        return R.layout.find_jifen_history;
    }


    private FindJiFenAdapter mAdapter;
    @Override
    public void initData() {
        initToolbar(mToolbar,"兑换记录");
        PtrInitHelper.initPtr(this,mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets paging and re-enables load-more before asking for page 1 again, so
                // later scrolling continues from page 2.
                p = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);
                doHttp(RetrofitUtils.createApi(IntegralGoods.class).exchangeLog(UserManger.getM_id(),1+""),1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // The arguments mean the result was not empty and more may follow, so the footer is ready
        // to load from the start.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Auto load-more can fire several times while the user scrolls; the flag lets only
                // the first call send a request until a response or an error resets it.
                if(isLoadMoreFinish){
                    isLoadMoreFinish =false;
                    doHttp(RetrofitUtils.createApi(IntegralGoods.class).exchangeLog(UserManger.getM_id(),p+""),2);
                }
            }
        });
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter at the tapped position, so it is the entry
                // shown in that row.
                JiFenHistory item = (JiFenHistory) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("name",item.getGoods_name());
                bundle.putString("get",item.getGet_method());
                startActivity(DuiHuanSuccessAty.class,bundle);
            }
        });
        // The placeholder shows whenever the adapter has no rows, including after a refresh that
        // returns none.
        mLvData.setEmptyView(mLlEmpty);
    }

    @Override
    public void requestData() {

        showLoadingContentDialog();
        p = 1;
        isShowToast = false;
        doHttp(RetrofitUtils.createApi(IntegralGoods.class).exchangeLog(UserManger.getM_id(),1+""),1);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Any failed request ends the refresh spinner and reopens load-more, so the user can retry
        // either way.
        mPtrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false,true);
        isLoadMoreFinish = true;
        super.onError(call, t, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what){
            case 1:{
                // On code 1, the first response creates the adapter, and later ones clear its rows
                // and add the new page.
                List<JiFenHistory> jiFenHistories = AppJsonUtil.getArrayList(result,JiFenHistory.class);
                mPtrFrame.refreshComplete();

                if(mAdapter == null){
                    mAdapter = new FindJiFenAdapter(this,jiFenHistories,R.layout.find_jifen_item);
                    mLvData.setAdapter(mAdapter);
                }else {
                    mAdapter.removeAll();
                    mAdapter.addAll(jiFenHistories);
                }


                // An empty first page marks that nothing more follows, which stops automatic
                // paging. For example, 10 rows keep paging on and p becomes 2.
                if (jiFenHistories.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }


                // p becomes 2 even when page 1 was empty, but load-more has already been switched
                // off in that case.
                p++;
            }break;
            case 2:{
                List<JiFenHistory> jiFenHistories = AppJsonUtil.getArrayList(result,JiFenHistory.class);


                // For example, with p at 2, a page with rows is appended and p becomes 3. An empty
                // page leaves p at 2 and turns load-more off.
                if (jiFenHistories.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    mAdapter.addAll(jiFenHistories);
                    p++;
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                // Reset only after the page is handled, so the next scroll-triggered load can be
                // sent.
                isLoadMoreFinish = true;
            }break;
        }
        super.onSuccess(result, call, response, what);
    }
}
