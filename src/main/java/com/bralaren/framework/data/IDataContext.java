/*
 * Lets a view carry one arbitrary data object and hand it back.
 */
package com.bralaren.framework.data;

/**
 * 可绑定数据对象的控件
 */
public interface IDataContext {

	Object getDataContext();

	void setDataContext(Object dataContext);
}
