/*
 * Exposes the group list and the children, stored as one list with an ArrayList of child items for
 * each entry.
 */
package com.bralaren.framework.data.adapter;

import android.widget.ExpandableListAdapter;

import java.util.ArrayList;

/**
 * 以分组和子项ArrayList为数据源的可展开列表适配器
 */
public interface ILayoutViewExpandableListAdapter<G, C> extends ExpandableListAdapter {

	ArrayList<G> getGroupDataSource();

	ArrayList<ArrayList<C>> getChildrenDataSource();

	void setGroupDataSource(ArrayList<G> group);

	void setChildrenDataSource(ArrayList<ArrayList<C>> children);
}
