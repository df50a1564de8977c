/*
 * Shows the registration agreement: it sets up the toolbar title, fetches the agreement from the
 * article API with request id 1, and renders the returned "content" HTML in the WebView. onDestroy
 * removes the WebView's children and destroys it.
 */
package com.alsavo.palmcity.ui.login;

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

public class RegistTipAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.web)
    WebView mWeb;

    @Override
    public int getLayoutId() {
        return R.layout.regist_tip_layout;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "注册协议");
        // JavaScript is turned on before any content loads, so scripts in the fetched HTML can
        // run.
        mWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeb != null) {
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
        doHttp(RetrofitUtils.createApi(Article.class).userRegAgr(), 1);
    }

    @Override
    public void onSuccess(String jsonInfo, Call<ResponseBody> call, Response<ResponseBody> response, int id) {
        String content = AppJsonUtil.getString(jsonInfo, "content");
        // The "content" string is loaded as UTF-8 HTML with no base URL, so relative links in it
        // have nothing to resolve against.
        mWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        super.onSuccess(jsonInfo, call, response, id);
    }

}
