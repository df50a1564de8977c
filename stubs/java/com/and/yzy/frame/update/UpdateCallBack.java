// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.update;

public interface UpdateCallBack {
    void onError();

    void isUpdate(String versionName);

    void isNoUpdate();
}
