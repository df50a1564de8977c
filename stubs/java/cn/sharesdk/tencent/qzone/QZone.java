// Stands in for ShareSDK (cn.sharesdk): plain stand-in (the share service is not rebuilt).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
