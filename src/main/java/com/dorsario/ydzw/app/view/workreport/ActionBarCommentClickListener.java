/*
 * Forwards a click on the action bar's comment icon or text to the listener stored on that bar,
 * reading it at click time, and does nothing while none is set.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.view.View;

class ActionBarCommentClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    ActionBarCommentClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        if (actionBar.commentClickListener != null) {
            actionBar.commentClickListener.onClick(v);
        }
    }

}
