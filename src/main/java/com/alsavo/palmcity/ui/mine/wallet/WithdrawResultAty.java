/*
 * Shows the screen opened after a withdrawal request succeeds: it uses the result layout with a
 * withdrawal toolbar title and a fixed success message, and it requests nothing from the server.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

/**
 * 作    用：提现
 */
public class WithdrawResultAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_result_info)
    TextView tvResultInfo;


    @Override
    public int getLayoutId() {
        return R.layout.result_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "提现");
        tvResultInfo.setText("提现成功");
    }

    @Override
    public void requestData() {

    }


    @Override
    public void finish() {
        super.finish();
    }

}
