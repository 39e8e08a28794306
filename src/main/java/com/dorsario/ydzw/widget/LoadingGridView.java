/*
 * An abstract loading layout that hosts a pull-to-refresh grid. Subclasses customize the grid
 * through the outer class's overridable methods, and InternalGridView forwards each framework hook
 * to them. Load callbacks from the grid switch this layout between its loading, blank, error and
 * successful states. mGridView is created only in getLayoutView, so the data methods that
 * dereference it need that call to have happened first.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.widget.adapterview.withmode.MGridView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

import java.util.ArrayList;

public abstract class LoadingGridView<T> extends LoadingLayout {

	// >>================================================================<<
	// Field declared
	// >>================================================================<<

	protected PullToRefreshGridView mGridView;

	// >>================================================================<<
	// Constructor
	// >>================================================================<<

	public LoadingGridView(Context context) {
		super(context);
	}

	public LoadingGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// >>================================================================<<
	// Method declared
	// >>================================================================<<

	public boolean addData(int pos, T obj) {
		// Both addData overloads and both removeData overloads pass straight through to the grid.
		return mGridView.addData(pos, obj);
	}

	public boolean addData(T obj) {
		return mGridView.addData(obj);
	}

	public boolean clearData(int type) {
		// Clears every item held by the grid.
		return mGridView.clearData();
	}


	/**
	 * @see BaseListModel
	 */
	protected abstract BaseListModel<T> createMode();

	protected boolean enabledLoadNextPage() {
		// Paging is off by default for the grid.
		return false;
	}

	protected ArrayList<T> getDataSource() {
		// Returns null until getLayoutView has created the grid.
		return mGridView != null ? mGridView.getRefreshableView().getDataSource() : null;
	}

	protected IDataContext getDatabindingView(int pos, T data, int itemType) {
		return null;
	}

	@Override
	protected int getLayoutResId() {
		return 0;
	}

	/**
	 * @see MGridView#getLayoutResId(int, Object, int)
	 */
	protected int getLayoutResId(int pos, T data, int itemType) {
		return 0;
	}

	@Override
	protected View getLayoutView() {
		// This is the only place mGridView is assigned.
		mGridView = new PullToRefreshGridView(getContext());
		return mGridView;
	}

	/**
	 * @see MGridView#getLayoutView(int, Object, int)
	 */
	protected ILayoutView<T> getLayoutView(int pos, T data, int itemType) {
		return null;
	}

	protected int getListViewType() {
		// These numeric defaults reach the framework unchanged through InternalGridView's
		// overrides.
		return 1;
	}

	protected int getLoadErrResId() {
		return R.string.get_data_err;
	}

	protected int getLoadMoreMode() {
		return 1;
	}

	protected BaseListModel<T> getMode() {
		return mGridView.getRefreshableView().getModel();
	}

	protected int getPullMode() {
		return 1;
	}

	/**
	 * @see MGridView#getViewTypeCount()
	 */
	protected int getViewTypeCount() {
		return 1;
	}

	/**
	 * Called at the end of InternalGridView.initializeGridView, after the scroll-bar setup, so
	 * settings made here come last.
	 */
	protected void initializeGridView(MGridView<T> mgv) {
	}

	public void notifyDataSetChanged() {
		mGridView.getRefreshableView().notifyDataSetChanged();
	}

	@Override
	public void onApplyLoadingData() {
		// Loading the data and refresh() both restart from the first page.
		mGridView.getRefreshableView().getFirstPage();
	}

	public void refresh() {
		mGridView.getRefreshableView().getFirstPage();
	}

	public T removeData(int position) {
		return mGridView.removeData(position);
	}

	public boolean removeData(T obj)  {
		return mGridView.removeData(obj);
	}

	protected boolean scrollToEdgeOnGetCacheData() {
		return false;
	}

	/**
	 * GridView中第一页请求到数据之后，是否需要滑动到列表的尽头
	 */
	protected boolean scrollToEdgeOnGetFirstPage() {
		return true;
	}

	protected void setDataSource(ArrayList<T> list) {
		if (mGridView != null) {
			// The call is ignored while the grid does not exist yet.
			mGridView.getRefreshableView().setDataSource(list);
		}
	}



	// >>================================================================<<
	// Inner class
	// >>================================================================<<

	protected class PullToRefreshGridView extends
			com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode.PullToRefreshGridView<T> {

		public PullToRefreshGridView(Context context) {
			super(context);
		}

		@Override
		protected MGridView createMGridView(Context context, AttributeSet attrs) {
			// This hands the framework the delegating subclass in place of its default grid.
			return new InternalGridView(context, attrs);
		}

		@Override
		protected int getPullMode() {
			return LoadingGridView.this.getPullMode();
		}

		protected class InternalGridView extends
				com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode.PullToRefreshGridView<T>.InternalGridView {

			public InternalGridView(Context context, AttributeSet attrs) {
				// The qualified super call is needed because the base class is an inner class and
				// needs the enclosing PullToRefreshGridView instance.
				PullToRefreshGridView.this.super(context, attrs);
			}

			@SuppressWarnings("unchecked")
			@Override
			protected BaseListModel createMode() {
				// The raw type comes from the framework signature; the outer method returns a
				// BaseListModel<T>.
				return LoadingGridView.this.createMode();
			}

			@Override
			protected boolean enabledLoadNextPage() {
				return LoadingGridView.this.enabledLoadNextPage();
			}

			@Override
			protected boolean getAlwaysShowHeaderOnRefresh() {
				return false;
			}

			@Override
			protected IDataContext getDatabindingView(int pos, Object data, int itemType) {
				// The unchecked cast relies on every item in the model being a T.
				return LoadingGridView.this.getDatabindingView(pos, (T) data, itemType);
			}

			@Override
			protected int getLayoutResId(int pos, Object data, int itemType) {
				return LoadingGridView.this.getLayoutResId(pos, (T) data, itemType);
			}

			@Override
			protected ILayoutView getLayoutView(int pos, Object data, int itemType) {
				return LoadingGridView.this.getLayoutView(pos, (T) data, itemType);
			}

			@Override
			protected int getListViewType() {
				return LoadingGridView.this.getListViewType();
			}

			@Override
			protected int getLoadMoreMode() {
				return LoadingGridView.this.getLoadMoreMode();
			}

			@Override
			protected int getViewTypeCount() {
				return LoadingGridView.this.getViewTypeCount();
			}

			@Override
			protected void initializeGridView() {
				super.initializeGridView();
				setHorizontalScrollBarEnabled(false);
				setVerticalScrollBarEnabled(true);
				hideFadingEdge();
				// The subclass hook runs last, after the defaults above are applied.
				LoadingGridView.this.initializeGridView(InternalGridView.this);
			}

			@Override
			protected void onBeginLoad(boolean isFirst) {
				super.onBeginLoad(isFirst);
				// The full loading view appears only for a first-page load with nothing displayed,
				// so a refresh over existing items keeps them visible.
				if (isFirst && getAdapterCount() < 1) {
					LoadingGridView.this.gotoLoading();
				}
			}

			@Override
			protected void onLoadBlank(Entity en, PageType lt) {
				super.onLoadBlank(en, lt);
				// The blank view appears only when the first page is empty and the adapter holds
				// no items.
				if (lt == PageType.FirstPage && getAdapterCount() < 1) {
					LoadingGridView.this.gotoBlank();
				}
			}

			@Override
			protected void onLoadError(Entity en, PageType lt) {
				super.onLoadError(en, lt);
				// Example: an error on a later page, or on a first-page refresh while items are
				// shown, keeps the content and shows a toast. The toast is skipped for status -2
				// or when getLoadErrResId is not above 0. Only a first-page error with an empty
				// adapter reaches gotoError.
				if (lt != PageType.FirstPage || getAdapterCount() >= 1) {
					if (en.getEntityStatus() != -2) {
						int errResId = LoadingGridView.this.getLoadErrResId();
						if (errResId > 0) {
							Toast.makeText(Application.get(), errResId, Toast.LENGTH_SHORT).show();
						}
					}
					return;
				}
				LoadingGridView.this.gotoError();
			}

			@Override
			protected void onLoadSucc(Entity en, PageType lt) {
				super.onLoadSucc(en, lt);
				// Any successful load switches to the successful state, whatever the page type.
				LoadingGridView.this.gotoSuccessful();
			}

			@Override
			protected boolean scrollToEdgeOnGetCacheData() {
				return LoadingGridView.this.scrollToEdgeOnGetCacheData();
			}

			@Override
			protected boolean scrollToEdgeOnGetFirstPage() {
				return LoadingGridView.this.scrollToEdgeOnGetFirstPage();
			}
		}
	}
}
