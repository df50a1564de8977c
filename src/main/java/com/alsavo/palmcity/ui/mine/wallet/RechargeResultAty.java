/*
 * Shows the screen reached after a successful recharge status: it uses the result layout, titles
 * the toolbar for recharge and sets a fixed success message, with no server request.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

/**
 * 作    用：充值成功
 */
public class RechargeResultAty extends BaseAty {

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
        initToolbar(toolbar,"充值");

        tvResultInfo.setText("充值成功！");

    }

    @Override
    public void requestData() {

    }
}
