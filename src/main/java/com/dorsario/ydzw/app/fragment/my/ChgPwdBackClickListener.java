/*
 * Forwards taps on the change-password title bar's back icon to
 * ChgPwdFragment.performBackKeyClicked.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class ChgPwdBackClickListener implements View.OnClickListener {
    final ChgPwdFragment fragment;

    ChgPwdBackClickListener(ChgPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.performBackKeyClicked();
    }
}
