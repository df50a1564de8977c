/*
 * Shows the breakfast-order rules as a web page. initData sets up the toolbar and a web view with
 * JavaScript on and zoom off. requestData fetches the rule article under request code 0, and
 * onSuccess renders the article's "content" field as HTML. The web view is torn down in onDestroy.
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

public class BreakfastRuleAty extends BaseAty {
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
        initToolbar(mToolbar,"早餐订单规则");
        mWeb.getSettings().setJavaScriptEnabled(true);//是否支持JavaScript控制
        mWeb.getSettings().setSupportZoom(false);//是否支持页面开发支持缩放
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeb!=null) {
            // Child views are removed before destroy is called, so the web view releases them as
            // it is torn down.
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
        doHttp(RetrofitUtils.createApi(Article.class).breRule(),0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                // The HTML string is loaded with no base URL, as text/html in UTF-8, so relative
                // links in it have nothing to resolve against.
                mWeb.loadDataWithBaseURL(null, AppJsonUtil.getString(result,"content"), "text/html", "utf-8", null);
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
