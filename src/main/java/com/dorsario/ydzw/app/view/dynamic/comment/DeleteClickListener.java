/*
 * Handles a tap on the delete text by asking for confirmation; only a confirmed dialog, via
 * ConfirmDeleteListener, starts the deletion.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

import com.dorsario.ydzw.utils.DialogUtils;

class DeleteClickListener implements View.OnClickListener {

    final ListHeader header;
    DeleteClickListener(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(header.mContext, "确定要删除动态吗？",
                new ConfirmDeleteListener(this));
    }

}
