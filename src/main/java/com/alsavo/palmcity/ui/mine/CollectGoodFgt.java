/*
 * Lists the merchants the user has collected, opens a merchant's detail screen on tap, and
 * uncollects a merchant after confirmation. Loads from requestData and onUserVisible use request
 * code 0 and always replace the whole list. A confirmed delete uses code 1 and removes the stored
 * entry when the server answers. The list, the adapter and the last entry passed by the adapter
 * are shared between the click handler, the dialog and the response callbacks.
 */
package com.alsavo.palmcity.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.alsavo.palmcity.adapter.CollectGoodAdpter;
import com.alsavo.palmcity.bean.GoodInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Collection;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.index.ServerDetailAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectGoodFgt extends BaseFgt implements AdapterCallback{

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private CollectGoodAdpter adpter;
    private List<GoodInfo> list;
    /**
     * Last merchant entry handed over by the adapter; the delete sends its merchant id and, on
     * success, this object is removed from list.
     */
    private GoodInfo item;

    @Override
    public int getLayoutId() {
        return R.layout.collect_fgt;
    }

    @Override
    public void initData() {
        list=new ArrayList<>();
        // The adapter works on this same list object, so changes to list become visible only after
        // notifyDataSetChanged.
        adpter=new CollectGoodAdpter(getContext(),list,R.layout.collect_shop_item,this);
        listview.setAdapter(adpter);
        listview.setDivider(new ColorDrawable());
        // llEmpty replaces the list whenever the adapter reports no rows, for example after a
        // failed load.
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Only the merchant id is passed on; the detail screen is left to find everything
                // else from it.
                bundle.putString("merchant_id",adpter.getItem(position).getMerchant_id());
                startActivity(ServerDetailAty.class,bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Collection.class).colMerList(UserManger.getM_id()),0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Refreshes on every return to visibility, without the content loading dialog shown by
        // requestData.
        doHttp(RetrofitUtils.createApi(Collection.class).colMerList(UserManger.getM_id()),0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            // A failed list load empties the rows. isShowToast is false only for the base
            // handler's run and is then set back to true for later calls.
            isShowToast=false;
            list.clear();
            adpter.notifyDataSetChanged();
        }
        super.onFailure(result, call, response, what);
        isShowToast=true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            list.clear();
            // The parsed result replaces the old contents, so reloading never stacks duplicate
            // merchants.
            list.addAll(AppJsonUtil.getArrayList(result,GoodInfo.class));
            adpter.notifyDataSetChanged();
        }else if(what==1){
            // After a delete succeeds, the server message is shown and the merchant is dropped
            // locally; no reload follows.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adpter.notifyDataSetChanged();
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
        item= (GoodInfo) data;
        if(what==0){
            // The confirmation asks about uncollecting this merchant; nothing is sent unless the
            // confirm button is pressed.
            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("确定取消收藏该商家").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog("");
                    // Type "2" is paired with the merchant id, matching the "1" and "3" codes the
                    // other collection fragments send.
                    doHttp(RetrofitUtils.createApi(Collection.class).delCollection(UserManger.getM_id(),"2",item.getMerchant_id()),1);
                }
            }).show();
        }
        
    }
}
