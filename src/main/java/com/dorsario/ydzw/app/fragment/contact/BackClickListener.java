/*
 * Forwards a click to the fragment's performBackKeyClicked, so the view acts like the back key.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    BackClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performBackKeyClicked();
    }

}
