/*
 * Hosts a post's comment screen: a loading layout whose content is a list with the post header on
 * top and comments as rows. Loading first fetches the post through DynamicModel; only after it
 * arrives does DynamicInfoCallback show the header and ask the list for its first page of comments
 * from DynamicCommentListModel. Taps on the header's comment button publish through the comment
 * bar, and taps on a comment start a reply to its sender. setDynamicId supplies the id both
 * requests use and needs the list already built.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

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
import com.dorsario.ydzw.app.entity.DynamicCommentEntity;
import com.dorsario.ydzw.app.model.DynamicCommentListModel;
import com.dorsario.ydzw.app.model.DynamicModel;
import com.dorsario.ydzw.app.view.dynamic.CommentBar;
import com.dorsario.ydzw.widget.LoadingLayout;

public class ListView extends LoadingLayout {

    InternalListView listView;
    ListHeader header;
    CommentBar commentBar;

    /**
     * Shared by every comment row the list creates.
     */
    IActionCallback actionCallback = new ReplyActionCallback(this);

    private DynamicModel model;
    private String dynamicId;

    /**
     * Created lazily by the list's createMode; setDynamicId relies on that call having set it.
     */
    DynamicCommentListModel commentModel;

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getLayoutView() {
        // Assigned before the list is built, since the list's initializeListView adds this header;
        // it stays invisible until DynamicInfoCallback has data for it.
        header = new ListHeader(mContext);
        header.setVisibility(View.INVISIBLE);
        header.setCommentClicked(new PublishClickListener(this));

        listView = new InternalListView(getContext());

        return listView;
    }

    private void getDynamicInfo() {
        if (model == null) {
            ITaskContext taskContext = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
            model = new DynamicModel(taskContext);
        }

        // DynamicInfoCallback leaves this loading state for either content or the error view.
        gotoLoading();
        model.getDynamic(dynamicId, new DynamicInfoCallback(this));
    }

    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        getDynamicInfo();
    }

    /**
     * Reloads the post, which on success reloads the first page of comments too.
     */
    public void refresh() {
        getDynamicInfo();
    }

    public void setCommentBar(CommentBar commentBar) {
        this.commentBar = commentBar;
    }

    public void setDynamicId(String id) {
        dynamicId = id;
        // Forces the comment model to exist before its id is set.
        listView.createMode();
        commentModel.setDynamicId(id);
    }

    public class InternalListView extends MListView<DynamicCommentEntity> {

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InternalListView(Context context) {
            super(context);
        }

        @Override
        protected void initializeListView() {
            super.initializeListView();

            this.setDividerHeight(0);
            this.setHorizontalScrollBarEnabled(false);
            this.setVerticalScrollBarEnabled(true);
            this.addHeaderView(header);
        }

        @Override
        protected ILayoutView<DynamicCommentEntity> getLayoutView(int position, DynamicCommentEntity dataItem,
                int type) {
            ListItem item = new ListItem(ListView.this.mContext);
            item.setActionCallback(actionCallback);
            return item;
        }

        /* (non-Javadoc)
         * @see com.bralaren.framework.widget.adapterview.withmode.MListView#createMode()
         */
        @Override
        protected BaseListModel<DynamicCommentEntity> createMode() {
            // Lazily creates one comment model and returns the same one on later calls, which
            // setDynamicId depends on.
            if (commentModel == null) {
                ITaskContext taskContext = ListView.this.mContext instanceof ITaskContext ? (ITaskContext) ListView.this.mContext : null;
                commentModel = new DynamicCommentListModel(taskContext);
            }
            return commentModel;
        }

        /* (non-Javadoc)
         * @see com.bralaren.framework.widget.adapterview.withmode.MListView#getListViewType()
         */
        @Override
        protected int getListViewType() {
            return 0;
        }

        /* (non-Javadoc)
         * @see com.bralaren.framework.widget.adapterview.withmode.MListView#onLoadError()
         */
        @Override
        protected void onLoadError(Entity<BaseArrayData<DynamicCommentEntity>> responseEntity, PageType type) {
            super.onLoadError(responseEntity, type);
            // A status of -2 skips the failure toast, as in the delete callback.
            if (responseEntity.getEntityStatus() != -2) {
                MToast.showToastMessage("加载评论失败");
            }
        }

        /* (non-Javadoc)
         * @see com.bralaren.framework.widget.adapterview.withmode.MListView#onBeginLoad(boolean)
         */
        @Override
        protected void onBeginLoad(boolean isRefresh) {
            super.onBeginLoad(isRefresh);
            // The footer is shown at the start of every load, first page or next.
            showFooterView(true);
        }

        @Override
        protected boolean scrollToEdgeOnGetFirstPage() {
            return false;
        }

    }

    /**
     * Receives taps on a comment row together with the tapped comment.
     */
    public interface IActionCallback {
        void onCommentClicked(View view, DynamicCommentEntity comment);
    }

}
