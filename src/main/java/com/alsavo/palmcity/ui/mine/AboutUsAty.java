package com.alsavo.palmcity.ui.mine;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.http.Article;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AboutUsAty extends BaseAty {
    @Bind(R.id.tv_banquan)
    TextView mTvBanquan;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.about_us_layout;
    }

    @Override
    public void initData() {
        //顶部导航条配置
        initToolbar(toolbar, "关于我们");
    }

    @Override
    public boolean setIsInitRequestData(){
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).aboutUs(), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        String name = AppJsonUtil.getString(result, "company_name");
        String banquan = AppJsonUtil.getString(result, "copyright");
        mTvName.setText(name);
        mTvBanquan.setText(banquan);
        super.onSuccess(result, call, response, what);
    }
}
