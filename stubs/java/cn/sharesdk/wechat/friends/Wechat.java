// Stands in for ShareSDK (cn.sharesdk): plain stand-in (the share service is not rebuilt).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
