/*
 * Second registration step: the user types a password twice, and the screen submits it with the
 * account read from the intent extra "acount". btnClick validates the input and sends request 1
 * through doHttp. onSuccess parses the returned UserInfo, stores it in UserManger and passes its
 * chat account and password to loginHuanxinServer. That method logs into the Easemob chat SDK. On
 * success it loads local conversations, broadcasts ACTION_LOGIN, marks the user logged in and
 * leaves for MainAty. The loading dialog opened in btnClick stays up until one of the SDK
 * callbacks closes it.
 */
package com.alsavo.palmcity.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.AppManger;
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

public class RegistTwoAty extends BaseAty {

	@Bind(R.id.et_pwd)
	EditText mEtPwd;
	@Bind(R.id.et_pwd_r)
	EditText mEtPwdOnce;

	@Override
	public int getLayoutId() {
		return R.layout.regist_two_layout;
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	public void requestData() {
		
	}
	
	@OnClick({R.id.tv_commit, R.id.iv_finish})
	public void btnClick(View view){
		super.btnClick(view);
		// The checks run in order and stop at the first failure, which shows a toast and focuses
		// the failing field. Only when both entries are at least six characters and equal does the
		// request go out.
		switch (view.getId()) {
		case R.id.tv_commit:
			// Length checks, the match check and the password sent all use trimmed text.
			if (mEtPwd.getText().toString().trim().length()<6) {
				showToast("密码至少6位数");
				mEtPwd.requestFocus();
			}else if (mEtPwdOnce.getText().toString().trim().length()<6) {
				showToast("确认密码至少6位数");
				mEtPwdOnce.requestFocus();
			}else if (!mEtPwdOnce.getText().toString().trim().equals(mEtPwd.getText().toString().trim())) {
				showToast("两次输入的密码不一致");
				mEtPwdOnce.requestFocus();
			}else {
				showLoadingDialog("注册中");
				// The 1 passed to doHttp is the tag that onSuccess switches on.
				doHttp(RetrofitUtils.createApi(RegisterLog.class).registerTwo(getIntent().getStringExtra("acount")
						,mEtPwd.getText().toString().trim()),1);
			}
			break;
		case R.id.iv_finish:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
		switch (what) {
		case 1:
			Logger.json(result);
			UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
			UserManger.setUserInfo(userInfo);
			loginHuanxinServer(userInfo.getEasemob_account(),userInfo.getEasemob_password());
			break;
		default:
			break;
		}
	}

	/**登录环信*/
	public void loginHuanxinServer(final String uname, final String upwd) {
		// 调用sdk登陆方法登陆聊天服务器
		KefuChatManager.getInstance().login(uname, upwd,
				new EMCallBack() {

					// The chat name and password are kept in DemoHelper before conversations load.
					// If loading throws, the method returns before the broadcast, the logged-in
					// flag and navigation.
					@Override
					public void onSuccess() {
						// 登陆成功，保存用户名密码
						DemoHelper.getInstance().setCurrentUserName(uname);
						DemoHelper.getInstance().setCurrentPassword(upwd);
						try {
							// 加载所有本地会话
							KefuChatManager.getInstance().loadAllConversations();
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						
						Intent intent = new Intent(AppConfig.ACTION_LOGIN);
				        sendBroadcast(intent);
				         
				        UserManger.setIsLogin(true);
						// If MainAty is already in AppManger's stack, this screen sets RESULT_OK
						// and closes back to it. Otherwise it opens MainAty without transition
						// animation and then closes.
						if (AppManger.getInstance().isAddActivity(MainAty.class)) {
							setResult(RESULT_OK);
							finish();
						}else {
							setHasAnimiation(false);
							startActivity(MainAty.class, null);
							finish();
						}
						
						// This is queued after finish() has been requested, and it closes the
						// dialog opened by btnClick and shows the success toast.
						runOnUiThread(new Runnable() {  
							@Override
							public void run() {
									showToast("注册成功");
									dismissLoadingDialog();
									dismissLoadingContentDialog();
									hideNetWorkErrorPage();
								}  
							} );  
					}

					@Override
					public void onProgress(int progress, String status) {
					}

					// A failed chat login leaves the UserInfo already saved by onSuccess in place
					// and keeps this screen open. Only the dialogs and the error page are cleared.
					@Override
					public void onError(int code, String message) {
						runOnUiThread(new Runnable() {  
							@Override
							public void run() {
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
