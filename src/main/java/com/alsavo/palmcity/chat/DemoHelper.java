package com.alsavo.palmcity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.KefuChatManager;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.model.EaseNotifier;
import com.alsavo.palmcity.config.AppConfig;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.event.LoginEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信帮助类: the chat account of the user, the message notifier and the foreground activities.
 */
public class DemoHelper {

    private static DemoHelper instance;
    private Context appContext;
    private String currentUserName;
    private String currentPassword;
    private List<Activity> activityList = new ArrayList<>();

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        EaseUI.getInstance().init(appContext);
        KefuChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                // -1023: the account was removed; -1014: it logged in on another device.
                if (error == -1023 || error == -1014) {
                    UserManger.setIsLogin(false);
                    appContext.sendBroadcast(new Intent(AppConfig.ACTION_LOGOUT));
                    if (error == -1014) {
                        EventBus.getDefault().post(new LoginEvent());
                    }
                }
            }
        });
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public boolean isLoggedIn() {
        return KefuChatManager.getInstance().isLoggedIn();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        KefuChatManager.getInstance().logout();
        currentUserName = null;
        currentPassword = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }
}
