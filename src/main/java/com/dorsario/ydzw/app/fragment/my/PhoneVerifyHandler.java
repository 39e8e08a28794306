/*
 * Acts on the message codes that SmsEventHandler posts. Code 1 calls gotoSuccessful and then
 * openNextStep; code 2 calls gotoSuccessful and then shows a fixed failure toast.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.os.Handler;
import android.os.Message;

class PhoneVerifyHandler extends Handler {

    final UserPhoneFragment owner;

    PhoneVerifyHandler(UserPhoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any what value other than 1 or 2 is ignored.
        switch (msg.what) {
            case 1:
                // success...
                owner.gotoSuccessful();
                owner.openNextStep();
                break;
            case 2:
                owner.gotoSuccessful();
                owner.showToastMessage("发送手机验证码失败");
                break;
        }
    }
}
