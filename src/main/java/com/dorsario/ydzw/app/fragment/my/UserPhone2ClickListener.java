/*
 * One click handler shared by the buttons on the second phone step, chosen by view id. Retry
 * resends the code, submit sends it, and any other view acts as back.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.R;

/**
 * Back, resend code and submit on the second phone step.
 */
class UserPhone2ClickListener implements View.OnClickListener {

    final UserPhone2Fragment owner;

    UserPhone2ClickListener(UserPhone2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.retry_button) {
            owner.sendValidCode();
        } else if (view.getId() == R.id.submit_button) {
            owner.submitValidCode();
        } else {
            // Every other id goes back, so a new button bound here needs its own branch first.
            owner.performBackKeyClicked();
        }
    }
}
