/*
 * After the push service step succeeds, asks the settings activity to sync the toggle state with
 * the server.
 */
package com.dorsario.ydzw.app.activity.my;

class PushSuccessTask implements Runnable {

    final PushOperateCallback callback;

    PushSuccessTask(PushOperateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.toggleListener.activity.togglePush();
    }
}
