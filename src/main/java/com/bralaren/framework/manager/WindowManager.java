/*
 * Reads the screen size and the status bar height from the application's resources on each call,
 * without caching the values.
 */
package com.bralaren.framework.manager;

import android.content.res.Resources;

import com.bralaren.framework.BaseApplication;

/**
 * 屏幕尺寸
 */
public class WindowManager {
    private static final WindowManager instance = new WindowManager();

    public static WindowManager get() {
        return instance;
    }

    public int getScreenWidth() {
        return BaseApplication.get().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return BaseApplication.get().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取不到时为0
     */
    public int getStatusBarHeight() {
        Resources res = BaseApplication.get().getResources();
        // The framework's own dimension is looked up by name in the android package, and
        // getIdentifier returns 0 when the platform has none.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
