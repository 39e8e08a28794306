/*
 * Makes the title-bar back icon on the create-success page behave like the back key, through the
 * fragment's performBackKeyClicked.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class CreateSuccBackClickListener implements View.OnClickListener {

    final CreateSuccFragment fragment;

    CreateSuccBackClickListener(CreateSuccFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performBackKeyClicked();
    }
}
