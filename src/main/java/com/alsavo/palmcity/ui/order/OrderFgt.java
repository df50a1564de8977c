/*
 * Order tab that leads to the breakfast-order and service-order lists and loads no data of its
 * own. btnClick lets only a logged-in user through. A guest is sent to LoginAty for result with
 * request code 1, and neither list opens.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.OnClick;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.login.LoginAty;

/**
 * 订单页面
 */
public class OrderFgt extends BaseFgt {

    @Override
    public int getLayoutId()
    {
        return R.layout.order_fgt;
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void requestData()
    {
    }

    @OnClick({R.id.tv_breakfast_order, R.id.tv_serve_order})
    @Override
    public void btnClick(View view)
    {
        super.btnClick(view);
        if (!UserManger.isLogin())
        {
            startActivityForResult(LoginAty.class, null, 1);
            return;
        }
        switch (view.getId())
        {
            case R.id.tv_breakfast_order:
                startActivity(BreakfastOrderAty.class, null);
                break;
            case R.id.tv_serve_order:
                startActivity(ServeOrderAty.class, null);
                break;
        }
    }
}
