// Stands in for the Baidu map SDK (com.baidu.mapapi): plain stand-in (the map host is not rebuilt).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
