package com.alsavo.palmcity.chat.interfaces;

/**
 * 监听接口
 */
public interface IListener {
    /**
     * 监听事件
     */
    void notifyEvent(String action, Object object);
}
