/*
 * Expandable-list variant of ViewListAdapter: it keeps the base class's data handling and getView
 * recycling, but the three hooks that pick an item's layout resource, build its ILayoutView and
 * report the view-type count all ask the owning MMultiExpandableListView instead of an MListView
 * or MGridView.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;

import com.bralaren.framework.data.MultiExpandableData;
import com.bralaren.framework.widget.layoutview.ILayoutView;

/**
 * MMultiExpandableListView的LISTVIEW_TYPE_VIEW适配器：数据源是已按层级展开排好序的可见条目，
 * 条目视图由MMultiExpandableListView创建。
 */
class ViewExpandableListAdapter<T extends MultiExpandableData> extends ViewListAdapter<T> {

	final MMultiExpandableListView<T> listView;

	ViewExpandableListAdapter(MMultiExpandableListView<T> owner, Context context) {
		super(owner, context);
		this.listView = owner;
	}

	@Override
	protected ILayoutView<T> getLayoutView(int position, T item, int viewType) {
		return listView.getLayoutView(position, item, viewType);
	}

	@Override
	protected int getLayoutResId(int position, T item, int viewType) {
		return listView.getLayoutResId(position, item, viewType);
	}

	@Override
	protected int getOwnerViewTypeCount() {
		return listView.getViewTypeCount();
	}
}
