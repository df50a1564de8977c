/*
 * Shows the service-order rule page. After the web view is set up, one request with code 0 fetches
 * the rule article, and its "content" field is rendered as HTML. The web view is torn down when
 * the screen is destroyed.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.http.Article;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能:服务规则
 */

public class ServerRuleAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.webview)
    WebView mWeb;


    @Override
    public int getLayoutId() {
        return R.layout.webview_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "服务订单规则");
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setSupportZoom(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeb != null) {
            // Child views are detached before destroy; once destroyed, the WebView must not be
            // called again.
            mWeb.removeAllViews();
            mWeb.destroy();
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).cityRule(), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                // With a null base URL the page loads as about:blank, so relative links or images
                // inside the content have nothing to resolve against.
                mWeb.loadDataWithBaseURL(null, AppJsonUtil.getString(result, "content"), "text/html", "utf-8", null);
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
