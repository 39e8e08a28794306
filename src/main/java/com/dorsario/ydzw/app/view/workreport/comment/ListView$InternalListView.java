/*
 * Paged comment list inside the report screen, built on the framework list view. It shares state
 * with its owning ListView: the owner's header is added as a list header, and the comment model is
 * created lazily and stored on the owner. Each row is a new ListItem wired to the owner's action
 * callback. Starting a load shows the footer, and a load error toasts unless its status is -2.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.widget.MToast;
import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.WorkReportCommentEntity;
import com.dorsario.ydzw.app.model.WorkReportCommentListModel;

/**
 * 日报评论列表对象
 */
public class ListView$InternalListView extends MListView<WorkReportCommentEntity> {
    /**
     * Owner view that supplies the header, context, comment model and action callback.
     */
    final ListView parentView;

    public ListView$InternalListView(ListView listview, Context context
                        ) {
        super(context);
        parentView = listview;
        // Added here, not in initializeListView: the super constructor runs that before
        // parentView is set.
        addHeaderView(parentView.listHeader);
    }

    public ListView$InternalListView(ListView listview, Context context,
                                     AttributeSet attrs) {
        super(context, attrs);
        parentView = listview;
        addHeaderView(parentView.listHeader);
    }

    @Override
    protected void initializeListView() {
        super.initializeListView();
        setDividerHeight(0);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(true);
    }

    @Override
    protected int getListViewType() {
        return 0;
    }

    @Override
    protected BaseListModel<WorkReportCommentEntity> createMode() {
        // The model is built once and kept on the owner, so setWorkEntity can call this to make
        // sure the model exists before setting the report id. Later calls return the same
        // instance.
        if (parentView.commentListModel == null) {
            // A context that is not an ITaskContext yields a model with a null task context.
            ITaskContext taskContext = parentView.mContext instanceof ITaskContext ?
                    (ITaskContext) parentView.mContext : null;
            parentView.commentListModel = new WorkReportCommentListModel(taskContext);
        }
        return parentView.commentListModel;
    }

    @Override
    protected ILayoutView<WorkReportCommentEntity> getLayoutView(int p, WorkReportCommentEntity o,
                                                                 int t) {
        // A fresh item is created on every call; p, o and t are not read here.
        ListItem listItem = new ListItem(parentView.mContext);
        listItem.setActionCallback(parentView.actionCallback);
        return listItem;
    }

    @Override
    protected boolean scrollToEdgeOnGetFirstPage() {
        return false;
    }

    @Override
    protected void onBeginLoad(boolean isGetFirstPage) {
        super.onBeginLoad(isGetFirstPage);
        showFooterView(true);
    }

    @Override
    protected void onLoadError(Entity<BaseArrayData<WorkReportCommentEntity>> entity,
                               PageType pageType) {
        super.onLoadError(entity, pageType);

        if (entity.getEntityStatus() != -2) {
            MToast.showToastMessage("加载评论失败");
        }
    }
}
