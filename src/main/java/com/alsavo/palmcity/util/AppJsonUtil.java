package com.alsavo.palmcity.util;

import com.alibaba.fastjson.JSON;
import com.alsavo.palmcity.bean.ResultInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ajson 解析

 */

public class AppJsonUtil {

    /**
     * 解析获取整个结果
     *
     * @param result
     * @return
     */
    public static ResultInfo getResultInfo(String result) {
        // Parses the whole response envelope. The methods below read only its data part.
        return JSON.parseObject(result, ResultInfo.class);
    }


    /**
     * 解析获取Bean对像
     *
     * @param result
     * @return
     */
    public static <T> T getObject(String result, Class<T> clazz) {
        ResultInfo resultInfo = getResultInfo(result);
        // The data part is parsed straight into clazz, with no key lookup.
        return JSON.parseObject(resultInfo.getData(), clazz);
    }

    /**
     * 获取集合对像
     * <p>
     * 把 data 直接解析为list
     *
     * @param result
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> getArrayList(String result, Class<T> clazz) {
        ResultInfo resultInfo = getResultInfo(result);
        return JSON.parseArray(resultInfo.getData(), clazz);
    }

    /**
     * 获取集合对像
     * 传list，通过key解析
     *
     * @param result
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> getArrayList(String result, String key, Class<T> clazz) {
        // Stays null if data is not a JSON object or the key is absent, because the JSONException
        // is caught.
        List<T> list = null;
        try {
            ResultInfo resultInfo = getResultInfo(result);
            JSONObject jsonObject = new JSONObject(resultInfo.getData());
            list = JSON.parseArray(jsonObject.getString(key), clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 获取字段
     *
     * @param result
     * @param key
     * @return
     */
    public static String getString(String result, String key) {
        // Returns this empty string when data cannot be parsed or the key is absent, so callers
        // cannot tell that case apart from an empty value.
        String value = "";

        try {
            ResultInfo resultInfo = getResultInfo(result);
            JSONObject jsonObject = new JSONObject(resultInfo.getData());
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }


}
