/*
 * Second step of changing the phone number: the user enters the new number, requests a code for it
 * and confirms. Both buttons first validate the number with isMobile. Send-code (tag 1) starts the
 * same 60-second countdown as step one, and confirm (tag 2) submits the member id, the new number
 * and the code. On confirm success the server's message is shown and the number is returned under
 * the "phone" extra with RESULT_OK, which ChangePhoneOneAty forwards to its own caller.
 */
package com.alsavo.palmcity.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.http.RegisterLog;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePhoneTwoAty extends BaseAty {
    @Bind(R.id.et_acount)
    EditText etAcount;
    @Bind(R.id.et_yanzhen)
    EditText etYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView tvYanzhenma;
    MyCount mMyCount;
    /**
     * Holds the last number either button read from etAcount; onSuccess puts this value into the
     * result intent.
     */
    private String account;

    @Override
    public int getLayoutId() {
        return R.layout.change_phone_two_aty;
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
        if(mMyCount!=null){
            mMyCount.cancel();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_confirm,R.id.tv_yanzhenma})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm rereads the field before sending, so the returned "phone" is the number
                // submitted even if a code was requested for a different one.
                account = etAcount.getText().toString();
                String verify = etYanzhen.getText().toString();
                account = etAcount.getText().toString();

                // The number is checked before the code, so a bad number combined with an empty
                // code shows only the number message.
                if (!MatchStingUtil.isMobile(account)) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(verify)) {
                    showToast("验证码不能为空");
                    return;
                }
                //修改手机
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Member.class).modifyAccountTwo(UserManger.getM_id(), account, verify), 2);

                break;
            case R.id.tv_yanzhenma:
                account = etAcount.getText().toString();

                if (!MatchStingUtil.isMobile(account)) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                showLoadingDialog("正在发送");
                // Unlike step one, the code goes to the newly typed number, not the stored
                // account.
                doHttp(RetrofitUtils.createApi(RegisterLog.class).sendVerify(account, "bind"), 1);
                break;
        }

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 2:
                //修改手机号码
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // setResult must come before finish so that ChangePhoneOneAty's onActivityResult
                // sees RESULT_OK and this intent.
                Intent mIntent = new Intent();
                mIntent.putExtra("phone", account);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case 1:
                // The timer is reused, and start resets it to the full minute.
                if (mMyCount == null) {
                    mMyCount = new MyCount(60 * 1000, 1000);
                }
                mMyCount.start();
                showToast("发送成功");
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvYanzhenma != null) {
                tvYanzhenma.setEnabled(false);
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
