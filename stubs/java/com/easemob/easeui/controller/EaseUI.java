// Stands in for EaseUI of the Easemob chat SDK (com.easemob.easeui): plain stand-in.
package com.easemob.easeui.controller;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.model.EaseNotifier;

public class EaseUI {
    public interface EaseUserInfoProvider {
        void setNickAndAvatar(Context context, EMMessage message, ImageView userAvatarView, TextView usernickView);
    }

    private static final EaseUI instance = new EaseUI();
    private EaseUserInfoProvider userInfoProvider;
    private EaseNotifier notifier;

    public static EaseUI getInstance() {
        return instance;
    }

    /** Must run once (with any context of the app) before getNotifier() is used. */
    public boolean init(Context context) {
        notifier = new EaseNotifier(context.getApplicationContext());
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void setEaseUserInfoProvider(EaseUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public EaseUserInfoProvider getEaseUserInfoProvider() {
        return userInfoProvider;
    }
}
