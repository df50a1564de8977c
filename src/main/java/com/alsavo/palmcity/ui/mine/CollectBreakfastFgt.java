/*
 * Shows the user's collected breakfast entries in a list, opens a detail screen when a row is
 * tapped, and removes an entry after the user confirms. initData builds the list and adapter once.
 * requestData and onUserVisible both fetch the whole list under request code 0, while the adapter
 * callback starts a delete under code 1. onSuccess and onFailure branch on that code, so the list,
 * the adapter and the last entry the adapter handed over are shared across these steps.
 */
package com.alsavo.palmcity.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.CollectBFAdapter;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Collection;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.index.BreakfaseDetailAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectBreakfastFgt extends BaseFgt implements AdapterCallback{

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private CollectBFAdapter adapter;
    private List<BreakfastInfo> list;
    /**
     * Entry most recently passed in by the adapter. Its id is sent in the delete call, and the
     * same object is removed from list when that call succeeds.
     */
    private BreakfastInfo item;

    @Override
    public int getLayoutId() {
        return R.layout.collect_fgt;
    }

    @Override
    public void initData() {
        list=new ArrayList<>();
        // The adapter keeps this same list instance, so each clear, addAll or remove on list
        // followed by notifyDataSetChanged is what redraws the rows.
        adapter=new CollectBFAdapter(getContext(),list,R.layout.collect_breakfast_item,this);
        // When the adapter has no rows, the ListView shows llEmpty instead; an empty result or a
        // failed load therefore shows this layout.
        listview.setEmptyView(llEmpty);
        listview.setDivider(new ColorDrawable());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BreakfastInfo item=adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putParcelable("info",item);
                // Alongside the tapped entry under "info", the detail screen always receives an
                // empty list under "data".
                bundle.putParcelableArrayList("data", new ArrayList<Parcelable>());
                startActivity(BreakfaseDetailAty.class,bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Collection.class).colBreList(UserManger.getM_id()),0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads every time the fragment becomes visible again, but without the loading dialog
        // that requestData shows.
        doHttp(RetrofitUtils.createApi(Collection.class).colBreList(UserManger.getM_id()),0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            // For a failed list load, the rows are emptied so the empty layout appears.
            // isShowToast is false only while the base handler runs, then it is set back to true
            // for all later calls.
            isShowToast=false;
            list.clear();
            adapter.notifyDataSetChanged();
        }
        super.onFailure(result, call, response, what);
        isShowToast=true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            list.clear();
            // A successful load replaces the whole contents rather than appending, so repeated
            // visibility reloads never duplicate rows.
            list.addAll(AppJsonUtil.getArrayList(result,BreakfastInfo.class));
            adapter.notifyDataSetChanged();
        }else if(what==1){
            // Code 1 is the delete. The server's message is shown and the entry is dropped locally
            // instead of refetching the list.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Requests from the adapter to start activities are ignored; only adapterInfotoActiity acts.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        item= (BreakfastInfo) data;
        if(what==0){
            // Asks the user to confirm removing this item from the collection; the request is sent
            // only from the confirm button.
            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("确定取消收藏该商品").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog("");
                    // Type "1" goes with the breakfast id here, where the sibling fragments send
                    // "2" with a merchant id and "3" with a goods id.
                    doHttp(RetrofitUtils.createApi(Collection.class).delCollection(UserManger.getM_id(),"1",item.getBre_id()),1);
                }
            }).show();
        }
    }
}
