/*
 * Adapts an ArrayList to views that implement IDataContext: getView creates a view only when no
 * recycled one is given, then always binds the item through setDataContext. View creation, layout
 * ids and the view type count come from the owner through the three protected hooks, which
 * subclasses can redirect.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.IListItem;
import com.bralaren.framework.data.adapter.ILayoutViewAdapter;

import java.util.ArrayList;

/**
 * LISTVIEW_TYPE_DATABINDING的适配器：条目视图为IDataContext，由所属的MListView或MGridView创建
 * (getLayoutResId为正时直接加载该布局，否则调用getDatabindingView)，复用时重新设置数据上下文。
 */
class DataBindingListAdapter<T> extends BaseAdapter implements ILayoutViewAdapter<T> {

	final AbsListView owner;
	protected LayoutInflater mInflater;
	protected ArrayList<T> mDataSource;

	DataBindingListAdapter(AbsListView owner, Context context) {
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
		// A null data source counts as an empty list.
		return mDataSource != null ? mDataSource.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return mDataSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when it moves.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		T item = getItem(position);
		// Items that are not IListItem all use type 0; every type returned must be below the
		// owner's view type count.
		return item instanceof IListItem ? ((IListItem) item).getItemViewType() : 0;
	}

	@Override
	public int getViewTypeCount() {
		return getOwnerViewTypeCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		IDataContext dataView;
		if (convertView != null) {
			// Recycled views were made by this method, so they are already IDataContext and only
			// need rebinding.
			dataView = (IDataContext) convertView;
		} else {
			int type = getItemViewType(position);
			int layoutResId = getLayoutResId(position, item, type);
			if (layoutResId > 0) {
				// Inflating without a parent means the layout root's own layout params are not
				// applied.
				dataView = (IDataContext) mInflater.inflate(layoutResId, null, false);
			} else {
				dataView = getDatabindingView(position, item, type);
			}
			if (dataView == null) {
				// Fails at once when neither a positive layout id nor a data-binding view is
				// given.
				throw new RuntimeException("DataBindingListAdapter.getView is null");
			}
		}
		dataView.setDataContext(item);
		return (View) dataView;
	}

	@SuppressWarnings("unchecked")
	protected IDataContext getDatabindingView(int position, T item, int viewType) {
		if (owner instanceof MListView) {
			return ((MListView<T>) owner).getDatabindingView(position, item, viewType);
		}
		// Any owner that is not an MListView is cast to MGridView.
		return ((MGridView<T>) owner).getDatabindingView(position, item, viewType);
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
