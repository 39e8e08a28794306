/*
 * Handles the reply to the list's request for its work-flow entry, switching the list out of its
 * loading state into either the loaded or the error view.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.view.View;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;

class WorkFlowCallback extends Callback<WorkFlowEntity> {
    final ListView parent;

    WorkFlowCallback(ListView parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Entity<WorkFlowEntity> data) {
        parent.gotoError();
    }

    @Override
    public void onFinish(Entity<WorkFlowEntity> data) {
        IParser<WorkFlowEntity> parser = data.getParser();
        WorkFlowEntity res = data.getParsedData();
        // Success needs both a positive parser result and parsed data. Then the fresh entry
        // replaces the list's copy, is bound to the header and revealed, and comments load from
        // the first page; anything else shows the error state.
        if (parser.getIsOk() && res != null) {
            parent.gotoSuccessful();
            parent.workFlow = res;
            parent.header.setDataSource(parent.workFlow);
            parent.header.setVisibility(View.VISIBLE);
            parent.listView.getFirstPage();
        } else {
            parent.gotoError();
        }

    }
}
