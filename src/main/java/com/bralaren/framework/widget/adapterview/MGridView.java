/*
 * Paged grid that picks a ViewListAdapter or DataBindingListAdapter at construction through
 * getListViewType and passes itself as owner, so those adapters call back into its layout and view
 * hooks. Data changes edit the adapter's list in place and refresh through setDataSource. Paging
 * only flips mIsBusy and mIsLastPage: getFirstPage or getNextPage starts a load when not busy, and
 * the subclass must end it with onEndLoad or onRefreshComplete. The framework scroll listener
 * stays the proxy, while setOnScrollListener stores the caller's listener in mScrollListener.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.adapter.ILayoutViewAdapter;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;

/**
 * Paged grid base, the grid twin of MListView: subclasses choose view or data-binding adapter via
 * getListViewType(); GridViewScrollProxy triggers getNextPage() when idle at the load-more edge.
 * A GridView has no header or footer, so no load-more bar is shown.
 */
abstract public class MGridView<T> extends com.bralaren.framework.widget.base.MGridView {
	/**
	 * 加载更多在【底部】
	 */
	static public final int MODE_LOADMORE_BOTTOM = 1;
	/**
	 * 加载更多在【顶部】
	 */
	static public final int MODE_LOADMORE_TOP = 2;
	/**
	 * GridView 类型 : 视图类型
	 */
	static public final int LISTVIEW_TYPE_VIEW = 0;
	/**
	 * GridView 类型 : 数据绑定类型
	 */
	static public final int LISTVIEW_TYPE_DATABINDING = 1;

	/**
	 * Delegates to the two-argument constructor so initialization runs once.
	 */
	public MGridView(Context context) { this(context, null); }

	public MGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Runs after field initializers, so the proxy exists; subclass overrides called from here
		// run before the subclass's own fields are set.
		initializeGridView();
		// Must follow initializeGridView, which creates mAdapter.
		initializeAdapter();
	}

	public MGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeGridView();
		initializeAdapter();
	}

	/**
	 * 返回适配器中对应的对象
	 */
	public ArrayList<T> getDataSource() {
		// Null only when no adapter was created, which needs an overridden onInvalidParam that
		// returns.
		return mAdapter!=null ? mAdapter.getDataSource() : null;
	}

	/**
	 * 设置GridView中对应的对象
	 */
	public void setDataSource(ArrayList<T> dataSource) {
		// Needs mAdapter; sets the list and refreshes in one step.
		mAdapter.setDataSource(dataSource);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取数据列表对象当前的项数
	 */
	public int getAdapterCount() {
		// Reads the adapter actually set on the grid, returning 0 when none is set.
		ListAdapter adapter = getAdapter();
		return adapter!=null ? adapter.getCount() : 0;
	}

	/**
	 * 向数据列表对象中插入数据对象，插入位置<br>
	 */
	public boolean addData(int position,T space) {
		boolean result = false;
		ArrayList<T> dataSource = getDataSource();
		// Every change below edits the list in place and fails without change when no list has
		// been set.
		if(dataSource!=null) {
			result = true;
			dataSource.add(position,space);
			setDataSource(dataSource);
		}
		return result;
	}
	/**
	 * 向数据列表对象中插入数据对象，插入为末位<br>
	 */
	public boolean addData(T space) {
		boolean result = false;
		ArrayList<T> dataSource = getDataSource();
		if(dataSource!=null) {
			result = true;
			dataSource.add(space);
			setDataSource(dataSource);
		}
		return result;
	}
	/**
	 * 根据索引序号从数据列表中移除对象，索引序号从0开始
	 */
	public T removeData(int position) {
		T data = null;
		ArrayList<T> dataSource = getDataSource();
		if(dataSource!=null) {
			// An out-of-range position throws from ArrayList.remove.
			data = dataSource.remove(position);
			setDataSource(dataSource);
		}
		return data;
	}
	/**
	 * 从数据列表中移除对象
	 */
	public boolean removeData(T space) {
		boolean result = false;
		ArrayList<T> dataSource = getDataSource();
		if(dataSource!=null) {
			// Removes the first equal item; the grid refreshes even when nothing matched.
			result = dataSource.remove(space);
			setDataSource(dataSource);
		}
		return result;
	}
	/**
	 * 清除数据列表
	 */
	public boolean clearData() {
		boolean result = false;
		ArrayList<T> dataSource = getDataSource();
		if(dataSource!=null) {
			result = true;
			// Clears in place, so anyone holding this list sees it empty too.
			dataSource.clear();
			setDataSource(dataSource);
		}
		return result;
	}

	/**
	 * 刷新列表绑定的数据对象
	 */
	public void notifyDataSetChanged() {
		if (mAdapter!=null) mAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取单元格视图(仅当类型为{@link #LISTVIEW_TYPE_VIEW}时)
	 */
	protected ILayoutView<T> getLayoutView(int position,T space,int viewType) { return null; }
	/**
	 * 获取单元格布局id，为正时直接加载该布局
	 */
	protected int getLayoutResId(int position,T space,int viewType) { return 0; }
	/**
	 * 获取单元格视图类型数量，默认为1
	 */
	protected int getViewTypeCount() { return 1; }
	/**
	 * 获取数据绑定单元格视图(仅当类型为{@link #LISTVIEW_TYPE_DATABINDING}时)
	 */
	protected IDataContext getDatabindingView(int position,T space,int viewType) { return null; }
	/**
	 * 获取GridView类型：{@link #LISTVIEW_TYPE_VIEW}或{@link #LISTVIEW_TYPE_DATABINDING}
	 */
	abstract protected int getListViewType();
	/**
	 * 获取加载更多的位置：{@link #MODE_LOADMORE_BOTTOM}或{@link #MODE_LOADMORE_TOP}
	 */
	protected int getLoadMoreMode() { return MODE_LOADMORE_BOTTOM; }
	/**
	 * 是否启用加载下一页，默认为true
	 */
	protected boolean enabledLoadNextPage() { return true; }

	/**
	 * 开始初始化GridView
	 */
	protected void initializeGridView() {
		// Transparent cache hint and selector mean cells show no pressed highlight.
		setCacheColorHint(0);
		setSelector(new ColorDrawable(0));
		if(getLoadMoreMode()==MODE_LOADMORE_TOP) {
			// Top mode fills the grid from the bottom.
			setStackFromBottom(true);
		}
		// The proxy occupies the real listener slot; setOnScrollListener only stores the caller's.
		super.setOnScrollListener(mScrollListenerProxy);
		// getListViewType may be called twice here and must return the same value each time.
		if(getListViewType()==LISTVIEW_TYPE_VIEW) {
			mAdapter = new ViewListAdapter<T>(this,getContext());
		}
		else if(getListViewType()==LISTVIEW_TYPE_DATABINDING) {
			mAdapter = new DataBindingListAdapter<T>(this,getContext());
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
		// With no bar to show, beginning a load only marks it busy and, for a first page, clears
		// the last-page flag.
		mIsBusy = true;
		if(isFirst) {
			mIsLastPage = false;
		}
	}
	/**
	 * 加载结束
	 * @param isEnd 是否是最后一页
	 */
	protected void onEndLoad(boolean isEnd) {
		mIsBusy = false;
		if(isEnd) {
			mIsLastPage = true;
		}
	}
	/**
	 * 数据已由外部设置，结束加载状态
	 */
	public void onRefreshComplete() {
		// Ends a load that was not the last page, for data set from outside the paging flow.
		onEndLoad(false);
	}
	/**
	 * 参数无效时，默认抛出RuntimeException
	 */
	protected void onInvalidParam(String message){ throw new RuntimeException(message); }

	protected AbsListView.OnScrollListener mScrollListener;
	/**
	 * Built in the field initializer so it exists before initializeGridView installs it.
	 */
	protected AbsListView.OnScrollListener mScrollListenerProxy = new GridViewScrollProxy(this);
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		mScrollListener = l;
	}

	protected ILayoutViewAdapter<T> mAdapter;
	protected boolean mIsBusy = false;
	/**
	 * Set by onBeginLoad and onEndLoad; nothing in this class reads it.
	 */
	protected boolean mIsLastPage = false;
}
