/*
 * Lets the keyboard submit the login form: a Done action or an Enter key event clicks the login
 * button, so validation runs exactly as it does for a tap.
 */
package com.dorsario.ydzw.app.fragment.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment fragment;
    LoginEditorActionListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // "Done" or the enter key triggers the login button
        if (actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            fragment.loginButton.performClick();
            return false;
        } else {
            return true;
        }
    }

}
