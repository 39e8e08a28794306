/*
 * Turns a click on the action bar's praise icon or text into a praise request through
 * ActionBar.sendPraise.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.view.View;

class ActionBarPraiseClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    ActionBarPraiseClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        actionBar.sendPraise();
    }

}
