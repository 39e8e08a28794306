/*
 * Both tests fill a code page added to the login screen and get the SMS code through smsCode().
 * Each then checks the outcome against the backend with a direct user/login call that uses the MD5
 * of the new password.
 */
package com.dorsario.ydzw.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.utils.StringUtils;

import org.junit.Test;

import java.util.Map;

/** Registering (the code still good after a field mistake) and resetting a forgotten password, both confirmed with an SMS code. */
public class RegistTest extends StartFlow {

    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.registLink_button);
        View regist = page(login, "regist");
        String phone = newPhone();
        type(regist, R.id.phone_input, phone);
        type(regist, R.id.valid_code_input, smsCode(regist));
        type(regist, R.id.input_nick, "王五");
        type(regist, R.id.input_pwd, "abc123");
        // The confirm field differs by one character, so the submit is refused with the mismatch
        // toast.
        type(regist, R.id.input_confirm_pwd, "abc124");
        click(regist, R.id.submit_button);
        toast("您两次输入的密码不一致");
        // the accepted code still holds once the field is mended
        type(regist, R.id.input_confirm_pwd, "abc123");
        click(regist, R.id.submit_button);
        // A new user has no company, so registering lands on company setup.
        next(InitActivity.class);
        assertEquals("王五", data(api("user/login", null, "phone", phone, "password", StringUtils.MD5("abc123"))).get("name"));
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() throws Exception {
        Map<String, Object> user = newUser("张三", "华夏科技");
        LoginActivity login = loginScreen();
        click(login, R.id.forgetPwdLink_button);
        View reset = page(login, "forgetpwd");
        type(reset, R.id.phone_input, (String) user.get("phone"));
        type(reset, R.id.valid_code_input, smsCode(reset));
        type(reset, R.id.input_pwd, "654321");
        type(reset, R.id.input_confirm_pwd, "654321");
        click(reset, R.id.submit_button);
        // A user who has a company goes straight to the main screen once the reset is accepted.
        next(MainActivity.class);
        // The backend accepts the new password and answers with code "200".
        assertEquals("200", api("user/login", null, "phone", (String) user.get("phone"), "password", StringUtils.MD5("654321")).get("code"));
    }
}
