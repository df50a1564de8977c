/*
 * Shows a titled toolbar above a web view that displays the intent's "content" extra, either as a
 * page address or as inline HTML. initData sets up the view. onDestroy removes the web view's
 * children and destroys it before the base teardown runs.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

/**
 * 首页广告的内置H5界面
 */
public class IndexWebAty extends BaseAty {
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
        initToolbar(mToolbar, "详情");
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebViewClient(new WebViewClient());
        // "content" is either a page address or the HTML itself.
        String content = getIntent().getStringExtra("content");
        // Only a string that starts with "http" is loaded as an address. Anything else, e.g.
        // "<p>hi</p>", is rendered as UTF-8 HTML with no base URL.
        if (content != null && content.startsWith("http")) {
            mWeb.loadUrl(content);
        } else {
            mWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            mWeb.removeAllViews();
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void requestData() {

    }
}
