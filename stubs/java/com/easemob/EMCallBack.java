// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
