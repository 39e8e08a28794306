/*
 * Binds a list of T to ILayoutView rows for an owning MListView or MGridView. getView either
 * reuses the convert view or builds a new one, from a positive layout resource or from the owner's
 * getLayoutView, and then pushes position and item into it. Layout choice and type count come from
 * the owner through three protected hooks that subclasses can redirect.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bralaren.framework.data.IListItem;
import com.bralaren.framework.data.adapter.ILayoutViewAdapter;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;

/**
 * LISTVIEW_TYPE_VIEW的适配器：条目视图为ILayoutView，由所属的MListView或MGridView创建
 * (getLayoutResId为正时直接加载该布局，否则调用getLayoutView)，复用时重新设置位置与数据。
 */
class ViewListAdapter<T> extends BaseAdapter implements ILayoutViewAdapter<T> {

	final AbsListView owner;
	protected LayoutInflater mInflater;
	/**
	 * The list is held by reference. A null list makes getCount return 0, so no row is ever
	 * requested.
	 */
	protected ArrayList<T> mDataSource;

	ViewListAdapter(AbsListView owner, Context context) {
		this.owner = owner;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public ArrayList<T> getDataSource() {
		return mDataSource;
	}

	@Override
	public void setDataSource(ArrayList<T> dataSource) {
		mDataSource = dataSource;
	}

	@Override
	public int getCount() {
		return mDataSource != null ? mDataSource.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return mDataSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when items are inserted or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		T item = getItem(position);
		// ListView requires the type to lie in 0 to getViewTypeCount()-1; items that are not
		// IListItem all share type 0.
		return item instanceof IListItem ? ((IListItem) item).getItemViewType() : 0;
	}

	@Override
	public int getViewTypeCount() {
		return getOwnerViewTypeCount();
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		ILayoutView<T> layoutView;
		if (convertView != null) {
			// ListView hands back a row built for this position's view type, so it is cast back
			// and only rebound below.
			layoutView = (ILayoutView<T>) convertView;
		} else {
			int type = getItemViewType(position);
			int layoutResId = getLayoutResId(position, item, type);
			if (layoutResId > 0) {
				// The layout is inflated with no parent, so its root element must itself implement
				// ILayoutView or the cast fails.
				layoutView = (ILayoutView<T>) mInflater.inflate(layoutResId, null, false);
			} else {
				layoutView = getLayoutView(position, item, type);
			}
			if (layoutView == null) {
				throw new RuntimeException("ViewListAdapter.getView is null");
			}
		}
		// This runs on fresh and recycled views alike, so every row shows its current item.
		layoutView.setPosition(position);
		layoutView.setDataSource(item);
		return (View) layoutView;
	}

	@SuppressWarnings("unchecked")
	protected ILayoutView<T> getLayoutView(int position, T item, int viewType) {
		// Any owner that is not an MListView is cast to MGridView, so the owner must be one of the
		// two.
		if (owner instanceof MListView) {
			return ((MListView<T>) owner).getLayoutView(position, item, viewType);
		}
		return ((MGridView<T>) owner).getLayoutView(position, item, viewType);
	}

	@SuppressWarnings("unchecked")
	protected int getLayoutResId(int position, T item, int viewType) {
		if (owner instanceof MListView) {
			return ((MListView<T>) owner).getLayoutResId(position, item, viewType);
		}
		return ((MGridView<T>) owner).getLayoutResId(position, item, viewType);
	}

	protected int getOwnerViewTypeCount() {
		if (owner instanceof MListView) {
			return ((MListView<?>) owner).getViewTypeCount();
		}
		return ((MGridView<?>) owner).getViewTypeCount();
	}
}
