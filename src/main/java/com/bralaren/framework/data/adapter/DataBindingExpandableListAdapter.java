/*
 * Feeds an expandable list from a group list and a parallel list of child lists indexed by group
 * position, both stored by reference through the setters. Each row view must implement
 * IDataContext. For a fresh row, the subclass either names a positive layout id to inflate or
 * builds the view itself. Fresh and recycled rows alike are then bound with setDataContext, and an
 * after-bind hook runs. View types come from items that implement IListItem.
 */
package com.bralaren.framework.data.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.data.ExpandableData.IGroup;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.IListItem;

import java.util.ArrayList;

public abstract class DataBindingExpandableListAdapter<G, C> extends
		android.widget.BaseExpandableListAdapter implements
		ILayoutViewExpandableListAdapter<G, C> {

	protected ArrayList<G> mDataGroup;
	/**
	 * Entry i holds the children of group i; getChildrenCount needs an entry for every group
	 * index.
	 */
	protected ArrayList<ArrayList<C>> mDataChildren;
	protected LayoutInflater mInflater;

	public DataBindingExpandableListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public void setChildrenDataSource(ArrayList<ArrayList<C>> children) {
		mDataChildren = children;
	}

	@Override
	public void setGroupDataSource(ArrayList<G> group) {
		mDataGroup = group;
	}

	@Override
	public ArrayList<ArrayList<C>> getChildrenDataSource() {
		return mDataChildren;
	}

	@Override
	public ArrayList<G> getGroupDataSource() {
		return mDataGroup;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object item = null;
		try {
			// A null list or an out-of-range position is caught and logged and gives null, so a
			// row can be bound to a null item.
			item = mDataChildren.get(groupPosition).get(childPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Group 2, child 5 gives 200005; ids stay distinct while child positions are below 100000.
		return 100000 * groupPosition + childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null children list counts as none, but a missing entry for this group throws.
		return mDataChildren != null ? mDataChildren.get(groupPosition).size()
				: 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Null groups give a null item; an out-of-range index still throws.
		return mDataGroup != null ? mDataGroup.get(groupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return mDataGroup != null ? mDataGroup.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are derived from positions, so they do not follow items across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * observer 为 null 时忽略
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		G item = (G) getGroup(groupPosition);

		// Copies the list's expanded state onto the item before binding, so the item's view can
		// reflect it.
		if (item instanceof IGroup) {
			((IGroup) item).setExpanded(isExpanded);
		}

		IDataContext groupLayoutView = null;

		// A recycled view is cast straight to IDataContext, so every row view this adapter hands
		// out must implement it.
		if (convertView != null) {
			groupLayoutView = (IDataContext) convertView;
		} else {

			int layoutResId = getGroupLayoutResId(groupPosition, item,
					getGroupType(groupPosition));
			if (layoutResId > 0) {
				// With a null parent, the inflater does not apply the layout root's layout
				// parameters.
				groupLayoutView = (IDataContext) mInflater.inflate(
						layoutResId, null, false);
			} else {
				groupLayoutView = getDatabindingGroupView(groupPosition, item,
						getGroupType(groupPosition));
			}

			if (groupLayoutView == null) {
				// Fails fast when neither inflation nor the subclass produced a view.
				throw new RuntimeException(
						"DataBindingExpandableListAdapter.getGroupView is null");
			}

		}

		if (groupLayoutView != null) {
			// Binding runs on recycled views too, so a reused row always shows this position's
			// item; the hook's last argument is the group type.
			groupLayoutView.setDataContext(item);
			onCreatedGroupLayoutView(groupPosition,
					(View) groupLayoutView, item, getGroupType(groupPosition));
		}

		return (View) groupLayoutView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// May be null when getChild could not resolve the position; it is still bound.
		C item = (C) getChild(groupPosition, childPosition);
		IDataContext childrenLayoutView = null;

		if (convertView != null) {
			childrenLayoutView = (IDataContext) convertView;
		} else {

			int layoutResId = getChildrenLayoutResId(groupPosition,
					childPosition, (G) getGroup(groupPosition), item,
					getChildType(groupPosition, childPosition));

			if (layoutResId > 0) {
				childrenLayoutView = (IDataContext) mInflater.inflate(
						layoutResId, null, false);
			} else {
				childrenLayoutView = getDatabindingChildrenView(groupPosition,
						childPosition, (G) getGroup(groupPosition), item,
						getChildType(groupPosition, childPosition));
			}

			if (childrenLayoutView == null) {
				throw new RuntimeException(
						"DataBindingExpandableListAdapter.getChildView is null");
			}
		}

		if (childrenLayoutView != null) {
			// The child view gets its own item; the hook also receives the parent group and the
			// child type.
			childrenLayoutView.setDataContext(item);
			onCreatedChildLayoutView(groupPosition, childPosition,
					(View) childrenLayoutView, (G) getGroup(groupPosition),
					item, getChildType(groupPosition, childPosition));
		}
		return (View) childrenLayoutView;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// 获得child类型
		int type = 0;
		// Any failure looking up the child, such as a null list, yields type 0.
		try {

			C data = mDataChildren.get(groupPosition).get(childPosition);
			if (data != null && data instanceof IListItem) {
				type = ((IListItem) data).getItemViewType();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}

	/**
	 * The platform default reports a single child type.
	 */
	@Override
	public int getChildTypeCount() {
		// 获取Child的最大类型数
		return super.getChildTypeCount();
	}

	@Override
	public int getGroupType(int groupPosition) {
		// 获得Group类型
		G data = null;
		if (mDataGroup != null) {
			data = (G) getGroup(groupPosition);
		}
		int type = 0;
		// Groups not implementing IListItem, and null groups, use type 0.
		if (data != null && data instanceof IListItem) {
			type = ((IListItem) data).getItemViewType();
		}

		return type;
	}

	@Override
	public int getGroupTypeCount() {
		// 获取Group的最大类型数
		return super.getGroupTypeCount();
	}

	/**
	 * 根据DataSource创建对应视图类型的视图
	 */
	protected abstract IDataContext getDatabindingGroupView(
			int groupPosition, G datasource, int groupType);

	/**
	 * A positive return selects inflation; zero or less defers to getDatabindingGroupView.
	 */
	protected abstract int getGroupLayoutResId(int groupPosition, G datasource,
			int groupType);

	/**
	 * 根据DataSource创建对应视图类型的视图
	 */
	protected abstract IDataContext getDatabindingChildrenView(
			int groupPosition, int childPosition, G groupSource,
			C chlidSource, int childType);

	/**
	 * The same rule holds for children: a positive id is inflated, otherwise
	 * getDatabindingChildrenView builds the view.
	 */
	protected abstract int getChildrenLayoutResId(int groupPosition,
			int childPosition, G groupSource, C chlidSource, int childType);

	/**
	 * 子项视图绑定数据后响应
	 */
	protected void onCreatedChildLayoutView(int groupPosition,
			int childPosition, View layout, G parent, C data, int childIndex) {
	}

	/**
	 * 组视图绑定数据后响应
	 */
	protected void onCreatedGroupLayoutView(int groupPosition, View layout,
			G data, int gorupIndex) {

	}

}
