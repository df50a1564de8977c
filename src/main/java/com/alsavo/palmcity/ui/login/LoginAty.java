/*
 * Login activity: checks the phone-number account and password, posts them to the login API, then
 * logs into the Easemob customer-service chat with credentials from the server's reply. Success
 * flows through the stored UserInfo, a chat login and then either a return to MainAty or a fresh
 * start of it. Register, opened for result, can finish this screen in turn. The loading dialog
 * shown before the request is dismissed only in the chat login's success or error callbacks.
 */
package com.alsavo.palmcity.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.KefuChatManager;
import com.orhanobut.logger.Logger;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.chat.DemoHelper;
import com.alsavo.palmcity.config.AppConfig;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.RegisterLog;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LoginAty extends BaseAty {

    @Bind(R.id.et_acount)
    EditText mTvAcount;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * The checks run in order: empty account, then mobile format, then empty password, and they
     * stop at the first failure. That failing field takes focus.
     */
    @Override
    @OnClick({R.id.tv_commit,R.id.tv_forget_pwd,R.id.tv_regist})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()){
            case R.id.tv_commit:
                // The raw text is tested for emptiness. The mobile check and the request itself
                // use the trimmed text.
                if(mTvAcount.getText().toString().equals("")){
                    showToast("账号不能为空!");
                    mTvAcount.requestFocus();
                }else if(!MatchStingUtil.isMobile(mTvAcount.getText().toString().trim())){
                    showToast("账号格式不正确!");
                    mTvAcount.requestFocus();
                }else if(mEtPwd.getText().toString().equals("")){
                    showToast("密码不能为空!");
                    mEtPwd.requestFocus();
                }else {
                    showLoadingDialog(null);
                    // Request id 1 is passed, but onSuccess handles every response the same way
                    // without reading the id.
                    doHttp(RetrofitUtils.createApi(RegisterLog.class).Login(mTvAcount.getText().toString().trim(),mEtPwd.getText().toString().trim()),1);
                }
                break;
            case R.id.tv_regist://注册
                // Request code 1 pairs with onActivityResult. A RESULT_OK from registration closes
                // the login screen too.
                startActivityForResult(RegistAty.class,null,1);
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(ForgetFirstAty.class,null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OK result is passed on to whatever opened this screen before it closes.
        if(requestCode==1&&resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess(String jsonInfo, Call<ResponseBody> call, Response<ResponseBody> response, int id) {
        // The parsed user is stored through UserManger before the chat login, so it is kept even
        // when the chat login then fails.
        UserInfo info=AppJsonUtil.getObject(jsonInfo,UserInfo.class);
        UserManger.setUserInfo(info);
        loginHuanxinServer(info.getEasemob_account(),info.getEasemob_password());
    }

    /**
     * 登录环信账号
     */
    public void loginHuanxinServer(final String uname, final String upwd) {
        // The UI work in both callbacks is posted with runOnUiThread.
        KefuChatManager.getInstance().login(uname, upwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The chat name and password are saved on DemoHelper before conversations load.
                DemoHelper.getInstance().setCurrentUserName(uname);
                DemoHelper.getInstance().setCurrentPassword(upwd);
                try {
                    // If loading conversations throws, the login fails as a chat login error does,
                    // before the login broadcast and before the login flag is set.
                    KefuChatManager.getInstance().loadAllConversations();
                } catch (Exception e) {
                    e.printStackTrace();
                    // This calls the callback's own onError, so the user sees the same "login
                    // failed" toast and cleanup.
                    onError(-1, e.getMessage());
                    return;
                }
                // The login is announced by broadcast before UserManger's logged-in flag is set.
                Intent intent = new Intent(AppConfig.ACTION_LOGIN);
                sendBroadcast(intent);
                UserManger.setIsLogin(true);
                // If MainAty is already among the tracked activities, this screen just returns OK
                // to its caller. Otherwise it starts MainAty without the transition animation.
                if(AppManger.getInstance().isAddActivity(MainAty.class)){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    setHasAnimiation(false);
                    startActivity(MainAty.class,null);
                    finish();
                }
                // The toast and dialog cleanup run after finish() has been called. They are queued
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("登录成功");
                        dismissLoadingDialog();
                        dismissLoadingContentDialog();
                        hideNetWorkErrorPage();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The chat error code and message are only logged. The user sees a generic
                        // failure toast.
                        Logger.v("code=="+code+";message"+message);
                        showToast("登录失败");
                        dismissLoadingDialog();
                        dismissLoadingContentDialog();
                        hideNetWorkErrorPage();
                    }
                });
            }
        });
    }
}
