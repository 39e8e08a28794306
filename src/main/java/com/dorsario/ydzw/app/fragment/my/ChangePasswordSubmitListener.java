/*
 * Forwards a click on its view to ChgPwdFragment.submit, which holds the password-change work.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {

    final ChgPwdFragment owner;

    ChangePasswordSubmitListener(ChgPwdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.submit();
    }
}
