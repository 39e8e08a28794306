/*
 * Drives the My tab's profile screen for a fresh user against the server. It covers name, email,
 * gender and birthday edits, the avatar upload, a phone change by SMS code, and a password change
 * followed by logout. profile() creates the user, opens the screen and waits for it to load,
 * storing the user and main screen the tests use later. Each edit is checked on the screen, then
 * against the user the server returns.
 */
package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.my.UserInfoActivity;
import com.dorsario.ydzw.app.activity.my.UserPhoneActivity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.utils.StringUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class ProfileTest extends MyHarness {
    /**
     * Set by profile(), which each test calls first.
     */
    private Map<String, Object> user;
    private MainActivity main;

    private UserInfoActivity profile() throws Exception {
        user = newUser("张三", "演示公司");
        main = myTab(user);
        click(main, R.id.my_widget_profile);
        UserInfoActivity info = next(UserInfoActivity.class);
        // The name row filling in shows the screen's load has answered.
        waitFor(() -> "张三".equals(item(info, R.id.nameItem)));
        loadsEnded(info);
        return info;
    }

    @Test
    public void editsNameEmailGenderAndBirthday() throws Exception {
        UserInfoActivity info = profile();
        click(info, R.id.nameItem);
        // An empty name is refused with a toast before a valid one is saved.
        typeTop(info, R.id.tvContent, "");
        clickTop(info, R.id.tvRight);
        toast("请输入姓名");
        typeTop(info, R.id.tvContent, "李四");
        clickTop(info, R.id.tvRight);
        waitFor(() -> "李四".equals(item(info, R.id.nameItem)));

        click(info, R.id.emailItem);
        typeTop(info, R.id.tvContent, "li@example.com");
        clickTop(info, R.id.tvRight);
        waitFor(() -> "li@example.com".equals(item(info, R.id.emailItem)));

        click(info, R.id.genderItem);
        ShadowDialog.getLatestDialog().findViewById(R.id.femaleButton).performClick();
        waitFor(() -> "女".equals(item(info, R.id.genderItem)));

        click(info, R.id.birthItem);
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] wheels = { R.id.yearWheel, R.id.monthWheel, R.id.dayWheel };
        // Year positions count from 1900, months and days from 0: 90 is 1990, 4 is May and 19 is
        // the 20th, giving 1990-05-20.
        int[] positions = { 1990 - 1900, 4, 19 };
        for (int i = 0; i < 3; i++) {
            ((AdapterView<?>) picker.findViewById(wheels[i])).setSelection(positions[i]);
            // Lets each selection's listeners run before the next wheel is set.
            idle(0);
        }
        picker.findViewById(R.id.okButton).performClick();
        toast(info.getString(R.string.updatebirth_succ));
        assertEquals("1990-05-20", item(info, R.id.birthItem));

        Map<String, Object> me = self(user);
        assertEquals("李四", me.get("name"));
        assertEquals("li@example.com", me.get("email"));
        // Female is stored as sex 1.
        assertEquals("1", me.get("sex"));
        assertEquals("1990-05-20", me.get("birthday"));

        // A new profile screen's picker opens on the birthday it shows.
        info.finish();
        click(main, R.id.my_widget_profile);
        UserInfoActivity again = next(UserInfoActivity.class);
        // After the new screen loads, all three wheels must open on 90, 4 and 19.
        waitFor(() -> "1990-05-20".equals(item(again, R.id.birthItem)));
        click(again, R.id.birthItem);
        Dialog reopened = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            assertEquals(positions[i], ((AdapterView<?>) reopened.findViewById(wheels[i])).getSelectedItemPosition());
        }
    }

    /** Native graphics, as the start command draws: the uploaded picture is fetched back and decoded into the header. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesAvatar() throws Exception {
        UserInfoActivity info = profile();
        click(info, R.id.headerView);
        choosePhoto(info);
        toast(info.getString(R.string.avatar_update_successful));
        // The server holds the same header as the local user, and it is not empty.
        assertEquals(UserEntity.get().header, self(user).get("header"));
        assertFalse(StringUtils.isEmpty(UserEntity.get().header));
        ImageView logo = view(info, R.id.logo);
        // The picture arrives as a TransitionDrawable whose second layer is the decoded image; its
        // first pixel must be PHOTO_COLOR.
        waitFor(() -> logo.getDrawable() instanceof TransitionDrawable);
        Drawable shown = ((TransitionDrawable) logo.getDrawable()).getDrawable(1);
        assertEquals(PHOTO_COLOR, ((BitmapDrawable) shown).getBitmap().getPixel(0, 0));
    }

    @Test
    public void changesPhoneWithSmsCode() throws Exception {
        UserInfoActivity info = profile();
        Map<String, Object> other = newUser("王五", null);
        click(info, R.id.phoneItem);
        UserPhoneActivity phone = next(UserPhoneActivity.class);
        // An empty number, a too-short one and an already registered one are each refused with
        // their own toast.
        String[][] refused = { { "", phone.getString(R.string.phone_hint) }, { "123", phone.getString(R.string.invalid_phone) },
                { (String) other.get("phone"), "该手机号已被注册" } };
        for (String[] c : refused) {
            typeTop(phone, R.id.phoneEdit, c[0]);
            clickTop(phone, R.id.submitButton);
            toast(c[1]);
        }
        String fresh = newPhone();
        typeTop(phone, R.id.phoneEdit, fresh);
        clickTop(phone, R.id.submitButton);
        waitFor(() -> top(phone).findViewById(R.id.valid_code_input) != null);
        String code = smsCode();

        // The wrong code always differs from the one sent: 1111 if that is 0000, else 0000.
        typeTop(phone, R.id.valid_code_input, code.equals("0000") ? "1111" : "0000");
        clickTop(phone, R.id.submit_button);
        toast("您输入的验证码不正确");
        typeTop(phone, R.id.valid_code_input, code);
        clickTop(phone, R.id.submit_button);
        waitFor(phone::isFinishing);
        assertEquals(fresh, self(user).get("phone"));
        // Both the server and the local user now hold the new number.
        assertEquals(fresh, UserEntity.get().phone);
    }

    @Test
    public void changesPasswordThenLogsOut() throws Exception {
        UserInfoActivity info = profile();
        click(info, R.id.changePwdView);
        // Refused in turn: an empty old password, a confirmation that differs, and an old password
        // the server rejects.
        String[][] refused = { { "", "654321", "654321", info.getString(R.string.oldpwd_hint) },
                { "123456", "654321", "654320", "您两次输入的密码不一致" }, { "000000", "654321", "654321", "原密码错误" } };
        for (String[] c : refused) {
            typeTop(info, R.id.oldPasswordEdit, c[0]);
            typeTop(info, R.id.newPasswordEdit, c[1]);
            typeTop(info, R.id.confirmPasswordEdit, c[2]);
            clickTop(info, R.id.submitButton);
            toast(c[3]);
        }
        // Only the old field is retyped; new and confirm still hold 654321 from the last refused
        // case.
        typeTop(info, R.id.oldPasswordEdit, "123456");
        clickTop(info, R.id.submitButton);
        toast(info.getString(R.string.success_to_change_password));
        // A login with the MD5 of the new password succeeds, so the server stored it.
        assertEquals("200", api("user/login", null, "phone", (String) user.get("phone"), "password", StringUtils.MD5("654321")).get("code"));

        click(info, R.id.logoutButton);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        next(LoginActivity.class);
        assertFalse(UserEntity.get().isLogin());
    }
}
