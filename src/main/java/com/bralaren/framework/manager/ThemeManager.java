/*
 * Holds the process-wide theme name that ThemeHelper reads, starting as default. volatile makes a
 * change made on one thread visible to readers on other threads.
 */
package com.bralaren.framework.manager;

/**
 * 保存当前主题名
 */
public class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();

    private volatile String theme = "default";

    public static ThemeManager get() {
        return instance;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
