// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
