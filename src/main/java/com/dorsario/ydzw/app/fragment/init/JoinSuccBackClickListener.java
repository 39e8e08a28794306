/*
 * Makes the title-bar back icon on the join-success page behave like the back key.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class JoinSuccBackClickListener implements View.OnClickListener {

    final JoinSuccFragment fragment;

    JoinSuccBackClickListener(JoinSuccFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performBackKeyClicked();
    }
}
