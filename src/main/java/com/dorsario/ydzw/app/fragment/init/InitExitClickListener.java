/*
 * Asks before exiting: a click shows a confirm dialog with the exit prompt text and hands itself
 * to ExitConfirmClickListener, which reads this fragment field on confirm.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.DialogUtils;

class InitExitClickListener implements View.OnClickListener {

    final InitFragment fragment;

    InitExitClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(fragment.getActivity(), R.string.the_app_exit_confirm_dialog_content, new ExitConfirmClickListener(this));
    }
}
