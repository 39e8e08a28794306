/*
 * Makes the title-bar back icon on the create-or-join choice page behave like the back key.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class InitBackClickListener implements View.OnClickListener {

    final InitFragment fragment;

    InitBackClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performBackKeyClicked();
    }
}
