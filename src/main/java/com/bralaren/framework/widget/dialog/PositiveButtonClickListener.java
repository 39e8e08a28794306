/*
 * Handles a click by calling the builder's positiveListener, tagging its view true and then
 * dismissing if autoClose is on.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;
import android.widget.TextView;

class PositiveButtonClickListener implements View.OnClickListener {
    final MDialog.AlertDlgBuilder builder;

    private final TextView view;
    private final MDialog dialog;

    PositiveButtonClickListener(MDialog.AlertDlgBuilder builder, TextView view, MDialog dialog){
        this.builder = builder;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(builder.positiveListener != null){
            builder.positiveListener.onClick(v);
        }

        view.setTag(true); // 标志当前点击按钮
        // With autoClose off the tag stays set, so when DialogDismissListener checks this view,
        // the next dismissal, whatever causes it, clears the tag instead of calling
        // negativeListener.
        if(builder.autoClose){
            dialog.dismiss();
        }

    }
}
