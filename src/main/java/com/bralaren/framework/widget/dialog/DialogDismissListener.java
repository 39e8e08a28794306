/*
 * Decides on each dismissal whether a button closed the dialog, by reading the true tags that
 * PositiveButtonClickListener and NeutralButtonClickListener set on their views before dismissing.
 * A tagged view has its tag cleared so the next dismissal starts fresh; when neither view is
 * tagged, the dismissal came some other way and the builder's negativeListener is called with
 * secondaryView.
 */
package com.bralaren.framework.widget.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final MDialog.AlertDlgBuilder builder;
    private final TextView primaryView;
    private final TextView secondaryView;

    DialogDismissListener(MDialog.AlertDlgBuilder builder, TextView primaryView,
                          TextView secondaryView){
        this.builder = builder;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only one tag is cleared per dismissal, and primaryView is checked first.
        if(primaryView.getTag() != null){
            primaryView.setTag(null);
        }else if(secondaryView.getTag() != null){
            secondaryView.setTag(null);
        }else{
            if(builder.negativeListener != null){
                builder.negativeListener.onClick(secondaryView);
            }
        }
    }
}
