/*
 * First step of changing the account's phone number, which proves control of the current number
 * before a new one is entered. Tapping the send-code text requests a code for the stored account
 * (tag 1), and success starts a 60-second countdown that disables that text. Tapping commit sends
 * the typed code (tag 2), and success opens ChangePhoneTwoAty with request code 100. When that
 * second screen returns RESULT_OK, its intent becomes this screen's result and this screen closes;
 * onDestroy cancels the countdown.
 */
package com.alsavo.palmcity.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.http.RegisterLog;
import com.alsavo.palmcity.ui.BaseAty;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePhoneOneAty extends BaseAty {
    @Bind(R.id.iv_finish)
    ImageView ivFinish;
    @Bind(R.id.tv_acount)
    TextView tvAcount;
    @Bind(R.id.et_yanzhen)
    EditText etYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView tvYanzhenma;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    MyCount mMyCount;
    @Override
    public int getLayoutId() {
        return R.layout.change_phone_one_aty;
    }

    @Override
    public void initData() {
        // The account shown here is the same one btnClick sends the code to and submits with the
        // code.
        tvAcount.setText(UserManger.getUserInfo().getAccount());
    }

    @Override
    public void requestData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMyCount!=null){
            // Stops pending ticks once the activity is gone; without this the timer would keep
            // firing for the rest of the minute.
            mMyCount.cancel();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_commit,R.id.tv_yanzhenma})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_yanzhenma:
                showLoadingDialog("正在发送");
                doHttp(RetrofitUtils.createApi(RegisterLog.class).sendVerify(UserManger.getUserInfo().getAccount(), "bind"), 1);
                break;
            case R.id.tv_commit:
                String verify = etYanzhen.getText().toString();
                // Only emptiness is checked here; any other value is sent as typed.
                if (TextUtils.isEmpty(verify)) {
                    showToast("请输入验证码");
                    return;
                }
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Member.class).modifyAccountOne(UserManger.getUserInfo().getAccount(), verify), 2);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // One timer is created lazily and reused. Calling start again restarts it from the
                // full 60 seconds rather than adding a second timer.
                if(mMyCount==null){
                    mMyCount = new MyCount(60 * 1000, 1000);
                }
                mMyCount.start();
                showToast("发送成功");
                break;
            case 2:
                //修改手机第一步成功
                startActivityForResult(ChangePhoneTwoAty.class,null,100);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed second step passes its data, including the new "phone" extra, back to
        // this screen's caller.
        if(requestCode==100&&resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guards against the field having been cleared by unbind while the timer is still
            // running.
            if (tvYanzhenma != null) {
                tvYanzhenma.setEnabled(false);
                // Integer division floors the remaining time: 59400 ms shows "59  s" and 999 ms
                // shows "0  s".
                tvYanzhenma.setText(millisUntilFinished / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            if (tvYanzhenma != null) {
                tvYanzhenma.setEnabled(true);
                tvYanzhenma.setText("发送验证码");
            }
        }
    }
}
