// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
