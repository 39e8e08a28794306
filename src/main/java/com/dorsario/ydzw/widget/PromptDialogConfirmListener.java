/*
 * Handles the confirm click of a PromptDialog: the current text of its edit field goes to the
 * dialog callback, if one is set, and the dialog is then dismissed either way.
 */
package com.dorsario.ydzw.widget;

import android.view.View;

class PromptDialogConfirmListener implements View.OnClickListener
{

    final PromptDialog dialog;

    PromptDialogConfirmListener(PromptDialog promptDialog)
    {
        super();
        dialog = promptDialog;
    }

    public void onClick(View view)
    {
        if (dialog.dialogCallback != null)
        {
            dialog.dialogCallback.onOkClicked(dialog.editText.getText().toString());
        }

        dialog.dismiss();
    }
}
