/*
 * Abstract loading layout whose content is a pull-to-refresh list; subclasses fill it by
 * overriding hook methods instead of supplying a model. getLayoutView builds a nested
 * PullToRefreshListView whose InternalListView forwards each row, paging and setup hook back to
 * this outer class, so the subclass's overrides decide layouts, view types, pull mode and
 * load-more mode. Page requests flow from refresh or onApplyLoadingData to
 * InternalListView.getFirstPage and then to the abstract getFirstPage here. The inner onBeginLoad
 * and onEndLoad then call gotoLoading, gotoBlank or gotoSuccessful on this layout, depending on
 * whether the adapter holds rows.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;

import java.util.ArrayList;

public abstract class LoadingNoModelListView<T> extends LoadingLayout
{
    /**
     * Set only by getLayoutView and null until that runs; every method here except getDataSource
     * and setDataSource dereferences it without a check.
     */
    protected PullToRefreshListView mListView;

    public LoadingNoModelListView(Context context)
    {
        super(context);
    }

    public LoadingNoModelListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean addData(int location, T object)
    {
        return mListView.addData(location, object);
    }

    public boolean addData(T object)
    {
        return mListView.addData(object);
    }

    public boolean clearData()
    {
        return mListView.clearData();
    }

    /**
     * Default returned through InternalListView.enabledLoadNextPage, which reports whatever this
     * method gives.
     */
    protected boolean enabledLoadNextPage()
    {
        return false;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<T> getDataSource()
    {
        // Returns null instead of throwing when the list has not been built yet.
        return (mListView != null) ? mListView.getRefreshableView().getDataSource() : null;
    }

    protected IDataContext getDatabindingView(int position, T item, int viewType)
    {
        return null;
    }

    /**
     * Subclass entry point for loading the first page; InternalListView.getFirstPage calls it
     * after the framework's own getFirstPage, which both refresh and onApplyLoadingData trigger.
     */
    protected abstract void getFirstPage();

    @Override
    protected int getLayoutResId()
    {
        return 0;
    }

    protected int getLayoutResId(int position, T item, int viewType)
    {
        return 0;
    }

    @Override
    protected View getLayoutView()
    {
        // Creates the list and stores it in mListView in one expression, so the field and the
        // returned content view are the same object.
        return mListView = new PullToRefreshListView(getContext());
    }

    protected ILayoutView<T> getLayoutView(int position, T item, int viewType)
    {
        return null;
    }

    protected int getListViewType()
    {
        return 0;
    }

    protected int getLoadMoreMode()
    {
        return 1;
    }

    /**
     * Empty by default; InternalListView.getNextPage calls it after the framework's getNextPage.
     */
    protected void getNextPage()
    {
    }

    protected int getPullMode()
    {
        return 1;
    }

    protected int getViewTypeCount()
    {
        return 1;
    }

    /**
     * Runs last inside InternalListView.initializeListView, after the divider, scrollbar and
     * fading-edge settings, so an override here can change them.
     */
    protected void initializeListView(MListView<T> listView)
    {
    }

    public void notifyDataSetChanged()
    {
        mListView.getRefreshableView().notifyDataSetChanged();
    }

    @Override
    public void onApplyLoadingData()
    {
        mListView.getRefreshableView().getFirstPage();
    }

    /**
     * Lets code outside the list end a load. The cast relies on getRefreshableView returning the
     * InternalListView built by createMListView, and the call then runs the blank-or-successful
     * switch in InternalListView.onEndLoad.
     */
    public void onEndLoad(boolean isSuccess)
    {
        ((PullToRefreshListView.InternalListView) mListView.getRefreshableView()).onEndLoad(isSuccess);
    }

    /**
     * Same path as onApplyLoadingData: it asks the refreshable view for its first page, which ends
     * in the subclass's getFirstPage.
     */
    public void refresh()
    {
        mListView.getRefreshableView().getFirstPage();
    }

    public T removeData(int location)
    {
        return mListView.removeData(location);
    }

    public boolean removeData(T object)
    {
        return mListView.removeData(object);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setDataSource(ArrayList<T> list)
    {
        if (mListView != null)
        {
            mListView.getRefreshableView().setDataSource(list);
        }
    }

    /**
     * Hook applied to every list passed to InternalListView.setDataSource before the framework
     * receives it; the default returns the same list unchanged.
     */
    protected ArrayList<T> transferDataSource(ArrayList<T> list)
    {
        return list;
    }

    /**
     * Inner class bound to the outer instance, so its overrides can reach the outer hooks through
     * LoadingNoModelListView.this.
     */
    public class PullToRefreshListView extends com.bralaren.framework.widget.pulltorefresh.adapterview.PullToRefreshListView<T>
    {

        public PullToRefreshListView(Context context)
        {
            super(context);
        }

        @Override
        protected MListView<T> createMListView(Context context, AttributeSet attrs)
        {
            // Supplying InternalListView here is what routes the row and paging hooks back to the
            // outer class.
            return new InternalListView(context, attrs);
        }

        @Override
        protected int getPullMode()
        {
            return LoadingNoModelListView.this.getPullMode();
        }

        /**
         * Each override delegates to the same-named method of the outer layout, running the super
         * method first where it has its own work.
         */
        public class InternalListView extends com.bralaren.framework.widget.pulltorefresh.adapterview.PullToRefreshListView<T>.InternalListView
        {

            public InternalListView(Context context, AttributeSet attrs)
            {
                super(context, attrs);
            }

            @Override
            protected boolean enabledLoadNextPage()
            {
                return LoadingNoModelListView.this.enabledLoadNextPage();
            }

            @Override
            protected boolean getAlwaysShowHeaderOnRefresh()
            {
                // Fixed to false here instead of being delegated to the outer class.
                return false;
            }

            @Override
            protected IDataContext getDatabindingView(int position, T item, int viewType)
            {
                return LoadingNoModelListView.this.getDatabindingView(position, item, viewType);
            }

            @Override
            public void getFirstPage()
            {
                // The super call runs before the subclass hook, so the subclass load starts only
                // after the framework's first-page handling.
                super.getFirstPage();
                LoadingNoModelListView.this.getFirstPage();
            }

            @Override
            protected int getLayoutResId(int position, T item, int viewType)
            {
                return LoadingNoModelListView.this.getLayoutResId(position, item, viewType);
            }

            @Override
            protected ILayoutView<T> getLayoutView(int position, T item, int viewType)
            {
                return LoadingNoModelListView.this.getLayoutView(position, item, viewType);
            }

            @Override
            protected int getListViewType()
            {
                return LoadingNoModelListView.this.getListViewType();
            }

            @Override
            protected int getLoadMoreMode()
            {
                return LoadingNoModelListView.this.getLoadMoreMode();
            }

            @Override
            public void getNextPage()
            {
                super.getNextPage();
                LoadingNoModelListView.this.getNextPage();
            }

            @Override
            protected int getViewTypeCount()
            {
                return LoadingNoModelListView.this.getViewTypeCount();
            }

            @Override
            protected void initializeListView()
            {
                super.initializeListView();
                // Zero divider height and vertical-only scrollbars are defaults that the outer
                // hook called below may override.
                setDividerHeight(0);
                setHorizontalScrollBarEnabled(false);
                setVerticalScrollBarEnabled(true);
                hideFadingEdge(); // 隐藏上下两端的阴影
                LoadingNoModelListView.this.initializeListView(this);
            }

            @Override
            protected void onBeginLoad(boolean isFirst)
            {
                super.onBeginLoad(isFirst);
                // gotoLoading runs only on a first-page load with no rows yet. For example, a
                // first-page load while the adapter holds 10 rows skips it and leaves the rows
                // visible, and loads with isFirst false never call it.
                if (isFirst && getAdapterCount() < 1)
                {
                    LoadingNoModelListView.this.gotoLoading();
                }
            }

            @Override
            protected void onEndLoad(boolean isSuccess)
            {
                super.onEndLoad(isSuccess);
                // Chooses by row count alone, not by isSuccess: a failed load that leaves 3 rows
                // still calls gotoSuccessful, and a successful load with 0 rows calls gotoBlank.
                if (getAdapterCount() < 1)
                {
                    LoadingNoModelListView.this.gotoBlank();
                }
                else
                {
                    LoadingNoModelListView.this.gotoSuccessful();
                }
            }

            @Override
            public void setDataSource(ArrayList<T> list)
            {
                // Passes the list through the outer transferDataSource hook before the framework
                // receives it, so a subclass can substitute the list.
                super.setDataSource(LoadingNoModelListView.this.transferDataSource(list));
            }
        }
    }
}
