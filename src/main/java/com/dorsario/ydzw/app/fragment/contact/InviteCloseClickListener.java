/*
 * Closes the invite screen by calling the fragment's finish when the close view is tapped.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class InviteCloseClickListener implements View.OnClickListener {

    final InviteFragment fragment;

    InviteCloseClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.finish();
    }
}
