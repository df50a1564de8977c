/*
 * Changes the signed-in member's password. The commit button trims all three fields and checks
 * them in a fixed order, showing a message and focusing a field on the first failure. Only when
 * every check passes are the old and new passwords sent with the member id (tag 0). onSuccess then
 * shows the server's message and closes the screen.
 */
package com.alsavo.palmcity.ui.mine;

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
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePwdAty extends BaseAty {

    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_r)
    EditText etPwdR;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.iv_finish)
    ImageView ivFinish;

    @Override
    public int getLayoutId() {
        return R.layout.change_pwd_aty;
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
            case R.id.tv_commit:
                // Trimming means surrounding spaces are neither counted nor sent: "  12345 "
                // becomes "12345" and fails the six-character rule.
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etPwd.getText().toString().trim();
                String newRePwd = etPwdR.getText().toString().trim();

                // The old password only has to be non-empty; whether it is correct is left to the
                // request.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入原密码");
                    etOldPwd.requestFocus();
                    return;
                }
                if (newPwd.length() < 6) {
                    showToast("密码至少6位数");
                    etPwd.requestFocus();
                    return;
                }
                if (newRePwd.length() < 6) {
                    showToast("确认密码至少6位数");
                    etPwdR.requestFocus();
                    return;
                }
                // Reached only when both new passwords are at least six characters. A mismatch
                // such as "123456" against "123457" refocuses the first new-password field.
                if (!newPwd.equals(newRePwd)) {

                    showToast("两次输入的密码不一致");
                    etPwd.requestFocus();
                    return;
                }
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Member.class).modifyPassword(UserManger.getM_id(), oldPwd, newPwd), 0);
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Only tag 0 is handled here; super.onSuccess still runs for every tag.
        if(what==0){
            //修改密码
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
