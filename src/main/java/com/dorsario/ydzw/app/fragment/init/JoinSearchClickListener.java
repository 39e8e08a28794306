/*
 * Runs JoinFragment.search when the search icon beside the keyword field is clicked.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class JoinSearchClickListener implements View.OnClickListener {

    final JoinFragment fragment;

    JoinSearchClickListener(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.search();
    }
}
