/*
 * Paged list view whose rows come from one of two adapter kinds, chosen by the subclass's
 * getListViewType(). Construction builds a load-more bar, adds it as a footer or, in top mode, as
 * a header, installs ListViewScrollProxy as the real scroll listener, then attaches the adapter.
 * Loading is a two-step cycle: getFirstPage or getNextPage reaches onBeginLoad, which sets
 * mIsBusy, and the subclass must later call onEndLoad to clear it. The data helpers edit the
 * adapter's own list in place and push it back to refresh the rows.
 */
package com.bralaren.framework.widget.adapterview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.adapter.ILayoutViewAdapter;
import com.bralaren.framework.widget.IFooterBar;
import com.bralaren.framework.widget.MFooterBar;
import com.bralaren.framework.widget.base.MRelativeLayout;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;

abstract public class MListView<T> extends com.bralaren.framework.widget.base.MListView{
	/**
	 * ListView加载更多按钮显示位置在【底部】
	 */
	static public final int MODE_LOADMORE_BOTTOM = 1;
	/**
	 * ListView加载更多按钮显示位置在【顶部】
	 */
	static public final int MODE_LOADMORE_TOP = 2;
	/**
	 * ListView 类型 : MListView.LISTVIEW_TYPE_VIEW <br>
	 */
	static public final int LISTVIEW_TYPE_VIEW = 0;
	/**
	 * ListView 类型 : MListView.LISTVIEW_TYPE_DATABINDING <br>
	 */
	static public final int LISTVIEW_TYPE_DATABINDING = 1;

	public MListView(Context context) { this(context, null); }

	/**
	 * initializeListView must run first because it creates mAdapter, which initializeAdapter
	 * attaches; both call overridable methods before the subclass constructor body runs, so those
	 * overrides must not depend on subclass fields.
	 */
	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeListView();
		initializeAdapter();
	}

	public MListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeListView();
		initializeAdapter();
	}

	/**
	 * 返回适配器中对应的对象
	 */
	public ArrayList<T> getDataSource() {
		// Null when no adapter was built, for example if onInvalidParam is overridden so it does
		// not throw.
		return mAdapter!=null ? mAdapter.getDataSource() : null;
	}

	/**
	 * 设置ListView中对应的对象
	 */
	public void setDataSource(ArrayList<T> dataSource) {
		// Assumes mAdapter was created during construction; the refresh follows at once, so
		// callers need no separate notify.
		mAdapter.setDataSource(dataSource);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取数据列表对象当前的项数<br>
	 * 区别于getCount(),此方法获取的是Header和Footer的补偿
	 */
	public int getAdapterCount() {
		// Example: 10 data rows with the load-more footer attached give getCount() 11, because the
		// list wraps its adapter in a HeaderViewListAdapter, while this returns 10.
		int count = 0;
		ListAdapter adapter = getAdapter();
		if(adapter!=null) {
			if(adapter instanceof HeaderViewListAdapter) {
				count = ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
			}
			else {
				count = adapter.getCount();
			}
		}
		return count;
	}
	/**
	 * 向数据列表对象中插入数据对象，插入位置<br>
	 */
	public boolean addData(int position,T space) {
		// Returns false only when there is no data source; a position outside 0..size throws from
		// ArrayList.add.
		boolean result = false;
		ArrayList<T> dataSource = getDataSource();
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
		// With T as Integer, a call with an int literal binds to this overload rather than
		// removeData(T), since Java prefers the exact primitive match over boxing; an out-of-range
		// index throws before any refresh.
		T data = null;
		ArrayList<T> dataSource = getDataSource();
		if(dataSource!=null) {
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
			// Removes only the first element equal to space; the list is refreshed even when
			// nothing matched.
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
			// True whenever a data source exists, even if it was already empty.
			result = true;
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
	 * 已设置适配器时，先解除适配器再添加Header，之后重新设置适配器
	 */
	@Override
	public void addHeaderView(View v, Object data, boolean isSelectable) {
		// Detaching and reattaching mAdapter makes the list wrap it again with the new header
		// included. During construction getAdapter() is still null, so a top-mode load-more bar
		// takes the plain branch.
		if(getAdapter()!=null) {
			setAdapter(null);
			super.addHeaderView(v, data, isSelectable);
			setAdapter(mAdapter);
		}
		else {
			super.addHeaderView(v, data, isSelectable);
		}
	}

	/**
	 * 获取页面视图
	 * <br>
	 * <br><b>注意：仅当ListView类型为{@link #LISTVIEW_TYPE_VIEW}时，需要实现此方法</b>
	 * @see #getViewTypeCount()
	 */
	protected ILayoutView<T> getLayoutView(int position,T space,int viewType) { return null; }

	/**
	 * 获取页面id
	 * <br>
	 * <br><b>注意：仅当ListView类型为{@link #LISTVIEW_TYPE_VIEW}时，需要实现此方法</b>
	 * @see #getViewTypeCount()
	 */
	protected int getLayoutResId(int position,T space,int viewType) { return 0; }
	/**
	 * 获取页面视图列表类型数量<br>
	 * <b>通常来说 一个视图类型的页面视图结构，无需重写该方法，默认返回为1</b><br>
	 * <br>
	 * <br><b>注意：仅当ListView类型为{@link #LISTVIEW_TYPE_VIEW}时，需要实现此方法</b>
	 * <br><br>这是一个列表的展现样式: <br>
	 *         ---------------<br>
	 *         | TXT | VIEW | => 数据类型:2（一个文本框、一个自定义View） <br>
	 *         | TXT | VIEW | <br>
	 *         | TXT | VIEW | <br>
	 * 
	 * @see #getLayoutView(int, Object, int)
	 */
	protected int getViewTypeCount() { return 1; }
	
	/**
	 * 获取数据绑定页面视图
	 * <br>
	 * <br><b>注意：仅当ListView类型为{@link #LISTVIEW_TYPE_DATABINDING}时，需要实现此方法</b>
	 * @see #getViewTypeCount()
	 */
	protected IDataContext getDatabindingView(int position,T space,int viewType) { return null; }
	
	/**
	 * 获取ListView类型<br>
	 * <b>MListView.LISTVIEW_TYPE_VIEW : 视图类型</b><br>
	 * <b>MListView.LISTVIEW_TYPE_DATABINDING : 数据绑定类型</b>
	 */
	abstract protected int getListViewType();
	/**
	 * 获取加载更多按钮显示位置相关配置<br>
	 * <b>MListView.MODE_LOADMORE_BOTTOM : 显示在【底部】</b><br>
	 * <b>MListView.MODE_LOADMORE_TOP : 显示在【顶部】</b>
	 */
	protected int getLoadMoreMode() { return MODE_LOADMORE_BOTTOM; }
	/**
	 * 是否启用加载下一页，默认为true
	 */
	protected boolean enabledLoadNextPage() { return true; }

	/**
	 * 开始初始化ListView
	 */
	protected void initializeListView() {
		// A zero cache hint and a transparent selector drop the default row background and press
		// highlight.
		setCacheColorHint(0);
		setSelector(new ColorDrawable(0));
		// In top mode the list stacks from the bottom, so it opens at the end opposite the
		// load-more bar.
		if(getLoadMoreMode()==MODE_LOADMORE_TOP && scrollToEdgeOnInit()) {
			setStackFromBottom(true);
		}
		if(enabledLoadNextPage()) {
			// The bar starts hidden; onBeginLoad and onEndLoad change it later. With next-page
			// loading disabled mFooterView stays null, which showFooterView and hideFooterView
			// check.
			mFooterView = getFooterView();
			mFooterView.setVisibility(View.GONE);
			setFooterDividersEnabled(false);
			if(specialFooterView()) {
				MRelativeLayout view = new MRelativeLayout(getContext());
				view.addView((View)mFooterView
						,new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				if(getLoadMoreMode()==MODE_LOADMORE_BOTTOM) addFooterView(view);
				else addHeaderView(view);
			}
			else {
				if(getLoadMoreMode()==MODE_LOADMORE_BOTTOM) addFooterView((View)mFooterView);
				else addHeaderView((View)mFooterView);
			}
		}
		// The super call is needed because setOnScrollListener here only stores the caller's
		// listener for the proxy; mScrollListenerProxy is already set, as field initializers run
		// before this constructor body.
		super.setOnScrollListener(mScrollListenerProxy);
		if(getListViewType()==LISTVIEW_TYPE_VIEW) {
			mAdapter = new ViewListAdapter<T>(this,mContext);
		}
		else if(getListViewType()==LISTVIEW_TYPE_DATABINDING) {
			mAdapter = new DataBindingListAdapter<T>(this,mContext);
		}
		else {
			// Any other value reaches onInvalidParam, which throws by default.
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
	 * 根据视图类型，获取底部或顶部的加载更多按钮视图对象
	 */
	protected IFooterBar getFooterView() {
		return new MFooterBar(mContext);
	}
	
	/**
	 * 加载数据——首页
	 */
	public void getFirstPage() {
		// Both page calls do nothing while mIsBusy is set; only onEndLoad or setIsBusy clears it.
		if(!mIsBusy) onBeginLoad(true);
	}
	/**
	 * 加载数据——下一页
	 */
	public void getNextPage() {
		if(!mIsBusy) onBeginLoad(false);
	}
	/**
	 * 设置是否正在数据加载——<b>即，数据自动加载功能生效</b><br>
	 * <b>注意：仅需要手动管理数据加载时才会用到本方法——比如切换分类时需要手动控制</b>
	 */
	protected void setIsBusy(boolean isBusy) { mIsBusy = isBusy; }
	/**
	 * 获取是否正在数据加载
	 */
	public boolean getIsBusy() { return mIsBusy; }
	/**
	 * 执行首页/下一页的数据加载<br>
	 * 用以执行开始加载时的一些额外类容，并进行加载状态转换,如有必要请谨慎处理并调用super
	 * @param isFirst
	 */
	protected void onBeginLoad(boolean isFirst) {
		// A first-page load clears mIsLastPage so the scroll proxy may request pages again, and
		// hides the bar; a next-page load shows the bar loading and scrolls to it.
		mIsBusy = true;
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
	 * 执行首页/下一页的数据加载<br>
	 * 用以执行加载结束时的一些额外类容，并进行加载状态转换,如有必要请谨慎处理并调用super
	 * @param isEnd 是否是最后一页
	 */
	protected void onEndLoad(boolean isEnd) {
		// isEnd true marks the last page, which stops the scroll proxy from requesting more, and
		// leaves the bar in its all-loaded state; otherwise the bar is hidden until the next load.
		mIsBusy = false;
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
	 * 根据视图类型，显示底部或顶部的加载更多按钮视图对象
	 * @param isBusyLoading 是否处于加载忙态
	 */
	protected void showFooterView(boolean isBusyLoading) {
		if(mFooterView!=null) {
			mFooterView.setVisibility(View.VISIBLE);
			if(isBusyLoading) {
				mFooterView.showLoading();
				if(getLoadMoreMode()==MODE_LOADMORE_BOTTOM) scrollToBottom();
				else scrollToTop();
			}
			else {
				mFooterView.showLoadAll();
			}
		}
	}
	/**
	 * 根据视图类型，隐藏底部或顶部的加载更多按钮视图对象
	 */
	protected void hideFooterView() {
		if(mFooterView!=null) {
			mFooterView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 当初始化时，是否需要滚动到指定边缘，加载更多{@link #MODE_LOADMORE_TOP}<br>
	 * <b>注意：此方法仅在当加载更多在顶部配置下有效</b>
	 * @see #MODE_LOADMORE_TOP
	 * @see #getLoadMoreMode()
	 */
	protected boolean scrollToEdgeOnInit() { return true; }
	/**
	 * 获取异常参数提示<br>
	 * 默认：抛出RuntimeException<br>
	 * <b>提示：你可随意覆盖该方法</b>
	 */
	protected void onInvalidParam(String message){ throw new RuntimeException(message); }
	/**
	 * 加载更多按钮是否是特别定制（可自拓展按钮展示样式以及样式）<br>
	 * true的情况下，将自动应用MRelativeLayout并且LayoutParams为MATCH_PARENT, WRAP_CONTENT<br>
	 * <b>注意：此方法仅在特殊需要特别定制时使用</b>
	 * @see com.bralaren.framework.widget.base.MRelativeLayout
	 */
	protected boolean specialFooterView() { return false; }

	/**
	 * Caller's listener, called by the proxy after its own handling.
	 */
	protected AbsListView.OnScrollListener mScrollListener;
	protected AbsListView.OnScrollListener mScrollListenerProxy = new ListViewScrollProxy(this);
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		mScrollListener = l;
	}

	protected ILayoutViewAdapter<T> mAdapter;
	protected IFooterBar mFooterView;
	/**
	 * Set while a page load runs; read by the proxy and by getFirstPage and getNextPage.
	 */
	protected boolean mIsBusy = false;
	/**
	 * Once true, the scroll proxy stops requesting next pages until a first-page load resets it.
	 */
	protected boolean mIsLastPage = false;
}
