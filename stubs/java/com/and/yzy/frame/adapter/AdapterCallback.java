// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.adapter;

import android.os.Bundle;

public interface AdapterCallback {
    void adapterstartActivity(Class<?> className, Bundle options);

    void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode);

    void adapterInfotoActiity(Object data, int what);
}
