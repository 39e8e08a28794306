/*
 * Makes the title-bar back icon on the join-company search page behave like the back key.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class JoinBackClickListener implements View.OnClickListener {

    final JoinFragment fragment;

    JoinBackClickListener(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performBackKeyClicked();
    }
}
