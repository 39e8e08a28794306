/*
 * An abstract loading layout that hosts a pull-to-refresh list and mirrors LoadingGridView.
 * InternalListView forwards framework hooks to overridable outer methods, and load callbacks
 * switch this layout between loading, blank, error and successful states. Compared with the grid,
 * paging is on by default, dividers are removed and the list view type defaults to 0. It also adds
 * two hooks: onGetFirstPage, run after each getFirstPage(boolean), and transferDataSource, which
 * rewrites every list set on InternalListView. mListView is created only in getLayoutView, so the
 * delegating methods need that call to have happened first.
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
import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

import java.util.ArrayList;

public abstract class LoadingListView<T> extends LoadingLayout {
    /**
     * Assigned only in getLayoutView.
     */
    protected PullToRefreshListView mListView;

    public LoadingListView(Context context) {
        super(context);
    }

    public LoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addData(int pos, T obj) {
        // The add, remove and clear methods pass straight through to the list.
        return mListView.addData(pos, obj);
    }

    public boolean addData(T obj) {
        return mListView.addData(obj);
    }

    public boolean clearData() {
        return mListView.clearData();
    }

    /**
     * @see BaseListModel
     */
    protected abstract BaseListModel<T> createMode();

    protected boolean enabledLoadNextPage() {
        // Paging is on by default, the opposite of the grid's default.
        return true;
    }

    public ArrayList<T> getDataSource() {
        // Returns null until getLayoutView has created the list.
        return mListView != null ? mListView.getRefreshableView().getDataSource() : null;
    }

    protected IDataContext getDatabindingView(int pos, T data, int itemType) {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * @see MListView#getLayoutResId(int, Object, int)
     */
    protected int getLayoutResId(int pos, T data, int itemType) {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        this.mListView = new PullToRefreshListView(getContext());
        return this.mListView;
    }

    /**
     * @see MListView#getLayoutView(int, Object, int)
     */
    protected ILayoutView<T> getLayoutView(int pos, T data, int itemType) {
        return null;
    }

    protected int getListViewType() {
        // These numeric defaults reach the framework unchanged through InternalListView's
        // overrides.
        return 0;
    }

    /**
     * 获取加载错误后需要Toast的字符串id
     * 
     * @return 字符串id，不大于0时不Toast
     */
    protected int getLoadErrResId() {
        return R.string.get_data_err;
    }

    protected int getLoadMoreMode() {
        return 1;
    }

    protected BaseListModel<T> getMode() {
        return mListView.getRefreshableView().getModel();
    }

    protected int getPullMode() {
        return 1;
    }

    /**
     * @see MListView#getViewTypeCount()
     */
    protected int getViewTypeCount() {
        return 1;
    }

    /**
     * Called at the end of InternalListView.initializeListView, after the divider and scroll-bar
     * setup, so settings made here come last.
     */
    protected void initializeListView(MListView<T> mlv) {
    }

    public void notifyDataSetChanged() {
        mListView.getRefreshableView().notifyDataSetChanged();
    }

    @Override
    public void onApplyLoadingData() {
        // Loading the data and refresh() both restart from the first page.
        mListView.getRefreshableView().getFirstPage();
    }

    /**
     * Runs after the framework's getFirstPage(boolean) has returned. The flag is passed through
     * unchanged.
     */
    protected void onGetFirstPage(boolean fromNetwork) {
    }

    public void refresh() {
        mListView.getRefreshableView().getFirstPage();
    }

    public T removeData(int position) {
        return mListView.removeData(position);
    }

    public boolean removeData(T obj){
        return mListView.removeData(obj);
    }

    protected boolean scrollToEdgeOnGetCacheData() {
        return false;
    }

    /**
     * 列表中第一页请求到数据之后，是否需要滑动到列表的尽头
     */
    protected boolean scrollToEdgeOnGetFirstPage() {
        return true;
    }

    public void setDataSource(ArrayList<T> list) {
        if (mListView != null) {
            // The call is ignored while the list does not exist yet.
            mListView.getRefreshableView().setDataSource(list);
        }
    }

    protected ArrayList<T> transferDataSource(ArrayList<T> list) {
        // The identity default; a subclass can filter or reorder a list here before it reaches the
        // view.
        return list;
    }

    protected class PullToRefreshListView extends com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode.PullToRefreshListView<T> {

        public PullToRefreshListView(Context context) {
            super(context);
        }

        @Override
        protected MListView createMListView(Context context, AttributeSet attrs) {
            // This hands the framework the delegating subclass in place of its default list.
            return new InternalListView(context, attrs);
        }

        @Override
        protected int getPullMode() {
            return LoadingListView.this.getPullMode();
        }

        protected class InternalListView extends
                com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode.PullToRefreshListView<T>.InternalListView {
            public InternalListView(Context context, AttributeSet attrs) {
                // The qualified super call is needed because the base class is an inner class and
                // needs the enclosing PullToRefreshListView instance.
                PullToRefreshListView.this.super(context, attrs);
            }

            @SuppressWarnings("unchecked")
            @Override
            protected BaseListModel createMode() {
                return LoadingListView.this.createMode();
            }

            @Override
            protected boolean enabledLoadNextPage() {
                return LoadingListView.this.enabledLoadNextPage();
            }

            @Override
            protected boolean getAlwaysShowHeaderOnRefresh() {
                return false;
            }

            @Override
            protected IDataContext getDatabindingView(int pos, Object data, int itemType) {
                // The unchecked cast relies on every item in the model being a T.
                return LoadingListView.this.getDatabindingView(pos, (T) data, itemType);
            }

            @Override
            public void getFirstPage(boolean fromNetwork) {
                super.getFirstPage(fromNetwork);
                // The order matters: the framework starts the load first, and only then is the
                // outer hook notified.
                LoadingListView.this.onGetFirstPage(fromNetwork);
            }

            @Override
            protected int getLayoutResId(int pos, Object data, int itemType) {
                return LoadingListView.this.getLayoutResId(pos, (T) data, itemType);
            }

            @Override
            protected ILayoutView getLayoutView(int pos, Object data, int itemType) {
                return LoadingListView.this.getLayoutView(pos, (T) data, itemType);
            }

            @Override
            protected int getListViewType() {
                return LoadingListView.this.getListViewType();
            }

            @Override
            protected int getLoadMoreMode() {
                return LoadingListView.this.getLoadMoreMode();
            }

            @Override
            protected int getViewTypeCount() {
                return LoadingListView.this.getViewTypeCount();
            }

            @Override
            protected void initializeListView() {
                super.initializeListView();
                // A divider height of 0 removes the gaps between rows.
                setDividerHeight(0);
                setHorizontalScrollBarEnabled(false);
                setVerticalScrollBarEnabled(true);
                hideFadingEdge();
                LoadingListView.this.initializeListView(InternalListView.this);
            }

            @Override
            protected void onBeginLoad(boolean isFirst) {
                super.onBeginLoad(isFirst);

                // The full loading view appears only for a first-page load with nothing displayed,
                // so a refresh keeps the existing rows visible.
                if (isFirst && getAdapterCount() < 1) {
                    LoadingListView.this.gotoLoading();
                }
            }

            @Override
            protected void onLoadBlank(Entity en, PageType lt) {
                // This calls the framework's onLoadBlank through a helper, then shows the blank
                // view only for an empty first page with an empty adapter.
                superOnLoadBank(en, lt);
                if (lt == PageType.FirstPage && getAdapterCount() < 1) {
                    LoadingListView.this.gotoBlank();
                }
            }

            @Override
            protected void onLoadError(Entity en, PageType lt) {
                superOnLoadError(en, lt);
                // Example: an error on a later page, or on a first page while rows are shown,
                // keeps the rows and shows a toast. The toast is skipped for status -2 or when
                // getLoadErrResId is not above 0. Only a first-page error with an empty adapter
                // reaches gotoError.
                if (lt != PageType.FirstPage || getAdapterCount() >= 1) {
                    if (en.getEntityStatus() != -2) {
                        int errResId = LoadingListView.this.getLoadErrResId();
                        if (errResId > 0) {
                            Toast.makeText(Application.get(), errResId, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                LoadingListView.this.gotoError();
            }

            @Override
            protected void onLoadSucc(Entity en, PageType lt) {
                super.onLoadSucc(en, lt);
                // Any successful load switches to the successful state, whatever the page type.
                LoadingListView.this.gotoSuccessful();
            }

            @Override
            protected boolean scrollToEdgeOnGetCacheData() {
                return LoadingListView.this.scrollToEdgeOnGetCacheData();
            }

            @Override
            protected boolean scrollToEdgeOnGetFirstPage() {
                return LoadingListView.this.scrollToEdgeOnGetFirstPage();
            }

            @Override
            public void setDataSource(ArrayList list) {
                // Every list set on this view passes through the outer transferDataSource before
                // the framework stores it.
                super.setDataSource(LoadingListView.this.transferDataSource(list));
            }

            protected void superOnLoadBank(Entity en, PageType lt) {
                // Each helper only runs the framework's own handler; onLoadBlank and onLoadError
                // reach the superclass through them.
                super.onLoadBlank(en, lt);
            }

            protected void superOnLoadError(Entity en, PageType lt) {
                super.onLoadError(en, lt);
            }
        }
    }
}
