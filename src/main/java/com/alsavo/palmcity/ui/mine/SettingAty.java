/*
 * Settings screen that shows the on-disk cache size, clears caches, shows the customer-service
 * number, checks for app updates and signs the user out. initData sets up the toolbar and the
 * cache label. requestData asks for the service line with request code 1, and onSuccess stores the
 * number in phone for the contact dialog. btnClick, reached through the bound click listeners,
 * dispatches each tapped id to its action. Clearing the cache and logging out both ask for
 * confirmation in a MaterialDialog first.
 */
package com.alsavo.palmcity.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.update.AppUpdateUtil;
import com.and.yzy.frame.update.UpdateCallBack;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.FileUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.chat.DemoHelper;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Article;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设置界面
 */
public class SettingAty extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.relatly_clear_cache)
    RelativeLayout relatlyClearCache;
    @Bind(R.id.relatly_aboutme)
    RelativeLayout relatlyAboutme;
    @Bind(R.id.tv_kefu_phone)
    TextView tvKefuPhone;
    @Bind(R.id.relatly_kefu)
    RelativeLayout relatlyKefu;
    @Bind(R.id.tv_update)
    TextView tvUpdate;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Service phone number taken from the last reply. It stays null until onSuccess runs, so a tap
     * before then shows the no-number toast.
     */
    private String phone;

    @Override
    public int getLayoutId()
    {
        return R.layout.setting_aty;
    }

    @Override
    public void initData()
    {
        initToolbar(toolbar, "设置");
        // The size is shown as returned with an M suffix appended. clearCache uses the same
        // directory and size call to decide whether there is anything to clear.
        double size = FileUtils.getFileOrFilesSize("/sdcard/yzy/PalmCity/", 3);
        tvCache.setText(size + "M");
    }

    @Override
    public void requestData()
    {
        Article api = RetrofitUtils.createApi(Article.class);
        // onSuccess does not check request code 1; it reads service_line from any successful
        // reply.
        doHttp(api.serviceLine(), 1);
    }

    @OnClick({R.id.relatly_clear_cache, R.id.relatly_aboutme, R.id.relatly_kefu, R.id
            .rl_update, R.id.tv_facebook,R.id.tv_logout})
    @Override
    public void btnClick(View view)
    {
        super.btnClick(view);
        switch (view.getId())
        {
            case R.id.relatly_clear_cache:
                clearCache();
                break;
            case R.id.relatly_aboutme:
                startActivity(AboutUsAty.class, null);
                break;
            case R.id.relatly_kefu://联系客服
                // TextUtils.isEmpty covers both a null number, before the reply arrives, and an
                // empty value from the reply.
                if (TextUtils.isEmpty(phone))
                {
                    showToast("暂无客服电话");
                } else
                {
                    new MaterialDialog(this)
                            .setMDNoTitle(true)
                            .setMDMessage("客服电话：   " + phone)
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick()
                                {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still has to place the call.
                                    Intent intent = new Intent("android.intent.action.DIAL",
                                            Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.rl_update: {//更新
                // An empty form body is sent, so the update check carries no parameters from this
                // screen.
                FormBody formBody = new FormBody.Builder().build();
                AppUpdateUtil updateUtil = new AppUpdateUtil(this,
                        "https://update-server.example/index.php/Api/Upgrade/upgrade", formBody);
                updateUtil.checkUpdate(new UpdateCallBack() {
                    @Override
                    public void onError()
                    {

                    }

                    @Override
                    public void isUpdate(String versionName)
                    {

                    }

                    @Override
                    public void isNoUpdate()
                    {
                        // The toast is posted through runOnUiThread so it shows on the main
                        // thread, whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                showToast("已是最新版");
                            }
                        });
                    }
                });
                break;
            }
            case R.id.tv_facebook:
                startActivity(FaceBookAty.class, null);
                break;
            case R.id.tv_logout://退出登录
                new MaterialDialog(this).setMDMessage("是否立即退出登录?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick()
                            {
                                // The login flag is cleared and DemoHelper logs out before
                                // AppManger closes the tracked activities. The login screen is
                                // started last, so it opens with the user already marked as signed
                                // out.
                                UserManger.setIsLogin(false);
                                DemoHelper.getInstance().logout(false,null);
                                AppManger.getInstance().killAllActivity();
                                startActivity(LoginAty.class, null);
                            }
                        }).show();
                break;
        }
    }

    /**
     * 清空缓存
     */
    private void clearCache()
    {
        // A size of exactly zero means there is nothing to clear, and only a toast is shown;
        // otherwise the user must confirm first.
        if (FileUtils.getFileOrFilesSize("/sdcard/yzy/PalmCity/", 3) == 0)
        {
            showToast("暂无缓存数据");
        } else
        {
            new MaterialDialog(this).setMDMessage("是否立即清除缓存数据?")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick()
                        {
                            try
                            {
                                // Fresco's memory and disk caches are cleared along with the files
                                // under the cache directory.
                                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                imagePipeline.clearCaches();

                                FileUtils.delAllFile("/sdcard/yzy/PalmCity/");
                                // The label reset and the success toast run only if nothing above
                                // threw. On an exception, the stack trace is printed and the label
                                // keeps its old size.
                                tvCache.setText("0M");
                                showToast("清除成功");
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void onSuccess(String json, Call<ResponseBody> call, Response<ResponseBody>
            response, int requstCode)
    {
        // Any successful reply sets phone, whatever its request code, before the superclass
        // handler runs.
        phone = AppJsonUtil.getString(json, "service_line");
        super.onSuccess(json, call, response, requstCode);
    }
}
