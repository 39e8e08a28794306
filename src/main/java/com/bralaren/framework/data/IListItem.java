/*
 * An item chooses its own row type by returning it here.
 */
package com.bralaren.framework.data;

/**
 * 列表项，提供其视图类型
 */
public interface IListItem {

	int getItemViewType();
}
