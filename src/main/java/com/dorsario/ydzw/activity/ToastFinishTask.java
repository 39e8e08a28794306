/*
 * Runnable posted with the toast's delay; when it runs, it finishes the ToastActivity it holds.
 */
package com.dorsario.ydzw.activity;

class ToastFinishTask implements Runnable {

    final ToastActivity toastActivity;

    ToastFinishTask(ToastActivity toastActivity) {
        this.toastActivity = toastActivity;
    }

    @Override
    public void run() {
        toastActivity.finish();
    }
}
