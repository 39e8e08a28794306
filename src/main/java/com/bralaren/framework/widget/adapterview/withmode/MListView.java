/*
 * Connects a list view to a model built by the subclass's createMode. Load requests go to the
 * model with mCallback, which saves the parsed page in mModelData and calls back onLoadBlank,
 * onLoadError or onLoadSucc. Those handlers end the load state for fetched pages and rewrite the
 * data source. The three boolean hooks at the end let subclasses choose merging and scrolling.
 */
package com.bralaren.framework.widget.adapterview.withmode;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

import java.util.ArrayList;

/**
 * 对该ListView进行了扩展，结合Model管理数据源，支持加载缓存数据并显示、获取第一页、上翻页、下翻页等功能。
 * view<p>
 * 第一步：继承该类创建一个自定义MListView（如String类类型）<code>
 *  	public class MListViewOfStr extends MListView<String>{
 *	    ......
 *  	}
 *  	<code>第二步：实现该类中的createMode()方法，自定义相应的model</code></code>
 *  	
 * @param <T> 
 */
public abstract class MListView<T> extends com.bralaren.framework.widget.adapterview.MListView<T> {

	/** model层对象，负责model层调用，如集合的上翻页、下翻页等 */
	protected BaseListModel<T> mModel;
	/** model层返回结果 */
	protected BaseArrayData<T> mModelData;
	/** model层结果反馈的回调函数 */
	protected Callback<BaseArrayData<T>> mCallback = new ListViewCallback(this);
	
	public MListView(Context context) {
		this(context, null);
	}
	
	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 创建MListView对应的model层对象
	 * @return
	 */
	protected abstract BaseListModel<T> createMode();
	
	/**
	 * 加载本地缓存数据，回调函数结果实际由onLoadSucc处理。
	 */
	public void getCacheData() {
		if (mModel == null)
			mModel = createMode();
		// Unlike the busy-guarded methods, a cache read runs even while another load is in
		// progress, and a null model is reported with a RuntimeException.
		if(mModel != null) {
			mModel.getCacheData(mCallback);
		} else {
			throw new RuntimeException("mModel is null");
		}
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
		// Returning early on mIsBusy keeps a second refresh from starting while one is pending.
		if (mIsBusy)
			return;
		if (mModel == null)
			mModel = createMode();
		if(mModel != null) {
			if(mModel.getFirstPage(isFromCache, mCallback)) {
				onBeginLoad(true);
			}
		} else {
			throw new RuntimeException("mModel is null");
		}
	}
	
	/**
	 * 获取MListView的model层
	 * @return
	 */
	public BaseListModel<T> getModel() {
		return mModel;
	}
	
	/**
	 * 获取MListView加载的数据源的BaseArrayData
	 * @return
	 */
	public BaseArrayData<T> getModelData() {
		return mModelData;
	}
	
	@Override
	public void getNextPage() {
		if (mIsBusy)
			return;
		// The superclass's getNextPage is called first, once the busy check passes and before the
		// model is created or asked.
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
	protected void onLoadBlank(Entity<BaseArrayData<T>> entity, PageType pageType) {
		if(pageType != PageType.CachePage) {
			onEndLoad(true);
		}
		// Only a blank first page with clearing enabled empties the list; blank cache pages and
		// blank next pages keep the current rows.
		if(pageType == PageType.FirstPage && clearListOnRefreshData()) {
			setDataSource(new ArrayList<T>());
		}
	}
	
	/**
	 * 处理加载出错
	 */
	protected void onLoadError(Entity<BaseArrayData<T>> entity, PageType pageType) {
		if(pageType != PageType.CachePage) {
			onEndLoad(false);
		}
	}
	
	/**
	 * 处理加载成功的数据
	 */
	protected void onLoadSucc(Entity<BaseArrayData<T>> entity, PageType pageType) {
		// The callback set mModelData just before this call, and it holds at least one item.
		ArrayList<T> tmpList = mModelData.getArray();
		
		if(pageType != PageType.CachePage) {
			onEndLoad(false);
		}
		
		if (pageType == PageType.CachePage) {
			// Cached pages replace the list outright and never call onEndLoad, since getCacheData
			// never calls onBeginLoad.
			setDataSource(tmpList);
			
			if (scrollToEdgeOnGetCacheData()) {
				if (getLoadMoreMode() == 1) {
					scrollToTop();
				} else {
					scrollToBottom();
				}
			}
			
		} else if (pageType == PageType.FirstPage) {
			if(clearListOnRefreshData()) {
				setDataSource(tmpList);
			} else {
				// When clearing is turned off, the first page is merged into the existing list, or
				// into a new one if getDataSource returns null.
				ArrayList<T> dataList = getDataSource();
				if(dataList == null) {
					dataList = new ArrayList<T>();
				}
	
				if (getLoadMoreMode() == 1) {
					dataList.addAll(0, tmpList);
				} else {
					dataList.addAll(tmpList);
				}
				setDataSource(dataList);
			}
			
			if (scrollToEdgeOnGetFirstPage()) {
				if (getLoadMoreMode() == 1) {
					scrollToTop();
				} else {
					scrollToBottom();
				}
			}
			
		} else {
			ArrayList<T> dataList = getDataSource();
			if (dataList == null) {
				dataList = new ArrayList<T>();
			}
			// Next pages mirror the first-page merge: when getLoadMoreMode() returns 1 they are
			// appended, otherwise prepended.
			if (getLoadMoreMode() == 1) {
				dataList.addAll(tmpList);
			} else {
				dataList.addAll(0, tmpList);
			}
			setDataSource(dataList);
			if (getLoadMoreMode() != 1) {
				// After a prepend, the selection moves to the first old item; prepending 5 items
				// puts it at position 5.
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
