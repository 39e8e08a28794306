/*
 * Workflow list backed by a WorkFlowListModel. The base loading list asks it for a model and for
 * one row view per position, and it picks the text, single-picture or three-picture row by view
 * type. Every row it creates is given the fragment stored by setFragment.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.model.WorkFlowListModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.widget.LoadingListView;

public class ListView extends LoadingListView<WorkFlowEntity> {

    private LoadingFragment2 fragment;

    public ListView(Context c) {
        super(c);
    }

    public ListView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @Override
    protected BaseListModel<WorkFlowEntity> createMode() {
        // The task context is the view's own context only when that context implements
        // ITaskContext; otherwise the model gets null.
        ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
        return new WorkFlowListModel(context);
    }

    @Override
    protected int getViewTypeCount() {
        return 3;
    }

    @Override
    protected ILayoutView<WorkFlowEntity> getLayoutView(int position, WorkFlowEntity data, int viewType) {
        ListItem item;
        // 1: single image, 2: multiple images, otherwise text only
        switch (viewType) {
            case 1:
                item = new ImageItem(mContext);
                item.setFragment(fragment);
                break;
            case 2:
                item = new ImagesItem(mContext);
                item.setFragment(fragment);
                break;
            default:
                item = new TextItem(mContext);
                item.setFragment(fragment);
                break;
        }
        return item;
    }

    /**
     * Rows read this value only when they are created, so rows built before this call keep the
     * earlier value, which is null at first.
     */
    public void setFragment(LoadingFragment2 f) {
        fragment = f;
    }
}
