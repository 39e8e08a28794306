/*
 * Keeps one process-wide list of activities in push order and finishes groups of them from the top
 * down.
 */
package com.bralaren.framework.manager;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Stack of the open activities, bottom first: an activity is pushed when created and popped when
 * destroyed.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    public static ActivityManager get() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        // Removing first keeps each activity in the list once and moves an activity pushed again
        // to the top.
        activities.remove(activity);
        activities.add(activity);
    }

    public void popupActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void popupAllActivity() {
        finishBelow(activities.size());
    }

    /**
     * 关闭activity之前打开的所有Activity
     */
    public void popupAllActivityBeforeThis(Activity activity) {
        // An activity that is not in the list gives index -1, and then nothing is finished.
        finishBelow(activities.indexOf(activity));
    }

    /**
     * 关闭最近打开的cls类型Activity之前的所有Activity
     */
    public void popupAllActivityBeforeThis(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // This matches the exact class only, so an instance of a subclass does not count.
            if (activities.get(i).getClass() == cls) {
                finishBelow(i);
                return;
            }
        }
    }

    private void finishBelow(int index) {
        // For the stack [A, B, C] and index 2, B and then A are removed and finished. Going
        // downward keeps the lower indices valid while removing.
        for (int i = index - 1; i >= 0; i--) {
            activities.remove(i).finish();
        }
    }
}
