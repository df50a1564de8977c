// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob.chat;

public class KefuChat {
    private static final KefuChat instance = new KefuChat();

    public static KefuChat getInstance() {
        return instance;
    }

    /** Called once as the app starts: the client starts empty (no user, listeners or messages). */
    public void setAppkey(String appkey) {
        KefuChatManager.getInstance().reset();
    }
}
