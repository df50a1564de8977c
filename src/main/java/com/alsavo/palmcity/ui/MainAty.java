/*
 * Hosts the app's four bottom tabs in a pager, keeps the checked radio button and the visible page
 * in step, and allows the last tab only after login. initData starts an update check, registers
 * for EventBus and for the login and logout broadcasts, builds the fragments and adds a chat
 * connection listener, and onDestroy undoes these registrations. Between onResume and onStop the
 * screen sits on the chat helper's activity stack and passes new and offline chat messages to the
 * helper's notifier. checkid carries the selected tab between these steps.
 */
package com.alsavo.palmcity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.and.yzy.frame.update.AppUpdateUtil;
import com.and.yzy.frame.update.UpdateCallBack;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.other.CustomViewPager;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.KefuChatManager;
import com.orhanobut.logger.Logger;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.chat.DemoHelper;
import com.alsavo.palmcity.config.AppConfig;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.event.LoginEvent;
import com.alsavo.palmcity.ui.find.FindFgt;
import com.alsavo.palmcity.ui.index.IndexFgt;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.message.ChatAty;
import com.alsavo.palmcity.ui.mine.MineFgt;
import com.alsavo.palmcity.ui.order.OrderFgt;
import com.alsavo.palmcity.util.SaveDrawale;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;

/**
 * 主页
 */
@SuppressWarnings("unchecked")
public class MainAty extends BaseAty implements EMEventListener {


    /**
     * Time in milliseconds of the back press that last showed the exit hint. It starts at zero, so
     * the first press always shows the hint.
     */
    private long oldTime;
    /**
     * Id of the tab whose page is shown. onResume checks it again, so if the mine tab was tapped
     * while logged out, the previous tab is checked again on return.
     */
    private int checkid;
    @Bind(R.id.view_pager)
    CustomViewPager viewPager;
    @Bind(R.id.rb_index)
    RadioButton rbIndex;
    @Bind(R.id.rb_order)
    RadioButton rbOrder;
    @Bind(R.id.rb_find)
    RadioButton rbFind;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    @Bind(R.id.rg_mian)
    RadioGroup rgMian;
    /**
     * Fragments in tab order, served by the adapter, so pages 0 to 3 match the cases in the check
     * listener.
     */
    private List<BaseFgt> list;
    private LoginReceiver loginReceiver;
    private LogoutReceiver logoutReceiver;


    @Override
    public int getLayoutId() {
        return R.layout.main_aty;
    }

    @Override
    public boolean setIsInitRequestData() {
        return false;
    }

    @Override
    public void initData() {
        //版本更新
        FormBody formBody = new FormBody.Builder().build();
        // The update check posts an empty form body, and this screen adds no handling of its own
        // to any of the three outcomes.
        AppUpdateUtil updateUtil = new AppUpdateUtil(this, "http://www.app-server.example/index.php/Api/Upgrade/upgrade", formBody);
        updateUtil.checkUpdate(new UpdateCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void isUpdate(String result) {

            }

            @Override
            public void isNoUpdate() {

            }
        });


        // Registering here lets onEventMainThread receive LoginEvent posts; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        // Both receivers are registered at run time, so they only receive broadcasts while this
        // activity exists and are unregistered in onDestroy.
        logoutReceiver = new LogoutReceiver();
        IntentFilter intentFilter01 = new IntentFilter(AppConfig.ACTION_LOGOUT);
        this.registerReceiver(logoutReceiver, intentFilter01);
        loginReceiver = new LoginReceiver();
        IntentFilter intentFilter02 = new IntentFilter(AppConfig.ACTION_LOGIN);
        this.registerReceiver(loginReceiver, intentFilter02);

        list = new ArrayList<>();
        list.add(new IndexFgt());
        list.add(new OrderFgt());
        list.add(new FindFgt());
        list.add(new MineFgt());
        checkid = R.id.rb_index;
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainFragmentAdapter);
        // With four tabs, a limit of 3 keeps every other page alive next to the current one, so
        // switching tabs does not destroy any fragment.
        viewPager.setOffscreenPageLimit(3);

        rgMian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_index:
                        viewPager.setCurrentItem(0);
                        checkid = R.id.rb_index;
                        break;
                    case R.id.rb_order:
                        viewPager.setCurrentItem(1);
                        checkid = R.id.rb_order;
                        break;
                    case R.id.rb_find:
                        viewPager.setCurrentItem(2);
                        checkid = R.id.rb_find;
                        break;
                    case R.id.rb_mine:
                        if (UserManger.isLogin()) {
                            viewPager.setCurrentItem(3);
                            checkid = R.id.rb_mine;
                        }
                        break;

                }
            }

        });

        // The listener is kept in a field so that onDestroy can remove this same instance from the
        // chat manager.
        connectionListener = new MyConnectionListener();
        KefuChatManager.getInstance().addConnectionListener(connectionListener);
        //将分享消息的图片保存到本地
        if (!SaveDrawale.isSaveLogo()) {
            // The logo is saved on a background thread to keep the file write off the UI thread,
            // and the save is skipped once isSaveLogo reports that it is already stored.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    SaveDrawale.saveDrawable(MainAty.this, R.mipmap.logo, "share_logo");
                }
            }.start();
        } else {
            Log.i("result", "已保存");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rgMian.check(checkid);
        // The push here is paired with the pop in onStop, which limits both the activity stack
        // entry and the chat event subscription to the time the screen is visible.
        DemoHelper.getInstance().pushActivity(this);

        KefuChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{
                        EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage

                });

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.rb_mine})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.rb_mine:
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                }
                break;


        }
    }


    public void onEventMainThread(LoginEvent event) {//在其他地方登陆
        new MaterialDialog(this).setMDMessage("账号已在别处登录").show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        if (connectionListener != null) {
            KefuChatManager.getInstance().removeConnectionListener(connectionListener);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        long newtime = System.currentTimeMillis();
        // A second press within 3000 ms of the press that showed the hint exits the app, and any
        // later press shows the hint again and starts a new window. For example, a press at 10000
        // ms shows the hint, and a press at 12500 ms exits because 2500 is not greater than 3000.
        if (newtime - oldTime > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {
            setHasAnimiation(false);
            AppManger.getInstance().AppExit(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    protected void onStop() {
        super.onStop();
        DemoHelper.getInstance().popActivity(this);
        KefuChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // A new message arrives as one EMMessage and offline messages arrive as a list, so each
        // case casts the event data to match before passing it to the notifier.
        switch (event.getEvent()) {
            case EventNewMessage:   //普通消息
            {
                EMMessage message = (EMMessage) event.getData();
                //提示新消息
                DemoHelper.getInstance().getNotifier().onNewMsg(message);

                break;
            }

            case EventOfflineMessage: {
                List<EMMessage> rmsgs = (List<EMMessage>) event.getData();
                DemoHelper.getInstance().getNotifier().onNewMesg(rmsgs);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stays null until initData runs, which is why onDestroy checks it before removing it.
     */
    private MyConnectionListener connectionListener = null;


    /**
     * Pages come from list by position and the page count follows its size, so a new tab needs a
     * fragment in list and a case in the check listener.
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConfig.ACTION_LOGOUT)) {


                // checkid is reset along with the radio button so that a later onResume restores
                // the first tab instead of the mine tab.
                checkid = R.id.rb_index;
                rgMian.check(R.id.rb_index);


            }
        }
    }

    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConfig.ACTION_LOGIN)) {

                Set<String> set = new HashSet<>();
                // The user id is used both as the alias and as the only tag, so pushes can address
                // this user by either one.
                set.add("" + UserManger.getM_id());
                //  调用JPush API设置Alias
                JPushInterface.setAliasAndTags(MainAty.this, "" + UserManger.getM_id(), set, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        Logger.v("code==" + code);
                    }
                });
            }
        }
    }


    public class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Both listed codes take the same path: log out through the helper, then
                    // finish the chat screen if one is open. Any other code does nothing.
                    if (error == -1023) {
                        // 显示帐号已经被移除
                        DemoHelper.getInstance().logout(true, null);

                        if (ChatAty.activityInstance != null) {
                            ChatAty.activityInstance.finish();
                        }

                    } else if (error == -1014) {
                        // 显示帐号在其他设备登录
                        DemoHelper.getInstance().logout(true, null);
                        if (ChatAty.activityInstance != null) {
                            ChatAty.activityInstance.finish();

                        }
                    }
                }
            });
        }
    }
}
