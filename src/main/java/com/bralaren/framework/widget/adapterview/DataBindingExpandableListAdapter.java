/*
 * Reuses DataBindingListAdapter's getView flow but sends view creation, layout ids and the view
 * type count to the owning MMultiExpandableListView instead of the base class's MListView or
 * MGridView casts.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.MultiExpandableData;

/**
 * MMultiExpandableListView的LISTVIEW_TYPE_DATABINDING适配器：数据源是已按层级展开排好序的可见条目，
 * 条目视图由MMultiExpandableListView创建。
 */
class DataBindingExpandableListAdapter<T extends MultiExpandableData> extends DataBindingListAdapter<T> {

	/**
	 * Typed reference to the owner, so the overrides call its generic methods without casting.
	 */
	final MMultiExpandableListView<T> listView;

	DataBindingExpandableListAdapter(MMultiExpandableListView<T> owner, Context context) {
		super(owner, context);
		this.listView = owner;
	}

	@Override
	protected IDataContext getDatabindingView(int position, T item, int viewType) {
		return listView.getDatabindingView(position, item, viewType);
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
