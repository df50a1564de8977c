// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

import com.and.yzy.frame.application.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Toolkit {

    /** a value of the app's assets/config.properties */
    public static String getConfigProperties(String key) {
        Properties properties = new Properties();
        try (InputStream in = BaseApplication.getContext().getAssets().open("config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            return null;
        }
        return properties.getProperty(key);
    }
}
