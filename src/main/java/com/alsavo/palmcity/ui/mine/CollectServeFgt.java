/*
 * Lists the goods the user has collected, opens a goods detail screen on tap, and uncollects an
 * item after confirmation. requestData and onUserVisible fetch the full list under request code 0.
 * The adapter callback leads to a delete under code 1. Both response handlers branch on that code
 * and share the list, the adapter and the last item the adapter supplied.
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
import com.alsavo.palmcity.adapter.CollectServeAdapter;
import com.alsavo.palmcity.bean.ServeInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Collection;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.index.ServerGoodDetailAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectServeFgt extends BaseFgt implements AdapterCallback{

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private CollectServeAdapter adapter;
    private List<ServeInfo> list;
    /**
     * Goods entry last passed in by the adapter; its goods id is used for the delete, and this
     * exact object is removed from list on success.
     */
    private ServeInfo item;

    @Override
    public int getLayoutId() {
        return R.layout.collect_fgt;
    }

    @Override
    public void initData() {
        list=new ArrayList<>();
        // The adapter holds this list instance, so the fragment edits list and then calls
        // notifyDataSetChanged to redraw.
        adapter=new CollectServeAdapter(getContext(),list,R.layout.collect_serve_item,this);
        // While the adapter is empty, the ListView shows llEmpty in place of rows.
        listview.setEmptyView(llEmpty);
        listview.setDivider(new ColorDrawable());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("goods_id",adapter.getItem(position).getGoods_id());
                // The detail screen gets the goods id and its display name, both read from the
                // tapped row.
                bundle.putString("name",adapter.getItem(position).getGoods_name());
                startActivity(ServerGoodDetailAty.class,bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Collection.class).colGoodsList(UserManger.getM_id()),0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each time the fragment becomes visible again the list is fetched again, with no loading
        // dialog this time.
        doHttp(RetrofitUtils.createApi(Collection.class).colGoodsList(UserManger.getM_id()),0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            // A failed list load clears the rows so the empty layout shows. isShowToast is false
            // only during the base handler and is then restored to true.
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
            // The new result replaces the previous rows entirely rather than appending to them.
            list.addAll(AppJsonUtil.getArrayList(result,ServeInfo.class));
            adapter.notifyDataSetChanged();
        }else if(what==1){
            // On a successful delete the server message is shown and the item is removed from the
            // local list without a reload.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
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
        item= (ServeInfo) data;
        if(what==0){
            // Confirmation prompt for uncollecting this item; the request starts only from the
            // confirm button.
            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("确定取消收藏该商品").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog("");
                    // Type "3" accompanies the goods id, where the breakfast fragment sends "1"
                    // and the merchant fragment sends "2".
                    doHttp(RetrofitUtils.createApi(Collection.class).delCollection(UserManger.getM_id(),"3",item.getGoods_id()),1);
                }
            }).show();
        }
    }
}
