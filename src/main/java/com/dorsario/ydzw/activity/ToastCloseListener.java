/*
 * Click listener that finishes the given ToastActivity, so a tap on the icon closes the toast
 * early.
 */
package com.dorsario.ydzw.activity;

import android.view.View;

class ToastCloseListener implements View.OnClickListener {

    final ToastActivity toastActivity;

    ToastCloseListener(ToastActivity toastActivity) {
        this.toastActivity = toastActivity;
    }

    @Override
    public void onClick(View v) {
        toastActivity.finish();
    }
}
