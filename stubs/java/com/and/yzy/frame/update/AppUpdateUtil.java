// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.update;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.util.RetrofitUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts the form to the upgrade URL and compares the reply's data.version with the app's
 * versionName. The callbacks run on a background thread (SettingAty wraps its toast in
 * Looper.prepare()/loop(), which the main thread does not allow).
 */
public class AppUpdateUtil {
    private final Context context;
    private final String url;
    private final RequestBody body;

    public AppUpdateUtil(Context context, String url, RequestBody body) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.body = body;
    }

    public void checkUpdate(final UpdateCallBack callBack) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String version;
                try {
                    Request request = new Request.Builder().url(url).post(body).build();
                    JSONObject reply = JSON.parseObject(RetrofitUtils.client().newCall(request).execute().body().string());
                    if (reply.getIntValue("code") != 200) {
                        throw new IllegalStateException(reply.getString("message"));
                    }
                    version = reply.getJSONObject("data").getString("version");
                    String mine = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (compare(version, mine) <= 0) {
                        version = null;
                    }
                } catch (Exception e) {
                    callBack.onError();
                    return;
                }
                if (version != null) {
                    callBack.isUpdate(version);
                } else {
                    callBack.isNoUpdate();
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
