/*
 * Click handler for an approval row that opens ApproveInfoActivity with the row's entity attached.
 */
package com.dorsario.ydzw.app.view.approve;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.approve.ApproveInfoActivity;

import java.io.Serializable;

class ApproveItemClickListener implements View.OnClickListener {

    final ListItem item;

    ApproveItemClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The entity is stored under the "approve" key and must be Serializable, or this cast
        // throws.
        intent.putExtra("approve",(Serializable) item.mDataItem);
        item.startActivity(ApproveInfoActivity.class,intent);
    }
}
