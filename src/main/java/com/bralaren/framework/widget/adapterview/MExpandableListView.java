/*
 * Paged expandable list whose groups and children are two parallel lists inside one adapter,
 * chosen at construction as view-based or data-binding by getListViewType. Every add and remove
 * edits the lists in place, keeps them aligned by index, and calls setDataSource to refresh the
 * view. Paging runs as getFirstPage or getNextPage, then onBeginLoad, then the subclass's loading,
 * then onEndLoad, with mIsBusy blocking overlapping loads and the load-more bar shown as a footer
 * or header depending on getLoadMoreMode. The list's real scroll listener stays the proxy;
 * setOnScrollListener only stores the caller's listener.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.adapter.DataBindingExpandableListAdapter;
import com.bralaren.framework.data.adapter.ILayoutViewExpandableListAdapter;
import com.bralaren.framework.data.adapter.LayoutViewExpandableListAdapter;
import com.bralaren.framework.widget.IFooterBar;
import com.bralaren.framework.widget.MFooterBar;
import com.bralaren.framework.widget.base.MRelativeLayout;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;

/**
 * Paged expandable list, the expandable twin of MListView: groups and their children are kept as
 * parallel lists (children of group i at index i); scroll events pass through
 * ExpandableListScrollProxy, which triggers getNextPage() when idle at the load-more edge.
 */
abstract public class MExpandableListView<G, C> extends com.bralaren.framework.widget.base.MExpandableListView {
	/**
	 * 加载更多按钮显示位置在【底部】
	 */
	static public final int MODE_LOADMORE_BOTTOM = 1;
	/**
	 * 加载更多按钮显示位置在【顶部】
	 */
	static public final int MODE_LOADMORE_TOP = 2;
	/**
	 * 列表类型 : 视图类型
	 */
	static public final int LISTVIEW_TYPE_VIEW = 0;
	/**
	 * 列表类型 : 数据绑定类型
	 */
	static public final int LISTVIEW_TYPE_DATABINDING = 1;

	/**
	 * Delegates to the two-argument constructor so initialization runs once.
	 */
	public MExpandableListView(Context context) { this(context, null); }

	public MExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Runs after field initializers, so mScrollListenerProxy already exists; subclass
		// overrides called from here run before the subclass's own fields are set.
		initializeListView();
		// Must follow initializeListView, which creates mAdapter.
		initializeAdapter();
	}

	public MExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeListView();
		initializeAdapter();
	}

	/**
	 * 返回分组数据
	 */
	public ArrayList<G> getGroupDataSource() {
		// Null only while no adapter exists, which happens when an overridden onInvalidParam does
		// not throw.
		return mAdapter!=null ? mAdapter.getGroupDataSource() : null;
	}

	/**
	 * 返回子项数据，第i项为第i组的子项
	 */
	public ArrayList<ArrayList<C>> getChildrenDataSource() {
		return mAdapter!=null ? mAdapter.getChildrenDataSource() : null;
	}

	/**
	 * 设置分组与子项数据
	 */
	public void setDataSource(ArrayList<G> groups, ArrayList<ArrayList<C>> children) {
		// Needs mAdapter; both lists are set before a single refresh.
		mAdapter.setGroupDataSource(groups);
		mAdapter.setChildrenDataSource(children);
		notifyDataSetChanged();
	}

	/**
	 * 获取分组数(不含Header和Footer)
	 */
	public int getAdapterCount() {
		return mAdapter!=null ? mAdapter.getGroupCount() : 0;
	}

	/**
	 * 在末尾添加一组(子项为空)
	 */
	public boolean addGroupData(G group) {
		// Appending means inserting at the current group count.
		return addGroupData(getAdapterCount(), group);
	}

	/**
	 * 在指定位置插入一组(子项为空)
	 */
	public boolean addGroupData(int groupIndex, G group) {
		ArrayList<G> groups = getGroupDataSource();
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		// Fails without change when either list is null, so callers must first give lists through
		// setDataSource.
		if(groups==null || children==null) return false;
		groups.add(groupIndex, group);
		// Each new group gets an empty child list at the same index, keeping the two lists
		// aligned.
		children.add(groupIndex, new ArrayList<C>());
		setDataSource(groups, children);
		return true;
	}

	/**
	 * 在指定组的末尾添加子项
	 */
	public boolean addChildrenData(int groupIndex, C child) {
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		if(children==null) return false;
		// Appending inserts at the group's current child count; an out-of-range group index throws
		// from ArrayList.get.
		return addChildrenData(groupIndex, children.get(groupIndex).size(), child);
	}

	/**
	 * 在指定组的指定位置插入子项
	 */
	public boolean addChildrenData(int groupIndex, int childIndex, C child) {
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		if(children==null) return false;
		children.get(groupIndex).add(childIndex, child);
		setDataSource(getGroupDataSource(), children);
		return true;
	}

	/**
	 * 移除一组及其子项
	 */
	public boolean removeGroupData(G group) {
		ArrayList<G> groups = getGroupDataSource();
		if(groups==null) return false;
		// indexOf uses equals and finds the first matching group only.
		int index = groups.indexOf(group);
		if(index<0) return false;
		removeGroupData(index);
		return true;
	}

	/**
	 * 移除指定位置的组及其子项
	 */
	public G removeGroupData(int groupIndex) {
		ArrayList<G> groups = getGroupDataSource();
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		if(groups==null || children==null) return null;
		G group = groups.remove(groupIndex);
		// Removing the child list at the same index keeps later groups matched with their
		// children.
		children.remove(groupIndex);
		setDataSource(groups, children);
		return group;
	}

	/**
	 * 从指定组中移除子项
	 */
	public boolean removeChildrenData(int groupIndex, C child) {
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		if(children==null) return false;
		// Removes the first equal child; the list refreshes even when nothing was removed.
		boolean result = children.get(groupIndex).remove(child);
		setDataSource(getGroupDataSource(), children);
		return result;
	}

	/**
	 * 移除指定组指定位置的子项
	 */
	public C removeChildrenData(int groupIndex, int childIndex) {
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		if(children==null) return null;
		C child = children.get(groupIndex).remove(childIndex);
		setDataSource(getGroupDataSource(), children);
		return child;
	}

	/**
	 * 清除所有数据
	 */
	public boolean clearData() {
		ArrayList<G> groups = getGroupDataSource();
		ArrayList<ArrayList<C>> children = getChildrenDataSource();
		if(groups==null || children==null) return false;
		// Clears in place, so anyone holding these lists sees them empty too.
		groups.clear();
		children.clear();
		setDataSource(groups, children);
		return true;
	}

	/**
	 * 刷新列表绑定的数据对象
	 */
	public void notifyDataSetChanged() {
		// The adapter field's interface type has no notify method, so the cast reaches
		// BaseExpandableListAdapter's.
		if (mAdapter!=null) ((BaseExpandableListAdapter) mAdapter).notifyDataSetChanged();
	}

	/**
	 * 获取分组视图，仅当类型为{@link #LISTVIEW_TYPE_VIEW}时需要实现
	 */
	protected ILayoutView<G> getGroupLayoutView(int groupPosition, G group, int groupType) { return null; }
	/**
	 * 获取子项视图，仅当类型为{@link #LISTVIEW_TYPE_VIEW}时需要实现
	 */
	protected ILayoutView<C> getChildrenLayoutView(int groupPosition, int childPosition, G group, C child, int childType) { return null; }
	/**
	 * 获取数据绑定分组视图，仅当类型为{@link #LISTVIEW_TYPE_DATABINDING}时需要实现
	 */
	protected IDataContext getDatabindingGroupView(int groupPosition, G group, int groupType) { return null; }
	/**
	 * 获取数据绑定子项视图，仅当类型为{@link #LISTVIEW_TYPE_DATABINDING}时需要实现
	 */
	protected IDataContext getDatabindingChildrenView(int groupPosition, int childPosition, G group, C child, int childType) { return null; }
	/**
	 * 获取分组布局id，为正时直接加载该布局
	 */
	protected int getGroupLayoutResId(int groupPosition, G group, int groupType) { return 0; }
	/**
	 * 获取子项布局id，为正时直接加载该布局
	 */
	protected int getChildrenLayoutResId(int groupPosition, int childPosition, G group, C child, int childType) { return 0; }

	/**
	 * 获取列表类型：{@link #LISTVIEW_TYPE_VIEW}或{@link #LISTVIEW_TYPE_DATABINDING}
	 */
	abstract protected int getListViewType();
	/**
	 * 获取加载更多按钮显示位置：{@link #MODE_LOADMORE_BOTTOM}或{@link #MODE_LOADMORE_TOP}
	 */
	protected int getLoadMoreMode() { return MODE_LOADMORE_BOTTOM; }
	/**
	 * 是否启用加载下一页，默认为true
	 */
	protected boolean enabledLoadNextPage() { return true; }

	/**
	 * 开始初始化列表
	 */
	protected void initializeListView() {
		// Transparent cache hint and selector mean rows show no pressed highlight.
		setCacheColorHint(0);
		setSelector(new ColorDrawable(0));
		if(getLoadMoreMode()==MODE_LOADMORE_TOP) {
			// Top mode fills from the bottom, so the load-more bar sits in the header above the
			// newest rows.
			setStackFromBottom(true);
		}
		if(enabledLoadNextPage()) {
			// The bar starts hidden and is added here, before initializeAdapter sets the adapter;
			// when paging is disabled mFooterView stays null.
			mFooterView = getFooterView();
			mFooterView.setVisibility(View.GONE);
			setFooterDividersEnabled(false);
			View footer = (View) mFooterView;
			// When wrapped, the wrapper is the view added to the list, while mFooterView still
			// points at the bar itself.
			if(specialFooterView()) {
				MRelativeLayout view = new MRelativeLayout(getContext());
				view.addView((View)mFooterView
						,new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				footer = view;
			}
			if(getLoadMoreMode()==MODE_LOADMORE_BOTTOM) addFooterView(footer);
			else addHeaderView(footer);
		}
		// Uses super because this class's setOnScrollListener only stores the listener.
		super.setOnScrollListener(mScrollListenerProxy);
		// getListViewType may be called twice here and must return the same value each time.
		if(getListViewType()==LISTVIEW_TYPE_VIEW) {
			mAdapter = new LayoutViewExpandableListAdapter<G, C>(getContext()) {
				@Override
				protected ILayoutView<G> getGroupLayoutView(int groupPosition, G datasource, int groupType) {
					return MExpandableListView.this.getGroupLayoutView(groupPosition, datasource, groupType);
				}

				@Override
				protected int getGroupLayoutResId(int groupPosition, G datasource, int groupType) {
					return MExpandableListView.this.getGroupLayoutResId(groupPosition, datasource, groupType);
				}

				@Override
				protected ILayoutView<C> getChildrenLayoutView(int groupPosition, int childPosition, G groupSource, C chlidSource, int childType) {
					return MExpandableListView.this.getChildrenLayoutView(groupPosition, childPosition, groupSource, chlidSource, childType);
				}

				@Override
				protected int getChildrenLayoutResId(int groupPosition, int childPosition, G groupSource, C chlidSource, int childType) {
					return MExpandableListView.this.getChildrenLayoutResId(groupPosition, childPosition, groupSource, chlidSource, childType);
				}
			};
		}
		else if(getListViewType()==LISTVIEW_TYPE_DATABINDING) {
			mAdapter = new DataBindingExpandableListAdapter<G, C>(getContext()) {
				@Override
				protected IDataContext getDatabindingGroupView(int groupPosition, G datasource, int groupType) {
					return MExpandableListView.this.getDatabindingGroupView(groupPosition, datasource, groupType);
				}

				@Override
				protected int getGroupLayoutResId(int groupPosition, G datasource, int groupType) {
					return MExpandableListView.this.getGroupLayoutResId(groupPosition, datasource, groupType);
				}

				@Override
				protected IDataContext getDatabindingChildrenView(int groupPosition, int childPosition, G groupSource, C chlidSource, int childType) {
					return MExpandableListView.this.getDatabindingChildrenView(groupPosition, childPosition, groupSource, chlidSource, childType);
				}

				@Override
				protected int getChildrenLayoutResId(int groupPosition, int childPosition, G groupSource, C chlidSource, int childType) {
					return MExpandableListView.this.getChildrenLayoutResId(groupPosition, childPosition, groupSource, chlidSource, childType);
				}
			};
		}
		else {
			// Throws by default; an override that returns leaves mAdapter null.
			onInvalidParam("getListViewType() return invalid value");
		}
	}
	/**
	 * 开始初始化Adapter
	 */
	protected void initializeAdapter() {
		setAdapter(mAdapter);
	}
	/**
	 * 获取加载更多按钮视图对象
	 */
	protected IFooterBar getFooterView() {
		return new MFooterBar(getContext());
	}

	/**
	 * 加载数据——首页
	 */
	public void getFirstPage() {
		// A call made while a load is running is dropped, not queued.
		if(!mIsBusy) onBeginLoad(true);
	}
	/**
	 * 加载数据——下一页
	 */
	public void getNextPage() {
		if(!mIsBusy) onBeginLoad(false);
	}
	/**
	 * 设置是否正在数据加载
	 */
	protected void setIsBusy(boolean isBusy) { mIsBusy = isBusy; }
	/**
	 * 获取是否正在数据加载
	 */
	public boolean getIsBusy() { return mIsBusy; }
	/**
	 * 开始加载首页/下一页，子类须在加载结束时调用onEndLoad
	 */
	protected void onBeginLoad(boolean isFirst) {
		mIsBusy = true;
		// A first page clears the last-page flag and hides the bar; a next page shows the bar in
		// its loading state.
		if(isFirst) {
			mIsLastPage = false;
			hideFooterView();
		}
		else {
			setFooterDividersEnabled(true);
			showFooterView(true);
		}
	}
	/**
	 * 加载结束
	 * @param isEnd 是否是最后一页
	 */
	protected void onEndLoad(boolean isEnd) {
		mIsBusy = false;
		// The last page leaves the bar visible showing everything loaded; otherwise the bar is
		// hidden until the next page starts.
		if(isEnd) {
			mIsLastPage = true;
			showFooterView(false);
			setFooterDividersEnabled(true);
		}
		else {
			hideFooterView();
			setFooterDividersEnabled(false);
		}
	}
	/**
	 * 显示加载更多按钮
	 * @param isBusyLoading 是否处于加载忙态
	 */
	protected void showFooterView(boolean isBusyLoading) {
		// Null when paging is disabled, so both show and hide do nothing then.
		if(mFooterView!=null) {
			mFooterView.setVisibility(View.VISIBLE);
			if(isBusyLoading) {
				mFooterView.showLoading();
				// Scrolls to the end where the bar was placed so the loading state is visible.
				if(getLoadMoreMode()==MODE_LOADMORE_BOTTOM) scrollToBottom();
				else scrollToTop();
			}
			else {
				mFooterView.showLoadAll();
			}
		}
	}
	/**
	 * 隐藏加载更多按钮
	 */
	protected void hideFooterView() {
		if(mFooterView!=null) {
			mFooterView.setVisibility(View.GONE);
		}
	}
	/**
	 * 参数无效时，默认抛出RuntimeException
	 */
	protected void onInvalidParam(String message){ throw new RuntimeException(message); }
	/**
	 * 加载更多按钮是否特别定制(外包一层MRelativeLayout)
	 */
	protected boolean specialFooterView() { return false; }

	/**
	 * Holds the listener given to setOnScrollListener, apart from the proxy.
	 */
	protected AbsListView.OnScrollListener mScrollListener;
	/**
	 * Built in the field initializer so it exists before initializeListView installs it.
	 */
	protected AbsListView.OnScrollListener mScrollListenerProxy = new ExpandableListScrollProxy(this);
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		mScrollListener = l;
	}

	protected ILayoutViewExpandableListAdapter<G, C> mAdapter;
	protected IFooterBar mFooterView;
	protected boolean mIsBusy = false;
	/**
	 * Set by onBeginLoad and onEndLoad; nothing in this class reads it.
	 */
	protected boolean mIsLastPage = false;
}
