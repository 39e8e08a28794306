/*
 * Comment screen body: a loading layout wrapping a paged list whose header shows the work-flow
 * entry and whose rows are its comments. Loading starts with onApplyLoadingData or refresh, which
 * fetch the entry by id; WorkFlowCallback then binds and reveals the header and asks the list for
 * its first page of comments. setWorkEntity must run after getLayoutView has built the list and
 * before loading, since both requests use its id. Comment taps, from the header button or from a
 * row, go to the CommentBar given by setCommentBar.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.widget.MToast;
import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.WorkFlowCommentEntity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.model.WorkFlowCommentListModel;
import com.dorsario.ydzw.app.model.WorkFlowModel;
import com.dorsario.ydzw.app.view.workflow.CommentBar;
import com.dorsario.ydzw.widget.LoadingLayout;

public class ListView extends LoadingLayout {

    public class InternalListView extends MListView<WorkFlowCommentEntity> {

        public InternalListView(Context context) {
            super(context);
        }

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected int getListViewType() {
            return 0;
        }

        @Override
        protected ILayoutView<WorkFlowCommentEntity> getLayoutView(int position, WorkFlowCommentEntity entity,
                int backLayoutResID) {
            // Each row gets the shared reply callback, so tapping a comment starts a reply to its
            // sender.
            ListItem item = new ListItem(ListView.this.mContext);
            item.setActionCallback(actionCallback);
            return item;
        }

        @Override
        protected BaseListModel<WorkFlowCommentEntity> createMode() {
            // The model is created once and reused. setWorkEntity relies on this to set the work
            // id on the same model the list pages through.
            if (commentListModel == null) {
                commentListModel = new WorkFlowCommentListModel(
                        ListView.this.mContext instanceof ITaskContext ? (ITaskContext) ListView.this.mContext : null);
            }
            return commentListModel;
        }

        @Override
        protected void initializeListView() {
            super.initializeListView();
            setDividerHeight(0);
            setHorizontalScrollBarEnabled(false);
            setVerticalScrollBarEnabled(true);
            // The header is added as the list's header view, so it scrolls with the comments.
            addHeaderView(header);
        }

        @Override
        protected boolean scrollToEdgeOnGetFirstPage() {
            return false;
        }

        @Override
        protected void onBeginLoad(boolean isFirst) {
            super.onBeginLoad(isFirst);
            // The footer is shown at the start of every load, first page included.
            showFooterView(true);
        }

        @Override
        protected void onLoadError(Entity<BaseArrayData<WorkFlowCommentEntity>> data, PageType pageType) {
            super.onLoadError(data, pageType);
            // Status -2 suppresses the toast.
            if (data.getEntityStatus() != -2) {
                MToast.showToastMessage("加载评论失败");
            }
        }

    }


    InternalListView listView;
    ListHeader header;

    WorkFlowEntity workFlow;

    private WorkFlowModel workFlowModel;
    WorkFlowCommentListModel commentListModel;

    CommentBar commentBar;

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getLayoutView() {
        header = new ListHeader(mContext);
        // Hidden until the entry has been fetched, so an empty header never shows.
        header.setVisibility(INVISIBLE);
        header.setCommentClicked(new PublishClickListener(this));
        listView = new InternalListView(getContext());
        return listView;
    }

    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        getWorkFlowInfo();
    }

    /**
     * 重新请求刷新数据
     * */
    public void refresh() {
        getWorkFlowInfo();
    }

    private void getWorkFlowInfo() {
        if (workFlowModel == null) {
            workFlowModel = new WorkFlowModel(
                    mContext instanceof ITaskContext ? (ITaskContext) mContext : null);
        }
        // The layout stays in its loading state until WorkFlowCallback reports success or error.
        gotoLoading();
        workFlowModel.getWorkFlow(workFlow.id, new WorkFlowCallback(this));
    }

    public void setCommentBar(CommentBar bar) {
        commentBar = bar;
    }

    public void setWorkEntity(WorkFlowEntity entity) {
        workFlow = entity;
        // createMode is called here to make sure commentListModel exists before its work id is
        // set.
        listView.createMode();
        commentListModel.setWorkId(workFlow.id);
    }

    /**
     * Created along with this view, so every row built later receives the same ReplyCallback.
     */
    IActionCallback actionCallback = new ReplyCallback(this);
    public interface IActionCallback {
        //回复评论
        public void onCommentClicked(View view, WorkFlowCommentEntity item);
    }




}
