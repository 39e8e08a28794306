package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

import com.dorsario.ydzw.app.entity.WorkReportCommentEntity;

/**
 * 评论项点击时执行操作.
 *
 */
public interface ListView$IActionCallback {

    /**
     * 点击评论项时触发事件
     * @param v 评论对象所在的视图
     * @param commentEntity 评论对象
     */
    void onCommentClicked(View v, WorkReportCommentEntity commentEntity);
}
