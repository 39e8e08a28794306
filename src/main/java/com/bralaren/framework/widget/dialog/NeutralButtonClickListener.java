/*
 * Handles a click by calling the builder's negativeListener, tagging its view true and then
 * dismissing when autoClose is on.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;
import android.widget.TextView;

class NeutralButtonClickListener implements View.OnClickListener {
    final MDialog.AlertDlgBuilder builder;

    private final TextView view;
    private final MDialog dialog;

    NeutralButtonClickListener(MDialog.AlertDlgBuilder builder, TextView view, MDialog dialog){
        this.builder = builder;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(builder.negativeListener != null){
            builder.negativeListener.onClick(v);
        }

        view.setTag(true); // 标志当前点击按钮
        // The tag is set before dismiss, so when DialogDismissListener checks this view it sees a
        // button press and doesn't call negativeListener a second time.
        if(builder.autoClose){
            dialog.dismiss();
        }
    }
}
