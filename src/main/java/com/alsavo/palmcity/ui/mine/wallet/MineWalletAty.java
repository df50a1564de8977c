/*
 * Shows the member's wallet balance and opens the recharge, withdrawal and bill screens.
 * requestData and onRestart both send the myWallet call with request code 0 through doHttp.
 * onSuccess copies the balance field of the answer into the balance field and the TextView.
 * btnClick hands that same string to the recharge and withdraw screens, so a tap before the first
 * answer passes null.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 作    用：我的钱包
 */
public class MineWalletAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Kept as the text received and never parsed, so the next screens get exactly what the
     * TextView shows.
     */
    private String balance;

    @Override
    public int getLayoutId() {
        return R.layout.mine_wallet_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "我的钱包");
    }

    @Override
    public void requestData() {
        // Only the first load shows the loading dialog; the refresh in onRestart runs without it.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).myWallet(UserManger.getM_id()), 0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from recharge, withdrawal or the bill: the balance may have changed.
        doHttp(RetrofitUtils.createApi(Member.class).myWallet(UserManger.getM_id()), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 0 is the only request this screen sends, and answers with other codes go straight
        // to the base class.
        if (what == 0) {
            balance = AppJsonUtil.getString(result, "balance");
            tvBalance.setText(balance);
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_zhangdan})
    public void btnClick(View view) {
        super.btnClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(RechargeAty.class, bundle);
                break;
            case R.id.tv_withdraw:
                startActivity(WithdrawAty.class, bundle);
                break;
            case R.id.tv_zhangdan:
                // The bill screen gets no bundle, so it receives no balance.
                startActivity(ZhangdanMingXiAty.class, null);
                break;
        }
    }
}
