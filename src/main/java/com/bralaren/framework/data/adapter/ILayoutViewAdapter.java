/*
 * A ListAdapter whose rows come from a replaceable ArrayList; callers refresh it after
 * setDataSource.
 */
package com.bralaren.framework.data.adapter;

import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 以ArrayList为数据源的列表适配器
 */
public interface ILayoutViewAdapter<T> extends ListAdapter {

	ArrayList<T> getDataSource();

	void setDataSource(ArrayList<T> dataSource);

	void notifyDataSetChanged();
}
