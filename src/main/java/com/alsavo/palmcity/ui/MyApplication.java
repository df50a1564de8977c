/*
 * Sets up process-wide services when the application starts: the LitePal database, the
 * customer-service chat SDK with its app key and the chat helper, JPush with debug logging off,
 * and the Baidu map SDK.
 */
package com.alsavo.palmcity.ui;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.and.yzy.frame.application.BaseApplication;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.KefuChat;
import com.alsavo.palmcity.chat.DemoHelper;

import org.litepal.LitePalApplication;

public class MyApplication extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        LitePalApplication.initialize(this);
        String appkey = "YOUR_EASEMOB_APPKEY";
        KefuChat.getInstance().setAppkey(appkey);
        DemoHelper.getInstance().init(this);
        JPushInterface.init(this);     		// 初始化 JPush
        JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
        //初始化百度地图
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed before the base call so that classes in secondary dex files can
        // load before any of them are used.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }
}
