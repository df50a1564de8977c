// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat client: login (any non-empty account and password), conversations kept in memory, and
 * the connection and event listeners. notifyDisconnected, notifyNewMessage and
 * notifyOfflineMessages are the service's side, for tests to play it.
 */
public class KefuChatManager {
    private static final KefuChatManager instance = new KefuChatManager();

    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<>();
    private final Map<String, List<EMMessage>> conversations = new HashMap<>();
    private volatile String currentUser;

    public static KefuChatManager getInstance() {
        return instance;
    }

    /** Answers on a new thread: onSuccess when both are non-empty, else onError. */
    public void login(final String user, final String pwd, final EMCallBack callback) {
        // The outcome depends only on whether user and pwd are empty; the Easemob SDK checks the
        // pair against its server.
        new Thread() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                    callback.onError(202, "invalid user or password");
                } else {
                    currentUser = user;
                    callback.onSuccess();
                }
            }
        }.start();
    }

    synchronized void reset() {
        connectionListeners.clear();
        eventListeners.clear();
        conversations.clear();
        currentUser = null;
    }

    public void logout() {
        currentUser = null;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Empty body: conversations exist only in memory for the life of the process, whereas the SDK
     * loads them from its local storage.
     */
    public void loadAllConversations() {
    }

    /** The messages exchanged with user, oldest first. */
    public synchronized List<EMMessage> getConversation(String user) {
        List<EMMessage> list = conversations.get(user);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<EMMessage>());
            conversations.put(user, list);
        }
        return list;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }

    public void bindChatUI(String toUser) {
    }

    public void unBind() {
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void notifyDisconnected(int error) {
        List<EMConnectionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(connectionListeners);
        }
        for (EMConnectionListener listener : copy) {
            listener.onDisconnected(error);
        }
    }

    /** A message arrives from message.getFrom(). */
    public void notifyNewMessage(EMMessage message) {
        getConversation(message.getFrom()).add(message);
        deliver(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
    }

    /** Messages that waited while the user was offline arrive. */
    public void notifyOfflineMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            getConversation(message.getFrom()).add(message);
        }
        deliver(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, messages));
    }

    private void deliver(EMNotifierEvent event) {
        List<Map.Entry<EMEventListener, List<EMNotifierEvent.Event>>> copy;
        synchronized (this) {
            copy = new ArrayList<>(eventListeners.entrySet());
        }
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : copy) {
            if (e.getValue().contains(event.getEvent())) {
                e.getKey().onEvent(event);
            }
        }
    }
}
