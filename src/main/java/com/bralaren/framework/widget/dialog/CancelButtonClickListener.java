/*
 * Forwards a click to the builder's neutralListener when one is set, then dismisses the dialog if
 * the builder's autoClose flag is on; unlike the positive and neutral button listeners, it sets no
 * tag on any view.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;

class CancelButtonClickListener implements View.OnClickListener {
    final MDialog.AlertDlgBuilder builder;

    private final MDialog dialog;

    CancelButtonClickListener(MDialog.AlertDlgBuilder builder, MDialog dialog){
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(builder.neutralListener != null){
            builder.neutralListener.onClick(v);
        }

        if(builder.autoClose){
            dialog.dismiss();
        }
    }
}
