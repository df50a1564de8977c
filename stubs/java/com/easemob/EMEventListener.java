// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
