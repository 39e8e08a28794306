/*
 * Contract for a view that shows one data item of type T at a position.
 */
package com.bralaren.framework.widget.layoutview;

/**
 * 可显示一条数据的视图(列表条目等)
 * 
 * @param <T>
 */
public interface ILayoutView<T> {

	T getDataSource();

	void setDataSource(T dataItem);

	/** 设置视图所在的位置 */
	void setPosition(int position);

	/** 数据已更改，刷新显示 */
	void notifyDataSetChanged();
}
