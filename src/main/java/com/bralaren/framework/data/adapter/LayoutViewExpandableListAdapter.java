/*
 * Drives an expandable list whose row views are ILayoutView instances that receive a position and
 * an item. Groups come from a group list and children from a parallel list of child lists indexed
 * by group, both stored by reference through the setters. A fresh row is inflated from a positive
 * layout id or built by the subclass. Every row, fresh or recycled, then gets setPosition and
 * setDataSource before an after-bind hook runs.
 */
package com.bralaren.framework.data.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.data.ExpandableData.IGroup;
import com.bralaren.framework.data.IListItem;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;

public abstract class LayoutViewExpandableListAdapter<G, C> extends
		android.widget.BaseExpandableListAdapter implements
		ILayoutViewExpandableListAdapter<G, C> {

	protected ArrayList<G> mDataGroup;
	/**
	 * Child lists indexed by group position; getChildrenCount throws if a group index has no
	 * entry.
	 */
	protected ArrayList<ArrayList<C>> mDataChildren;
	protected LayoutInflater mInflater;

	public LayoutViewExpandableListAdapter(Context context) {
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
			// Failures are caught and logged and give null, which still reaches setDataSource.
			item = mDataChildren.get(groupPosition).get(childPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Group 3, child 7 gives 300007; ids are distinct only while child positions stay under
		// 100000.
		return 100000 * groupPosition + childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Null means no children; a non-null list must cover every group index.
		return mDataChildren != null ? mDataChildren.get(groupPosition).size()
				: 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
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
		// Position-based ids change when items move, so they are reported as unstable.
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

		// Syncs the item's expanded flag from the list before the item is bound.
		if (item instanceof IGroup) {
			((IGroup) item).setExpanded(isExpanded);
		}

		ILayoutView<G> groupLayoutView = null;

		if (convertView != null) {
			// Recycled views are cast to ILayoutView without a type check, so a row of any other
			// view class fails here.
			groupLayoutView = (ILayoutView<G>) convertView;
		} else {

			int layoutResId = getGroupLayoutResId(groupPosition, item,
					getGroupType(groupPosition));

			if (layoutResId > 0) {
				// The layout's root view must itself implement ILayoutView for this cast to
				// succeed.
				groupLayoutView = (ILayoutView<G>) mInflater.inflate(
						layoutResId, null, false);
			} else {
				groupLayoutView = getGroupLayoutView(groupPosition, item,
						getGroupType(groupPosition));
			}

			if (groupLayoutView == null) {
				// Thrown when the subclass returns neither a positive layout id nor a view.
				throw new RuntimeException(
						"LayoutViewExpandableListAdapter.getGroupView is null");
			}

		}

		if (groupLayoutView != null) {
			// Position and item are set on every call, recycled views included, so a reused row
			// never keeps the previous item.
			groupLayoutView.setPosition(groupPosition);
			groupLayoutView.setDataSource(item);
			// The hook's last argument is the group type.
			onCreatedGroupLayoutView(groupPosition, (View) groupLayoutView,
					item, getGroupType(groupPosition));
		}

		return (View) groupLayoutView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		C item = (C) getChild(groupPosition, childPosition);
		ILayoutView<C> childrenLayoutView = null;

		if (convertView != null) {
			// The same cast applies to children: a recycled child view must be an ILayoutView.
			childrenLayoutView = (ILayoutView<C>) convertView;
		} else {

			int layoutResId = getChildrenLayoutResId(groupPosition,
					childPosition, (G) getGroup(groupPosition), item,
					getChildType(groupPosition, childPosition));

			if (layoutResId > 0) {
				childrenLayoutView = (ILayoutView<C>) mInflater.inflate(
						layoutResId, null, false);
			} else {
				childrenLayoutView = getChildrenLayoutView(groupPosition,
						childPosition, (G) getGroup(groupPosition), item,
						getChildType(groupPosition, childPosition));
			}

			if (childrenLayoutView == null) {
				throw new RuntimeException(
						"LayoutViewExpandableListAdapter.getChildView is null");
			}
		}

		if (childrenLayoutView != null) {
			// A child receives its position within its group, not a flat list index.
			childrenLayoutView.setPosition(childPosition);
			childrenLayoutView.setDataSource(item);
			// The hook gets the parent group, the child item and the child type.
			onCreatedChildLayoutView(groupPosition, childPosition,
					(View) childrenLayoutView, (G) getGroup(groupPosition), item, getChildType(groupPosition, childPosition));
		}
		return (View) childrenLayoutView;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// 获得child类型
		int type = 0;
		try {

			// A null list or a bad index is caught, and the child type falls back to 0.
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
	 * Defers to the platform default of one child type.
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
			// Only groups implementing IListItem supply a type; other groups and null use 0.
			data = (G) getGroup(groupPosition);
		}
		int type = 0;
		if (data != null && data instanceof IListItem) {
			type = ((IListItem) data).getItemViewType();
		}

		return type;
	}

	/**
	 * Defers to the platform default of one group type.
	 */
	@Override
	public int getGroupTypeCount() {
		// 获取Group的最大类型数
		return super.getGroupTypeCount();
	}

	/**
	 * 根据DataSource创建对应视图类型的LayoutView
	 */
	protected abstract ILayoutView<G> getGroupLayoutView(int groupPosition,
			G datasource, int groupType);

	/**
	 * A positive id selects inflation; otherwise getGroupLayoutView builds the group view.
	 */
	protected abstract int getGroupLayoutResId(int groupPosition, G datasource,
			int groupType);

	/**
	 * 根据DataSource创建对应视图类型的LayoutView
	 */
	protected abstract ILayoutView<C> getChildrenLayoutView(int groupPosition,
			int childPosition, G groupSource, C chlidSource, int childType);

	/**
	 * For children, a positive id is inflated and anything else goes to getChildrenLayoutView.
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
