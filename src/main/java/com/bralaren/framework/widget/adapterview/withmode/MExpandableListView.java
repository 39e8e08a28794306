/*
 * Wraps an expandable list view around a lazily created model. The public load methods ask the
 * model for cache, first or next pages, passing mCallback, and that callback later saves the
 * result in mModelData and calls onLoadBlank, onLoadError or onLoadSucc. Each loaded item carries
 * a group key and its child list, which are split into two parallel lists for setDataSource. Three
 * overridable hooks decide whether a first page replaces or merges and whether to scroll, and
 * getLoadMoreMode() decides where new rows go.
 */
package com.bralaren.framework.widget.adapterview.withmode;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.ExpandableData;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

import java.util.ArrayList;

/**
 * 对该ExpandableListView进行了扩展，结合Model管理数据源，支持加载缓存数据并显示、获取第一页、上翻页、下翻页等功能。
 * view<p>
 * 第一步：继承该类创建一个自定义MListView（如String类类型）<code>
 *  	public class MListViewOfStr extends MListView<String>{
 *	    ......
 *  	}
 *  	<code>第二步：实现该类中的createMode()方法，自定义相应的model</code></code>
 *  	
 * @param <G> 分组数据类型
 * @param <C> 子项数据类型
 */
public abstract class MExpandableListView<G, C> extends com.bralaren.framework.widget.adapterview.MExpandableListView<G, C>{

	/** model层对象，负责model层调用，如集合的上翻页、下翻页等 */
	protected BaseListModel<ExpandableData<G, C>> mModel;
	/** model层返回结果 */
	protected BaseArrayData<ExpandableData<G, C>> mModelData;
	/** model层结果反馈的回调函数 */
	protected Callback<BaseArrayData<ExpandableData<G, C>>> mCallback = new ExpandableListViewCallback(this);
	
	public MExpandableListView(Context context) {
		this(context, null);
	}
	
	public MExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 创建MExpandableListView对应的model层对象
	 * @return
	 */
	protected abstract BaseListModel<ExpandableData<G,C>> createMode();
	
	/**
	 * 加载本地缓存数据，回调函数结果实际由onLoadSucc处理。
	 */
	public void getCacheData() {
		if (mModel == null)
			mModel = createMode();
		mModel.getCacheData(mCallback);
	}
	
	@Override
	public void getFirstPage() {
		getFirstPage(true);
	}
	
	/**
	 * 获取集合的第一页，并根据isFromCache决定是否读取本地缓存。<p>
	 * 回调函数结果实际由onLoadSucc处理。
	 * @param isFromCache
	 */
	public void getFirstPage(boolean isFromCache) {
		// While mIsBusy is set, the call returns without asking the model for anything.
		if (mIsBusy)
			return;
		if (mModel == null)
			mModel = createMode();
		if(mModel != null) {
			// onBeginLoad(true) runs only when the model's getFirstPage returns true; a false
			// return leaves the view's load state untouched.
			if(mModel.getFirstPage(isFromCache, mCallback)) {
				onBeginLoad(true);
			}
		} else {
			throw new RuntimeException("mModel is null");
		}
	}
	
	/**
	 * 获取MExpandableListView的model层
	 * @return
	 */
	public BaseListModel<ExpandableData<G, C>> getModel() {
		return mModel;
	}
	
	/**
	 * 获取MExpandableListView加载的数据源的BaseArrayData
	 * @return
	 */
	public BaseArrayData<ExpandableData<G, C>> getModelData() {
		return mModelData;
	}
	
	@Override
	public void getNextPage() {
		if (mIsBusy)
			return;
		// The superclass step runs after the busy check and before the model is created or asked.
		super.getNextPage();
		if (mModel == null)
			mModel = createMode();
		if(mModel != null) {
			mModel.getNextPage(mCallback);
		} else {
			throw new RuntimeException("mModel is null");
		}
	}
	
	/**
	 * 处理加载到的空数据
	 */
	protected void onLoadBlank(Entity<BaseArrayData<ExpandableData<G, C>>> entity, PageType pageType) {
		// getCacheData never calls onBeginLoad, so only fetched pages end a load here; blank
		// results pass true to onEndLoad, while errors and successes pass false.
		if(pageType != PageType.CachePage) {
			onEndLoad(true);
		}
		// An empty first page clears both group and child lists only when clearListOnRefreshData
		// allows it; an empty next page leaves the shown rows as they are.
		if(pageType == PageType.FirstPage && clearListOnRefreshData()) {
			setDataSource(new ArrayList<G>(), new ArrayList<ArrayList<C>>());
		}
	}
	
	/**
	 * 处理加载出错
	 */
	protected void onLoadError(Entity<BaseArrayData<ExpandableData<G, C>>> entity, PageType pageType) {
		if(pageType != PageType.CachePage) {
			onEndLoad(false);
		}
	}
	
	/**
	 * 处理加载成功的数据
	 */
	@SuppressWarnings("unchecked")
	protected void onLoadSucc(Entity<BaseArrayData<ExpandableData<G, C>>> entity, PageType pageType) {
		// The callback calls this only after checking that mModelData and its array are non-null
		// and that the array is not empty.
		ArrayList<ExpandableData<G, C>> tmpList = mModelData.getArray();
		
		if(pageType != PageType.CachePage) {
			onEndLoad(false);
		}
		
		if (pageType == PageType.CachePage) {
			ArrayList<G> keyList = new ArrayList<G>();
			ArrayList<ArrayList<C>> childList = new ArrayList<ArrayList<C>>();
			// Splits each item into its key and child list, so index i of keyList and childList
			// always describes the same group.
			for (int i = 0; i < tmpList.size(); i++) {
				keyList.add(tmpList.get(i).key);
				childList.add(tmpList.get(i).child);
			}
			setDataSource(keyList, childList);
			
			if (scrollToEdgeOnGetCacheData()) {
				if (getLoadMoreMode() == 1) {
					scrollToTop();
				} else {
					scrollToBottom();
				}
			}
			
		} else if (pageType == PageType.FirstPage) {
			if(clearListOnRefreshData()) {
				ArrayList<G> keyList = new ArrayList<G>();
				ArrayList<ArrayList<C>> childList = new ArrayList<ArrayList<C>>();
				for (int i = 0; i < tmpList.size(); i++) {
					keyList.add(tmpList.get(i).key);
					childList.add(tmpList.get(i).child);
				}
				setDataSource(keyList, childList);
			} else {
				// Merging reuses the lists returned by the base view, or fresh ones when it has
				// none, and adds the page to both at matching positions.
				ArrayList<G> keyList = getGroupDataSource();
				if(keyList == null) {
					keyList = new ArrayList<G>();
				}
				ArrayList<ArrayList<C>> childList = getChildrenDataSource();
				if(childList == null) {
					childList = new ArrayList<ArrayList<C>>();
				}
	
				if (getLoadMoreMode() == 1) {
					// Walking backwards while inserting at 0 keeps the page's order: existing [x]
					// with page [k1, k2] becomes [k2, x], then [k1, k2, x].
					for (int i = tmpList.size() - 1; i >= 0; i--) {
						keyList.add(0, tmpList.get(i).key);
						childList.add(0, tmpList.get(i).child);
					}
				} else {
					for (int i = 0; i < tmpList.size(); i++) {
						keyList.add(tmpList.get(i).key);
						childList.add(tmpList.get(i).child);
					}
				}
				setDataSource(keyList, childList);
			}
			
			if (scrollToEdgeOnGetFirstPage()) {
				if (getLoadMoreMode() == 1) {
					scrollToTop();
				} else {
					scrollToBottom();
				}
			}
			
		} else {
			ArrayList<G> keyList = getGroupDataSource();
			if(keyList == null) {
				keyList = new ArrayList<G>();
			}
			ArrayList<ArrayList<C>> childList = getChildrenDataSource();
			if(childList == null) {
				childList = new ArrayList<ArrayList<C>>();
			}
			// Next pages go to the opposite end from first pages: they are appended when
			// getLoadMoreMode() returns 1, otherwise inserted in front in their original order.
			if (getLoadMoreMode() == 1) {
				for (int i = 0; i < tmpList.size(); i++) {
					keyList.add(tmpList.get(i).key);
					childList.add(tmpList.get(i).child);
				}
			} else {
				for (int i = tmpList.size() - 1; i >= 0; i--) {
					keyList.add(0, tmpList.get(i).key);
					childList.add(0, tmpList.get(i).child);
				}
			}
			setDataSource(keyList, childList);
			if (getLoadMoreMode() != 1) {
				// After prepending, selecting position tmpList.size() lands on the group that was
				// first before; with 3 new groups, that is position 3.
				setSelection(tmpList.size());
			}
		}
	}
	
	/**
	 * Model层返回第一页时是否需要先清除原有数据。<p>
	 * @return 默认true，需要清除
	 */
	protected boolean clearListOnRefreshData() {
		return true;
	}
	
	/**
	 * Model层返回缓存数据时是否需要滚动至边缘（头部或尾部，取决于加载模式）<p>
	 * @return 默认false，不滚动
	 */
	protected boolean scrollToEdgeOnGetCacheData() {
		return false;
	}
	
	/**
	 * Model层返回第一页时是否需要滚动至边缘（头部或尾部，取决于加载模式）<p>
	 * @return 默认true，滚动
	 */
	protected boolean scrollToEdgeOnGetFirstPage() {
		return true;
	}
}
