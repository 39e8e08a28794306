/*
 * Runs CreateSuccFragment.enterApp when the enter button on the create-success page is clicked.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class CreateSuccEnterClickListener implements View.OnClickListener {

    final CreateSuccFragment fragment;

    CreateSuccEnterClickListener(CreateSuccFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.enterApp();
    }
}
