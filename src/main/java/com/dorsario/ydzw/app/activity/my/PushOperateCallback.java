/*
 * Receives the push service's register or unregister result and posts a success or failure task to
 * the settings handler, so the follow-up work runs on that handler's thread.
 */
package com.dorsario.ydzw.app.activity.my;

import com.tencent.android.tpush.XGIOperateCallback;

class PushOperateCallback implements XGIOperateCallback {

    final PushToggleClickListener toggleListener;

    PushOperateCallback(PushToggleClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onFail(Object data, int errorCode, String message) {
        toggleListener.activity.handler.post(
                new PushFailTask(this, errorCode));
    }

    @Override
    public void onSuccess(Object data, int flag) {
        toggleListener.activity.handler.post(new PushSuccessTask(this));
    }
}
