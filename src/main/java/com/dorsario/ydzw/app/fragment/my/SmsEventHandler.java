/*
 * Turns SMS SDK events into messages on owner.handler: result -1 with event 2 posts 1, and any
 * other result posts 2.
 */
package com.dorsario.ydzw.app.fragment.my;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {

    final UserPhoneFragment owner;

    SmsEventHandler(UserPhoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterEvent(final int event, final int result, final Object data) {
        // A -1 result with any other event posts nothing; on failure, data is cast to Throwable.
        if (result == -1) {
            // verification code has been sent
            if (event == 2) {
                owner.handler.sendEmptyMessage(1);
            }
        } else {
            ((Throwable) data).printStackTrace();
            owner.handler.sendEmptyMessage(2);
        }
    }
}
