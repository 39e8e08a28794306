/*
 * List view that shows a tree held as a flat list: each item names its parent by parendId, and
 * top-level items use an empty parendId. Every refresh walks mDataSource depth first from the
 * empty parent, writing level, isExpandable and isExpanded onto the items it reaches, and hands
 * the resulting list of visible rows to the adapter. Toggling an item or replacing the source
 * triggers that rebuild. Paging, the load-more bar and the scroll proxy work as in MListView, with
 * MultiExpandableListScrollProxy as the real listener.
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
import com.bralaren.framework.data.MultiExpandableData;
import com.bralaren.framework.data.adapter.ILayoutViewAdapter;
import com.bralaren.framework.widget.IFooterBar;
import com.bralaren.framework.widget.MFooterBar;
import com.bralaren.framework.widget.base.MRelativeLayout;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;
import java.util.HashMap;

abstract public class MMultiExpandableListView<T extends MultiExpandableData> extends com.bralaren.framework.widget.base.MListView{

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
	public MMultiExpandableListView(Context context) { this(context, null); }
	/**
	 * initializeListView must run first because it creates mAdapter; mDataSource stays null until
	 * setDataSource, and a refresh then yields no rows.
	 */
	public MMultiExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeListView();
		initializeAdapter();
	}	
	public MMultiExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initializeListView();
		initializeAdapter();
	}
	/**
	 * 返回列表的数据源
	 */
	public ArrayList<T> getDataSource() {
		// The full unflattened list, including collapsed and unreachable items; the adapter holds
		// only the visible rows.
		return mDataSource;
	}

	/**
	 * 设置ListView中对应的对象
	 * @param dataSource
	 */
	public void setDataSource(ArrayList<T> dataSource) {
		setDataSource(dataSource, false);
	}

	/**
	 * 设置ListView中对应的对象
	 * @param dataSource
	 * @param keepExpandedState 设置数据源的时候是否保持原来的扩展状态
	 */
	public void setDataSource(ArrayList<T> dataSource, boolean keepExpandedState) {
		// Example: the old list has id a expanded and the new list holds a different object with
		// id a collapsed; with keepExpandedState it becomes expanded, while ids absent from the
		// old list keep their own flag. If the old list repeats an id, its last item's flag wins.
		HashMap<String, Boolean> orgExpandedState = new HashMap<String, Boolean>();
		if (keepExpandedState && mDataSource != null) {
			for (int i = 0; i < mDataSource.size(); i++) {
				MultiExpandableData item = mDataSource.get(i);
				orgExpandedState.put(item.id, item.isExpanded);
			}
		}

		// The list is kept as given, not copied, and its items are changed in place here and by
		// every later refresh.
		mDataSource = dataSource;
		if (mDataSource != null && keepExpandedState) {
			for (int i = 0; i < mDataSource.size(); i++) {
				MultiExpandableData item = mDataSource.get(i);
				if (orgExpandedState.containsKey(item.id)) {
					item.isExpanded = orgExpandedState.get(item.id);
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取数据列表对象当前的项数<br>
	 * 区别于getCount(),此方法获取的是Header和Footer的补偿
	 */
	public int getAdapterCount() {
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
	 * 切换列表项的展开状态
	 */
	protected void toogleListItemExpanded(T item) {
		// Matches by id, not identity, so a copy of an item works, and only the first match flips.
		// Flipping an item with no children has no lasting effect, because the next flatten resets
		// isExpanded to false for non-expandable items.
		if (mDataSource != null) {
			for (int i = 0; i < mDataSource.size(); i++) {
				if (mDataSource.get(i).id.equals(item.id)) {
					mDataSource.get(i).isExpanded = !mDataSource.get(i).isExpanded;
					notifyDataSetChanged();
					break;
				}
			}
		}
		
	}
	/**
	 * 刷新列表绑定的数据对象
	 */
	public void notifyDataSetChanged() {
		// The adapter gets a newly built list of visible rows on each call, so rows follow the
		// current expand flags.
		if (mAdapter != null) {
			ArrayList<T> datas = getOrderedDataSource();
			mAdapter.setDataSource(datas);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 已设置适配器时，先解除适配器再添加Header，之后重新设置适配器
	 */
	@Override
	public void addHeaderView(View v, Object data, boolean isSelectable) {
		// Detaching and reattaching mAdapter makes the list wrap it again with the new header;
		// during construction getAdapter() is still null.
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
	 * True when any item in mDataSource names this item's id as parent; needs a non-null
	 * mDataSource, which getOrderedChildList checks before calling.
	 */
	protected boolean getIsExpandable(T item) {
		boolean result = false;
		// Linear scan per item, so flattening costs O(n²) in list size. Items with a null
		// parendId are skipped.
		for(int i=0;i<mDataSource.size();i++) {
			T item2 = mDataSource.get(i);
			if(item2.parendId != null && item2.parendId.equals(item.id)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Appends, in source order, each item whose parendId equals the given id, followed at once by
	 * its own visible children one level deeper. Example: a (root, expanded), b (child of a), c
	 * (root) give a at level 0, b at level 1, c at level 0; with a collapsed only a and c.
	 */
	protected void getOrderedChildList(ArrayList<T> ret, String parendId, int curLevel) {
		if (mDataSource != null && parendId != null) {
			for (int i=0; i<mDataSource.size(); i++) {
				T item = mDataSource.get(i);
				if (parendId.equals(item.parendId) ) {
					item.level = curLevel;
					item.isExpandable = getIsExpandable(item);
					// An item with no children can never stay expanded, whatever its stored flag.
					if(!item.isExpandable) item.isExpanded = false;
					ret.add( mDataSource.get(i) );
					// Collapsed items hide their whole subtree; items whose parent is never
					// reached do not appear at all.
					if (item.isExpanded) {
						getOrderedChildList(ret, item.id, curLevel + 1);
					}
				}
			}
		}
	}

	/**
	 * Returns an empty list when there is no data source.
	 */
	protected ArrayList<T> getOrderedDataSource() {
		ArrayList<T> result = new ArrayList<T>();
		if (mDataSource != null) {
			getOrderedChildList(result, "", 0);
		}
		return result;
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
	 * @see #getLayoutView(int, MultiExpandableData, int)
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
		setCacheColorHint(0);
		setSelector(new ColorDrawable(0));
		// Unlike MListView, top mode stacks from the bottom without a scrollToEdgeOnInit check.
		if(getLoadMoreMode()==MODE_LOADMORE_TOP) setStackFromBottom(true);
		if(enabledLoadNextPage()) {
			// With next-page loading disabled mFooterView stays null, which showFooterView and
			// hideFooterView check.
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
		// Needed because the overridden setOnScrollListener only records the caller's listener for
		// the proxy to call.
		super.setOnScrollListener(mScrollListenerProxy);
		if(getListViewType()==LISTVIEW_TYPE_VIEW) {
			mAdapter = new ViewExpandableListAdapter<T>(this,mContext);
		}
		else if(getListViewType()==LISTVIEW_TYPE_DATABINDING) {
			mAdapter = new DataBindingExpandableListAdapter<T>(this,mContext);
		}
		else {
			// Throws by default, so an unknown list type fails during construction.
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
		// No-op while mIsBusy is set; only onEndLoad or setIsBusy clears it, so a subclass that
		// starts a load must finish it with onEndLoad.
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
		// A first-page load clears mIsLastPage and hides the bar; a next-page load shows it
		// loading and scrolls to it.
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
		// isEnd true marks the last page, stopping further automatic next-page requests, and shows
		// the all-loaded state; otherwise the bar is hidden.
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
	 * 获取异常参数提示<br>
	 * 默认：抛出RuntimeException<br>
	 * <b>提示：你可随意覆盖该方法</b>
	 */
	protected void onInvalidParam(String message){ throw new RuntimeException(message); }
	/**
	 * 加载更多按钮是否是特别定制（可自拓展按钮展示样式以及样式）<br>
	 * true的情况下，将自动应用MRelativeLayout并且LayoutParams为MATCH_PARENT, WRAP_CONTENT<br>
	 * <b>注意：此方法仅在特殊需要特别定制时使用</b>
	 * @see MRelativeLayout
	 */
	protected boolean specialFooterView() { return false; }

	protected AbsListView.OnScrollListener mScrollListener;
	protected AbsListView.OnScrollListener mScrollListenerProxy = new MultiExpandableListScrollProxy(this);
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		mScrollListener = l;
	}

	/**
	 * Source order decides sibling order in the flattened rows.
	 */
	protected ArrayList<T> mDataSource;
	protected ILayoutViewAdapter<T> mAdapter;
	protected IFooterBar mFooterView;
	protected boolean mIsBusy = false;
	/**
	 * Read by MultiExpandableListScrollProxy before it requests a page.
	 */
	protected boolean mIsLastPage = false;
}
