// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.config;

import com.and.yzy.frame.util.SPUtils;

public class UserInfoManger {

    public static boolean isLogin() {
        return (Boolean) new SPUtils("userConfig").get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils("userConfig").put("isLogin", isLogin);
    }
}
