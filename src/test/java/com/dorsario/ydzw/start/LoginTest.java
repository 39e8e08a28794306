/*
 * Each test registers a user on the backend with newUser(). It then goes through login, either
 * with the login() helper or by typing into the login screen and reading the latest toast.
 */
package com.dorsario.ydzw.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Logging in with phone and password, and where the app goes next: the main screen, or company setup. */
public class LoginTest extends StartFlow {

    @Test
    public void loginOpensTheMainScreen() throws Exception {
        Map<String, Object> user = newUser("张三", "华夏科技");
        login(user, MainActivity.class);
        assertTrue(UserEntity.get().isLogin());
        assertEquals("华夏科技", UserEntity.get().getCompanyName());
    }

    @Test
    public void userWithoutCompanyGoesToSetup() throws Exception {
        login(newUser("李四", null), InitActivity.class);
    }

    @Test
    public void wrongPasswordAndMalformedPhoneAreShown() throws Exception {
        Map<String, Object> user = newUser("张三", null);
        LoginActivity login = loginScreen();
        // Seven digits is not a phone number, so the format message is read straight after the
        // click, with no wait for a reply.
        type(login, R.id.input_phone, "1380000");
        type(login, R.id.input_pwd, "123456");
        click(login, R.id.login_button);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_format_wrong), toast());

        type(login, R.id.input_phone, (String) user.get("phone"));
        type(login, R.id.input_pwd, "000000");
        click(login, R.id.login_button);
        // The backend refuses the wrong password, so the toast is waited for. Afterwards the user
        // stays logged out and the login screen stays open.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(UserEntity.get().isLogin());
        assertFalse(login.isFinishing());
    }
}
