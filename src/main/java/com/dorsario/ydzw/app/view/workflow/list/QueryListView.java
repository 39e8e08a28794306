/*
 * Workflow list filtered by user. Like the plain workflow list, it builds text, single-picture or
 * three-picture rows by view type and gives each row the stored fragment. Its data comes from one
 * cached WorkFlowQueryListModel that setUserId configures.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.model.WorkFlowQueryListModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.widget.LoadingListView;

public class QueryListView extends LoadingListView<WorkFlowEntity> {

    private WorkFlowQueryListModel queryListModel;

    private LoadingFragment2 fragment;

    public QueryListView(Context c) {
        super(c);
    }

    public QueryListView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @Override
    protected BaseListModel<WorkFlowEntity> createMode() {
        // The model is created lazily and cached, so whichever comes first, the base list or
        // setUserId, creates it, and both then share the same instance.
        if (queryListModel == null) {
            ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
            queryListModel = new WorkFlowQueryListModel(context);
        }
        return queryListModel;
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
     * Read only when rows are created, so call this before rows are built.
     */
    public void setFragment(LoadingFragment2 f) {
        fragment = f;
    }

    public void setUserId(String userId) {
        // Makes sure queryListModel exists first, so a user id can be set even before the base
        // list has asked for its model.
        createMode();
        queryListModel.setUserId(userId);
    }
}
