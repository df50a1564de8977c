/*
 * Collects feedback text and a phone number and submits them in one request. btnClick validates
 * the two fields in order and stops at the first problem, showing a toast and focusing that field.
 * Only when both checks pass does it show a loading dialog and send the feedback with request code
 * 1. Any successful reply shows a toast and closes the screen.
 */
package com.alsavo.palmcity.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.http.Article;
import com.alsavo.palmcity.ui.BaseAty;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 意见反馈
 */
public class FaceBookAty extends BaseAty {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_phone)
    EditText mTvPhone;
    @Bind(R.id.fbtn_commit)
    FButton fbtnCommit;

    @Override
    public int getLayoutId() {
        return R.layout.facebook_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "意见反馈");
    }

    /**
     * Nothing is fetched when the screen opens; the submit is the only request.
     */
    @Override
    public void requestData() {

    }

    @OnClick({R.id.fbtn_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_commit:


                // Empty content blocks the submit; text made only of spaces has a length above
                // zero and passes.
                if(mEtContent.getText().toString().length()==0){
                    showToast("请填写您的意见");
                    mEtContent.requestFocus();
                    break;
                }
                // The phone check runs only after the content check passed, so each tap shows at
                // most one toast.
                if (!MatchStingUtil.isMobile(mTvPhone.getText().toString())) {
                    showToast("手机号格式不对");
                    mTvPhone.requestFocus();
                    break;
                }
                showLoadingDialog(null);
                doHttp(RetrofitUtils.createApi(Article.class).addFeedback(mEtContent.getText().toString(),
                        mTvPhone.getText().toString()), 1);
                break;
        }
    }

    /**
     * Every successful reply is handled the same way whatever its code, since the submit is the
     * only request this screen sends.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        showToast("提交成功");
        finish();
        super.onSuccess(result, call, response, what);
    }
}
