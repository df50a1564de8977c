// Stands in for ShareSDK (cn.sharesdk): plain stand-in (the share service is not rebuilt).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
