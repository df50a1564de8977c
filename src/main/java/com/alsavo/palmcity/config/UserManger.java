/*
 * Persists the signed-in user's data and a few app flags in the SPUtils store named userConfig,
 * creating a fresh SPUtils handle on every call. Each setter writes one key, and the matching
 * getter reads it back with a fixed default when the key is absent. The user record is stored as
 * fastjson text and parsed again on every read.
 */
package com.alsavo.palmcity.config;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.SPUtils;
import com.alsavo.palmcity.bean.UserInfo;

/**
 * 用户信息管理类
 */
public class UserManger extends UserInfoManger {

    public static void setBaiDuLat(String lat) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuLat", lat);
    }

    public static void setBaiDuLon(String lon) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuLon", lon);
    }

    public static String getBaiDuLat() {
        SPUtils spUtils = new SPUtils("userConfig");
        // These fallback coordinates are returned until setBaiDuLat and setBaiDuLon store real
        // values.
        return (String) spUtils.get("BaiDuLat", "39.098411");
    }

    public static String getBaiDuLon() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("BaiDuLon", "117.159644");
    }

    public static void setUserInfo(UserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("userInfo", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo(){
        SPUtils spUtils = new SPUtils("userConfig");
        String userdata = (String) spUtils.get("userInfo", "{}");
        // The stored text is parsed on every call, and with nothing saved the "{}" default gives
        // an object with unset fields rather than null.
        return JSON.parseObject(userdata, UserInfo.class);
    }
    public static String getM_id(){
        // Calls getUserInfo twice, so the record is read and parsed twice per call.
        return getUserInfo()== null ? null : getUserInfo().getM_id();
    }
    public static  void setPwd(String pwd){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("pwd",pwd);
    }

    public  static void setAcount(String acount)
    {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("acount",acount);
    }

    public static String getPwd(){
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("pwd","-1");
    }
    public static String getAcount(){
        SPUtils spUtils = new SPUtils("userConfig");
        return    (String) spUtils.get("acount","");
    }

    public static void setIsSave(boolean save){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("save",save);
    }

    public static boolean getIsSave()
    {
        SPUtils spUtils = new SPUtils("userConfig");
        // The getters cast the stored value, so each key must be written with the type its setter
        // uses; for example, save must hold a Boolean.
        return    (Boolean) spUtils.get("save",false);
    }

    public static String getFirstOpen(){
        SPUtils spUtils = new SPUtils("userConfig");
        // The flag is a String, not a boolean, and the default "1" is returned until setIsFirst
        // writes a value.
        return (String) spUtils.get("isFirst","1");
    }
    public static  void setIsFirst(String isFirst)
    {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isFirst",isFirst);

    }
}
