/*
 * Shows one message's detail as HTML. initData reads the "message_id" extra, requestData shows a
 * loading dialog and fetches that message as request 0, and onSuccess loads the response's
 * "content" field into the web view.
 */
package com.alsavo.palmcity.ui.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.http.Message;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**消息详情
 */
public class MessageDetailsAty extends BaseAty {
    @Bind(R.id.iv_finish)
    ImageView ivFinish;
    @Bind(R.id.webview)
    WebView webview;

    private String message_id;


    @Override
    public int getLayoutId() {
        return R.layout.message_details_aty;
    }

    @Override
    public void initData() {
        // requestData sends whatever this field holds, so it is null when the intent carries no
        // "message_id".
        message_id = getIntent().getStringExtra("message_id");
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Message.class).messageInfo(message_id), 0);
    }

    @OnClick(R.id.iv_finish)
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0){
            // The content is loaded as HTML with a null base URL, so relative links inside it have
            // no page address to resolve against.
            webview.loadDataWithBaseURL(null, AppJsonUtil.getString(result,"content"),"text/html","utf_8", null);
        }
        super.onSuccess(result, call, response, what);
    }
}
