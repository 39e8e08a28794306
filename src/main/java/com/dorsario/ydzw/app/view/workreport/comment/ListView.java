/*
 * Report detail screen with loading states, showing a report header above a paged comment list.
 * getLayoutView builds the hidden header and the inner list. Applying loading data or calling
 * refresh fetches the report by id, and WorkReportLoadCallback then fills the header and loads the
 * first comment page. setWorkEntity must run before any fetch, since fetching reads the report id.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.net.ITaskContext;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.model.WorkReportCommentListModel;
import com.dorsario.ydzw.app.model.WorkReportModel;
import com.dorsario.ydzw.app.view.workreport.CommentBar;
import com.dorsario.ydzw.widget.LoadingLayout;

/**
 *
 * 日报评论列表界面.
 *
 */
public class ListView extends LoadingLayout {

    /**
     * 工作日报对象
     */
    WorkReportEntity workReport;

    /**
     * 评论列表
     */
    ListView$InternalListView internalListView;

    /**
     * 日报详细信息的头部区域
     */
    ListHeader listHeader;

    /**
     * Set from outside through setCommentBar; publish and reply clicks use it, and reply clicks
     * skip it while it is null.
     */
    CommentBar commentBar;

    /**
     * Handles comment item clicks by starting a reply to that comment's author.
     */
    ListView$IActionCallback actionCallback = new ReplyActionCallback(this);

    /**
     * 评论数据模型
     */
    WorkReportCommentListModel commentListModel;

    /**
     * 日报详细数据模型
     */
    private WorkReportModel workReportModel;

    /**
     * 构造函数
     * @param context
     */
    public ListView(Context context) {
        super(context);
    }

    /**
     * @see LoadingLayout#LoadingLayout(Context, AttributeSet)
     */
    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取日报详情对象
     */
    private void getWorkReportInfo() {
        if (workReportModel == null) {
            ITaskContext taskContext = mContext instanceof ITaskContext ?
                    (ITaskContext) mContext : null;
            workReportModel = new WorkReportModel(taskContext);
        }

        // Switches to the loading state before the request; the callback then moves to success or
        // error.
        gotoLoading();
        workReportModel.getWorkReport(workReport.id, new WorkReportLoadCallback(this));
    }

    @Override
    protected View getLayoutView() {
        listHeader = new ListHeader(mContext);
        // Kept invisible until the report has loaded.
        listHeader.setVisibility(INVISIBLE);
        // 头部区域各种操作处理
        listHeader.setCommentClicked(new PublishCommentClickListener(this));

        internalListView = new ListView$InternalListView(this, getContext());
        return internalListView;
    }

    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        getWorkReportInfo();
    }

    public void refresh() {
        getWorkReportInfo();
    }

    public void setCommentBar(CommentBar commentBar) {
        this.commentBar = commentBar;
    }

    /**
     * 设置日报对象信息
     * @param entity 日报对象信息
     */
    public void setWorkEntity(WorkReportEntity entity) {
        this.workReport = entity;

        // Ensures the comment model exists so the report id can be set on it; this needs
        // getLayoutView to have created the inner list.
        internalListView.createMode();
        commentListModel.setReportId(workReport.id);
    }
}
