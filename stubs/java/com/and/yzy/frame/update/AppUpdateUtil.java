// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.util.RetrofitUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts the form to the upgrade URL and compares the reply's data.version with the app's
 * versionName. The callbacks run on a background thread. A newer version is offered in a dialog
 * whose 立即更新 opens the reply's download url.
 */
public class AppUpdateUtil {
    private final Context context;
    private final Context owner;
    private final String url;
    private final RequestBody body;

    public AppUpdateUtil(Context context, String url, RequestBody body) {
        this.context = context.getApplicationContext();
        this.owner = context;
        this.url = url;
        this.body = body;
    }

    public void checkUpdate(final UpdateCallBack callBack) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String version;
                final String link;
                try {
                    Request request = new Request.Builder().url(url).post(body).build();
                    JSONObject reply = JSON.parseObject(RetrofitUtils.client().newCall(request).execute().body().string());
                    if (reply.getIntValue("code") != 200) {
                        throw new IllegalStateException(reply.getString("message"));
                    }
                    version = reply.getJSONObject("data").getString("version");
                    link = reply.getJSONObject("data").getString("url");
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
                    final String name = version;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(owner).setTitle("发现新版本 " + name).setNegativeButton("以后再说", null)
                                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                                        }
                                    }).show();
                        }
                    });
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
