package com.bralaren.framework.data.model;

/**
 * 列表请求的页面类型
 */
public enum PageType {
    /** 缓存数据 */
    CachePage,
    /** 第一页 */
    FirstPage,
    /** 下一页 */
    NextPage
}
