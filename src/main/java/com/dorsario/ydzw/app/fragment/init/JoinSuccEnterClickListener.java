/*
 * Runs JoinSuccFragment.enterApp when the enter button on the join-success page is clicked.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class JoinSuccEnterClickListener implements View.OnClickListener {

    final JoinSuccFragment fragment;

    JoinSuccEnterClickListener(JoinSuccFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.enterApp();
    }
}
