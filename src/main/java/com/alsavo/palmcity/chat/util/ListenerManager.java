/*
 * Keeps one shared list of IListener callbacks and delivers each sendBroadCast call to every
 * registered listener, in registration order, synchronously on the calling thread. Listeners
 * register once, receive events, and unregister when done.
 */
package com.alsavo.palmcity.chat.util;

import com.alsavo.palmcity.chat.interfaces.IListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听管理器
 */
public class ListenerManager  {

    public static ListenerManager instance = null;
    /**
     * Iteration walks a snapshot, so a listener may unregister itself inside notifyEvent, while a
     * listener added in the middle of a broadcast misses that broadcast.
     */
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>(); //避免ConcurrentModificationException

    /**
     * 单例模式
     * @return 单例
     */
    public static ListenerManager getInstance() {
        if (instance == null)
            instance = new ListenerManager();
        return instance;
    }

    /**
     * 注册广播
     * @param iListener 接口
     */
    public void registerListener(IListener iListener) {
        //防止重复注册广播
        if (!iListenerList.contains(iListener))
            iListenerList.add(iListener);
    }

    /**
     * 取消注册广播
     * @param iListener 接口
     */
    public void unRegisterListener(IListener iListener) {
        if (iListenerList.contains(iListener))
            iListenerList.remove(iListener);
    }

    /**
     * 发送广播，外部调用
     * @param action 动作名称
     * @param object 对象
     */
    public void sendBroadCast(String action, Object object) {
        // An exception thrown by one listener stops delivery to the listeners after it.
        for (IListener iListener : iListenerList) {
            iListener.notifyEvent(action, object);
        }
    }
}
