/*
 * Runs the first step of a password reset: the user asks for a verification code for a phone
 * number, then submits the number and the code. On success the trimmed number goes to
 * ForgetTwoAty, and when that screen reports RESULT_OK this one passes RESULT_OK to its own caller
 * and closes. Requests use what 1 for sending the code and 2 for the check, and onSuccess branches
 * on that value. MyCount blocks the send-code control for 60 s after each code is sent.
 */
package com.alsavo.palmcity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.http.RegisterLog;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetFirstAty extends BaseAty {


    @Bind(R.id.et_acount)
    EditText mEtAcount;
    @Bind(R.id.et_yanzhen)
    EditText mEtYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView mTvYanzhenma;


    /**
     * Created on the first successful send and reused afterwards; starting it again restarts the
     * full 60 s.
     */
    MyCount mMyCount;


    @Override
    public int getLayoutId() {
        return R.layout.forget_first_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_commit, R.id.tv_yanzhenma})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);

        switch (view.getId()) {

            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_commit:

                // The empty test uses the raw text, so input of only spaces passes here and is
                // judged by isMobile after trimming.
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    return;
                }
                if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    return;
                }
                // Codes shorter than 4 characters after trimming are refused; longer ones pass,
                // e.g. 6 digits.
                if (mEtYanzhen.getText().toString().trim().length() < 4) {
                    showToast("验证码长度不正确");
                    mEtYanzhen.requestFocus();
                    return;
                }
                showLoadingDialog("验证中");

                doHttp(RetrofitUtils.createApi(RegisterLog.class).resetPasswordOne(mEtAcount.getText().toString(), mEtYanzhen.getText().toString()), 2);
                break;
            case R.id.tv_yanzhenma:
                showLoadingDialog("正在发送");

                // The code request sends the account text as typed, with the type "retrieve"; its
                // result arrives as what 1.
                doHttp(RetrofitUtils.createApi(RegisterLog.class).sendVerify(mEtAcount.getText().toString(), "retrieve"), 1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                if (mMyCount == null) {
                    mMyCount = new MyCount(60000, 1000);
                }
                mMyCount.start();
                showToast("发送成功");
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());

                Bundle bundle = new Bundle();
                bundle.putString("acount", mEtAcount.getText().toString().trim());
                // Request code 1 ties ForgetTwoAty's result to onActivityResult below; "acount" is
                // the key that screen reads.
                startActivityForResult(ForgetTwoAty.class, bundle, 1);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed reset (RESULT_OK on request 1) closes this screen; backing out of step
        // two leaves the user here to try again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick keeps the button disabled and shows whole seconds, e.g. 59999 ms shows "59
         * s"; onFinish re-enables it and restores its label.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(false);
                mTvYanzhenma.setText(millisUntilFinished / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {

            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(true);
                mTvYanzhenma.setText("发送验证码");
            }
        }
    }


}
