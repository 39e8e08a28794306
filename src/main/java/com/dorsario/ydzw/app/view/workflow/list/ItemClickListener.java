/*
 * Opens the workflow detail screen for the row's current entity, passed as the "workflow" extra.
 * Tapping the row or any of its thumbnails leads here.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.workflow.WorkFlowInfoActivity;

import java.io.Serializable;

class ItemClickListener implements View.OnClickListener {

    final ListItem item;

    ItemClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        // The cast requires the entity to be Serializable.
        i.putExtra("workflow", (Serializable) item.mDataItem);
        item.startActivity(WorkFlowInfoActivity.class, i);
    }
}
