// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The stack of open activities (BaseFrameAty adds and removes itself). */
public class AppManger {
    private static final AppManger instance = new AppManger();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManger getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // entries left from an earlier Application instance (a restarted process) are dropped
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getApplication() != activity.getApplication()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean isAddActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void AppExit(Context context) {
        killAllActivity();
    }
}
