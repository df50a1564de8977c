/*
 * First registration step. It checks the phone number, requests an SMS code tagged "activate", and
 * submits the phone with the code once the agreement box is ticked. Responses are told apart by
 * request id: id 1, the code was sent, starts a 60-second countdown on the send button; id 2, the
 * code was accepted, opens RegistTwoAty with the phone number. An OK result from that second step
 * closes this screen with OK as well, so LoginAty closes in turn.
 */
package com.alsavo.palmcity.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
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

public class RegistAty extends BaseAty {


    @Bind(R.id.et_acount)
    EditText mEtAcount;
    @Bind(R.id.et_yanzhen)
    EditText mEtYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView mTvYanzhenma;
    @Bind(R.id.cb_argee)
    CheckBox mCbArgee;
    /**
     * Created on the first successful send and reused for later sends. It is cancelled in
     * onDestroy.
     */
    MyCount mMyCount;

    @Override
    public int getLayoutId() {
        return R.layout.regist_first_layout;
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
        // Cancelling stops further onTick and onFinish calls after the activity is gone.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    @Override
    @OnClick({R.id.tv_commit, R.id.iv_finish,R.id.tv_yanzhenma,R.id.tv_regist_tip})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit://注册
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                } else if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                } else if (mEtYanzhen.getText().toString().trim().length() < 4) {
                    showToast("验证码长度不正确");
                    mEtYanzhen.requestFocus();
                } else if (!mCbArgee.isChecked()) {
                    // Unlike the other checks, this one moves focus nowhere.
                    showToast("您还没有同意我们的注册协议");
                } else {
                    showLoadingDialog("验证中");
                    // Request id 2. Its onSuccess branch opens RegistTwoAty for result 1.
                    doHttp(RetrofitUtils.createApi(RegisterLog.class).registerOne(mEtAcount.getText().toString(), mEtYanzhen.getText().toString().trim()), 2);
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_yanzhenma://发送验证码
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                } else if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                } else {
                    showLoadingDialog("正在发送");
                    // The phone is sent untrimmed here, though the format check tested the trimmed
                    // text.
                    doHttp(RetrofitUtils.createApi(RegisterLog.class).sendVerify(mEtAcount.getText().toString(), "activate"), 1);
                }
                break;
            case R.id.tv_regist_tip:
                startActivity(RegistTipAty.class,null);
                break;
        }
    }

    @Override
    public void onSuccess(String jsonInfo, Call<ResponseBody> call, Response<ResponseBody> response, int id) {
        switch (id) {
            case 1:
                if (mMyCount == null) {
                    // 60,000 ms total with a tick every 1,000 ms, so the button counts down from
                    // about 59 seconds to 0.
                    mMyCount = new MyCount(60 * 1000, 1000);
                }
                mMyCount.start();
                showToast("发送成功");
                break;
            case 2:
                // The server's result message is shown, and the flow then moves to the next step.
                showToast(AppJsonUtil.getResultInfo(jsonInfo).getMessage());
                Bundle bundle = new Bundle();
                bundle.putString("acount", mEtAcount.getText().toString().trim());
                // The trimmed phone goes to the next screen under the key "acount". Request code 1
                // ties its result to onActivityResult.
                startActivityForResult(RegistTwoAty.class, bundle, 1);
                break;
        }
        // The base handler runs after the id-specific work for both ids.
        super.onSuccess(jsonInfo, call, response, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 定时器
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(false);
                mTvYanzhenma.setText(millisUntilFinished / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label, so another code can be requested.
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(true);
                mTvYanzhenma.setText("发送验证码");
            }
        }
    }

}
