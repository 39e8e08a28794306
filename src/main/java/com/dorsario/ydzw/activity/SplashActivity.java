/*
 * Splash screen that waits, then either logs the saved user in again or moves on to the login or
 * guide screen. onResume posts a delayed message to SplashHandler, which calls login or
 * navigateNext. login reports through LoginCallback, which calls enterApp on success and
 * navigateNext otherwise. Every exit path calls finish, so the splash does not stay on the back
 * stack.
 */
package com.dorsario.ydzw.activity;

import android.os.Bundle;
import android.os.Handler;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.GuideActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;

public class SplashActivity extends BaseActivity {

    private Handler handler = new SplashHandler(this);
    private UserModel userModel;

    final void login() {
        String phone = UserEntity.get().phone;
        String password = UserEntity.get().password;
        // Created on the first login and reused when a later resume triggers another login.
        if (userModel == null) {
            userModel = new UserModel(this);
        }

        userModel.login(phone, password, new LoginCallback(this));
    }

    final void enterApp() {
        UserEntity.get().startApp(this);
        finish();
    }

    final void navigateNext() {
        if (Preference.getUseGuid()) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(GuideActivity.class);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing both pending messages stops navigation while the screen is in the background;
        // onResume schedules it again.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a saved login, message 1 triggers login after 2000 ms; otherwise message 0
        // navigates after 3000 ms.
        if (UserEntity.get().isLogin()) {
            handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }
}
