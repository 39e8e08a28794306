package com.bralaren.framework.manager;

/**
 * 支持主题切换的对象
 */
public interface ITheme {

    /**
     * 应用主题，子类在此设置与主题相关的资源
     */
    void onApplyTheme(String theme);

    /**
     * 切换主题
     */
    void onChangeTheme(String theme);
}
