/*
 * Lists the current user's bank cards, lets the user delete one after confirming, and opens
 * AddBankAty to add another. Request 0 loads the list and request 1 deletes the card held in item.
 * onSuccess either refills the list or removes that card locally, so a delete updates the screen
 * without a reload. When AddBankAty returns RESULT_OK, the list is fetched again.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.MineBankAdapter;
import com.alsavo.palmcity.bean.BankInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 作    用：我的银行卡
 */
public class MineBankAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private List<BankInfo> list;
    private MineBankAdapter adapter;
    private BankInfo item;

    @Override
    public int getLayoutId() {
        return R.layout.mine_bank_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "我的银行卡");
        list = new ArrayList<>();
        adapter = new MineBankAdapter(this, list, R.layout.mine_bank_item);
        // The empty view shows whenever the adapter has no rows: before the first load finishes,
        // and after the last card is deleted.
        listview.setEmptyView(tvEmpty);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
    }

    @Override
    public void IntoActivty(Object data, int what) {
        super.IntoActivty(data, what);
        item = (BankInfo) data;
        new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定删除该银行卡？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
            @Override
            public void dialogBtnOnClick() {
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Member.class).deleteMemberBank(item.getM_bank_id()), 1);
            }
        }).show();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // For a failed list load, the base failure handler runs with isShowToast off. The flag
            // is set back to true afterwards, so other requests keep it on.
            isShowToast = false;
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, BankInfo.class));
            adapter.notifyDataSetChanged();
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // The card is removed from the local list instead of reloading, matched against the
            // object kept in item.
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick(R.id.tv_add_bank)
    public void btnClick(View view) {
        super.btnClick(view);
        startActivityForResult(AddBankAty.class, null, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // This reloads through doHttp directly rather than requestData, so no loading dialog
            // appears. Request code 1 is the one btnClick used to launch AddBankAty.
            doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
        }
    }
}
