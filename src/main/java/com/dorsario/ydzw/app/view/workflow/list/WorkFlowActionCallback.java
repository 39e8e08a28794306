/*
 * Handles action bar events for a workflow row. A comment tap opens the workflow detail screen for
 * the row's entity, with the "comment" extra set to true.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.workflow.WorkFlowInfoActivity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.view.workflow.ActionBar.IActionCallback;

import java.io.Serializable;

class WorkFlowActionCallback implements IActionCallback {

    final ListItem item;

    WorkFlowActionCallback(ListItem item) {
        this.item = item;
    }

    @Override
    public void onCommentClicked(View view, WorkFlowEntity data) {
        // Takes the entity from the row itself and passes it as the "workflow" extra, the same way
        // a plain row tap does.
        Intent intent = new Intent(item.mContext, WorkFlowInfoActivity.class);
        intent.putExtra("workflow", (Serializable) item.mDataItem);
        intent.putExtra("comment", true);
        item.mContext.startActivity(intent);
    }

    @Override
    public void onDeleteClicked(View view, WorkFlowEntity data) {

    }
}
