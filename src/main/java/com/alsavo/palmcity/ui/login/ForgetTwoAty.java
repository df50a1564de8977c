/*
 * Runs the second step of a password reset: the user types a new password twice, and once the
 * checks pass it is sent with the account ForgetFirstAty stored under "acount". A successful reply
 * sets RESULT_OK and finishes, which lets the first step close too.
 */
package com.alsavo.palmcity.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.http.RegisterLog;
import com.alsavo.palmcity.ui.BaseAty;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetTwoAty extends BaseAty {


    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_pwd_r)
    EditText mEtPwdOnce;

    @Override
    public int getLayoutId() {
        return R.layout.forget_two_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_finish, R.id.tv_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {

            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_commit:
                // Both entries must reach 6 characters after trimming before they are compared, so
                // "12345 " fails as 5 characters.
                if (mEtPwd.getText().toString().trim().length() < 6) {
                    showToast("密码至少6位数");
                    mEtPwd.requestFocus();
                    return;
                }
                if (mEtPwdOnce.getText().toString().trim().length() < 6) {
                    showToast("确认密码至少6位数");
                    mEtPwdOnce.requestFocus();
                    return;
                }
                // The comparison uses trimmed text, so "abcdef" and "abcdef " count as the same
                // password.
                if (!mEtPwdOnce.getText().toString().trim().equals(mEtPwd.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    mEtPwdOnce.requestFocus();
                    return;
                }
                showLoadingDialog("null");
                // The password is sent trimmed, as the checks above and the login read it.
                doHttp(RetrofitUtils.createApi(RegisterLog.class).resetPasswordTwo(getIntent().getStringExtra("acount"), mEtPwd.getText().toString().trim()),1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what){
            case 1:
                // what 1 is the only request this screen sends.
                showToast("修改成功");

                setResult(RESULT_OK);
                finish();
                break;

        }
        super.onSuccess(result, call, response, what);
    }
}
