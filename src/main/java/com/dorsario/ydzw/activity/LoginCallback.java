/*
 * Receives the splash screen's automatic login result. A response whose parser reports OK enters
 * the app, while an error or a response that is not OK calls navigateNext.
 */
package com.dorsario.ydzw.activity;

import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class LoginCallback extends Callback<UserInfoEntity> {

    final SplashActivity splashActivity;

    LoginCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onError(Entity<UserInfoEntity> result) {
        splashActivity.navigateNext();
    }

    @Override
    public void onFinish(Entity<UserInfoEntity> result) {
        if (result.getParser().getIsOk()) {
            splashActivity.enterApp();
        } else {
            splashActivity.navigateNext();
        }
    }
}
