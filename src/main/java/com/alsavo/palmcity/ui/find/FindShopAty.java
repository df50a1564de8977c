/*
 * Runs the points-mall screen: a grid of redeemable goods under a header that shows the user's
 * points and links to the rules and the exchange history. Pull-to-refresh, the first load and the
 * auto load-more all call integralGoods with a page number. Every response comes back through
 * onSuccess and is routed by request code: 1 replaces the list with page 1, 2 appends a further
 * page, and 3 handles an exchange. The page counter p and the in-flight flag isLoadMoreFinish are
 * shared between the refresh, load-more and error paths. An exchange starts from the adapter
 * callback and goes through a confirm dialog before exchangeGoods is called.
 */
package com.alsavo.palmcity.ui.find;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.FindDuiHuanAdapter;
import com.alsavo.palmcity.bean.FindDuiHuan;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.IntegralGoods;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.PtrInitHelper;
import com.alsavo.palmcity.util.ShareUtils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 积分商城
 */
public class FindShopAty extends BaseAty implements AdapterCallback {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.gv_data)
    GridViewWithHeaderAndFooter mGvData;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreGridViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    /**
     * Shows the points value from the response's "integral" field, both after page 1 loads and
     * after an exchange.
     */
    private TextView tv_integer;
    /**
     * Next page to request. Loading page 1 sets it to 2, so the first load-more asks for "2".
     */
    private int p=1;
    /**
     * True when no load-more request is pending. onLoadMore clears it, and both case 2 of
     * onSuccess and onError set it back.
     */
    private boolean isLoadMoreFinish=true;
    private FindDuiHuanAdapter mAdapter;
    private String share_url;//分享
    /**
     * The goods last tapped in the grid, read again in case 3 to fill the success screen.
     */
    FindDuiHuan item;//商品

    @Override
    public int getLayoutId() {
        return R.layout.find_shop_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"积分商城");
        // The header is inflated without a parent and added to the grid, so it scrolls with the
        // items.
        View headView = getLayoutInflater().inflate(R.layout.find_shop_head , null , false);
        tv_integer = (TextView) headView.findViewById(R.id.tv_integer);
        TextView tv_tip = (TextView) headView.findViewById(R.id.tv_tip);;//积分商城说明
        TextView tv_duihuan = (TextView) headView.findViewById(R.id.tv_duihuan);;//兑换记录
        mGvData.addHeaderView(headView);
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FindJIFenTipAty.class,null);
            }
        });
        tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FindJifenAty.class,null);
            }
        });

        PtrInitHelper.initPtr(this,mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging and re-enables the load-more footer (not empty, has more) before
                // fetching page 1 under code 1.
                p=1;
                loadMoreListViewContainer.loadMoreFinish(false,true);
                doHttp(RetrofitUtils.createApi(IntegralGoods.class).integralGoods(
                        UserManger.getM_id(),"1"),1);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only while the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGvData, header);
            }
        });
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts with load-more enabled before any data arrives.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler(){
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Ignores triggers while a page is still loading, so the same p is not requested
                // twice.
                if (isLoadMoreFinish) {
                    isLoadMoreFinish=false;
                    doHttp(RetrofitUtils.createApi(IntegralGoods.class).integralGoods(
                            UserManger.getM_id(),""+p),2);
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Initial load, like a refresh but behind a loading dialog.
        showLoadingContentDialog();
        p=1;
        doHttp(RetrofitUtils.createApi(IntegralGoods.class).integralGoods(
                UserManger.getM_id(),"1"),1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.menu_share) {
            // share_url stays null until a page-1 response has set it.
            new ShareUtils(this,null,null,share_url).shareShow();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Stops the refresh spinner, re-enables load-more and clears the pending flag. p is
        // unchanged, so the next scroll retries the same page.
        mPtrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false,true);
        isLoadMoreFinish=true;
        super.onError(call, t, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                share_url=AppJsonUtil.getString(result,"share_url");
                tv_integer.setText(AppJsonUtil.getString(result,"integral"));
                List<FindDuiHuan> list = AppJsonUtil.getArrayList(result,"goods_list",FindDuiHuan.class);
                mPtrFrame.refreshComplete();
                // The adapter is created on the first success. Later refreshes swap its contents
                // instead of replacing the adapter.
                if (mAdapter==null) {
                    mAdapter=new FindDuiHuanAdapter(this,list,R.layout.find_duihuan_item,this);
                    mGvData.setAdapter(mAdapter);
                }else {
                    mAdapter.removeAll();
                    mAdapter.addAll(list);
                }
                // An empty first page marks the list as having no more data, so the footer stops
                // loading.
                if (list.size()>0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                p++;
                break;
            case 2:
                List<FindDuiHuan> l = AppJsonUtil.getArrayList(result,"goods_list",FindDuiHuan.class);
                // Only a non-empty page is appended and advances p. If page 3 comes back empty, p
                // stays 3 and the footer shows no more data.
                if (l.size()>0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    mAdapter.addAll(l);
                    p++;
                }else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                isLoadMoreFinish=true;
                break;
            case 3:
                // Updates the points total with the value the exchange returned, then passes the
                // saved item's name and get method to the success screen.
                showToast("兑换成功");
                tv_integer.setText(AppJsonUtil.getString(result,"integral"));
                Bundle bundle = new Bundle();
                bundle.putString("name",item.getGoods_name());
                bundle.putString("get",item.getGet_method());
                startActivity(DuiHuanSuccessAty.class,bundle);
                break;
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
    public void adapterInfotoActiity(Object data,int what) {
        // The tapped item is stored before the login check, so it is kept even when the user is
        // sent to log in.
        item= (FindDuiHuan) data;
        if (UserManger.isLogin()) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMDMessage("是否立即兑换"+item.getGoods_name()+"?");
            dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog(null);
                    doHttp(RetrofitUtils.createApi(IntegralGoods.class).exchangeGoods(
                            UserManger.getM_id(),item.getId()),3);
                }
            });
            dialog.show();
        }else {
            // When not logged in, the login screen opens with request code 1 and no exchange
            // dialog is shown.
            startActivityForResult(LoginAty.class, null, 1);
        }

    }
}
