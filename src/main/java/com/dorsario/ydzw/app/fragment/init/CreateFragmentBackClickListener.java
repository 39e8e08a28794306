/*
 * Forwards clicks on the create-company page's title-bar back icon to performBackKeyClicked, so it
 * acts like the back key.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class CreateFragmentBackClickListener implements View.OnClickListener {

    final CreateFragment fragment;

    CreateFragmentBackClickListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performBackKeyClicked();
    }
}
