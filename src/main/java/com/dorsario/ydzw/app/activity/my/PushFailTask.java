/*
 * Runs on the settings handler after the push service reports a failed register or unregister. It
 * shows a toast with the error code and a prefix chosen by the toggle state, flips the toggle back
 * to its state before the click, and hides the push spinner with message 1.
 */
package com.dorsario.ydzw.app.activity.my;

class PushFailTask implements Runnable {

    final PushOperateCallback callback;

    private final int errorCode;

    PushFailTask(PushOperateCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder();
        if (callback.toggleListener.activity.pushToggle.isChecked()) {
            builder.append("打开");
        } else {
            builder.append("推送");
        }
        builder.append("失败, 错误码:").append(errorCode);
        callback.toggleListener.activity.showToastMessage(builder.toString());
        callback.toggleListener.activity.pushToggle.setChecked(
                !callback.toggleListener.activity.pushToggle.isChecked());

        callback.toggleListener.activity.handler.sendEmptyMessage(1);
    }
}
