/*
 * Shows the result of a goods exchange under a fixed toolbar title. The intent extras "name" and
 * "get" fill the two text views, and no request is made, so callers must put both extras in the
 * bundle.
 */
package com.alsavo.palmcity.ui.find;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

/**
 * 兑换成功
 */
public class DuiHuanSuccessAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_get)
    TextView mTvGet;

    @Override
    public int getLayoutId() {
        return R.layout.duihuan_success_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"兑换成功");

        // A missing "name" extra shows as the prefix followed by "null", because Java string
        // concatenation turns a null reference into that text.
        mTvName.setText("兑换商品: "+getIntent().getStringExtra("name"));
        mTvGet.setText(getIntent().getStringExtra("get"));

    }

    @Override
    public void requestData() {

    }

}
