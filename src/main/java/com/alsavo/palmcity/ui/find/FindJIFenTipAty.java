/*
 * Shows the points help article. requestData fetches it with request code 1. onSuccess takes the
 * "content" string from the JSON and renders it as HTML in a web view that has JavaScript enabled.
 * onSuccess ignores the request code, so any response it receives is treated as the article.
 */
package com.alsavo.palmcity.ui.find;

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
 * 积分问题
 */
public class FindJIFenTipAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.web)
    WebView mWeb;

    @Override
    public int getLayoutId() {
        return R.layout.find_jifen_tip;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"积分问题");
        mWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips cleanup when the field was never bound or has already been cleared.
        // Removing child views before destroy releases the web view when the screen closes.
        if (mWeb!=null){
            mWeb.removeAllViews();
            mWeb.destroy();
        }
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).scoreProblem(),1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        String content = AppJsonUtil.getString(result,"content");
        // With null base and history URLs the HTML string loads as given, and the "utf-8" argument
        // tells the web view how to decode it.
        mWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        super.onSuccess(result, call, response, what);
    }
}
