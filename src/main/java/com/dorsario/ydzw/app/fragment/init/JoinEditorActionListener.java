/*
 * Starts a company search when the keyboard's search action fires, or when a search key event
 * arrives in the search field.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class JoinEditorActionListener implements TextView.OnEditorActionListener {

    final JoinFragment fragment;

    JoinEditorActionListener(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
            fragment.search();
            // Returns false after searching and true for any other action, so only non-search
            // actions are reported to the TextView as consumed.
            return false;
        } else {
            return true;
        }
    }
}
