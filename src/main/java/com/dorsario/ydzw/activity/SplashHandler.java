/*
 * Turns SplashActivity's delayed messages into actions: what 0 calls navigateNext, what 1 calls
 * login, and any other value is ignored. It holds a direct reference to the activity it drives.
 */
package com.dorsario.ydzw.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    final SplashActivity splashActivity;

    SplashHandler(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                splashActivity.navigateNext();
                break;
            case 1:
                splashActivity.login();
                break;
            default:
                break;
        }
    }

}
