// Stands in for ShareSDK (cn.sharesdk): plain stand-in (the share service is not rebuilt).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
