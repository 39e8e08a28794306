/*
 * Drives the settings screen that the My tab opens for a freshly made user who already has a
 * company, and checks each setting through what the app shows and stores. Every test starts from
 * settings() and then works the screen's entries. One test checks the push toggle against the
 * stored push flag, and another checks feedback with its length rule. The last one runs through
 * cache clearing, the update check, the About page and logout through a confirm dialog.
 */
package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.bralaren.framework.utils.FileUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.my.AboutActivity;
import com.dorsario.ydzw.app.activity.my.FeedbackActivity;
import com.dorsario.ydzw.app.activity.my.SetActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends MyHarness {
    /**
     * Makes a user who has a company, taps the settings entry on that user's My tab and hands back
     * the settings screen it opened.
     */
    private static SetActivity settings() throws Exception {
        click(myTab(newUser("张三", "演示公司")), R.id.my_widget_set);
        return next(SetActivity.class);
    }

    @Test
    public void togglesPush() throws Exception {
        SetActivity set = settings();
        ToggleButton toggle = view(set, R.id.set_push_toggle_button);
        // Push starts switched on, so the first click must turn it off and the second must turn it
        // back on.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        toast(set.getString(R.string.push_close_successful));
        assertFalse(Preference.getPushOpened());
        toggle.performClick();
        toast(set.getString(R.string.push_open_successful));
        assertTrue(Preference.getPushOpened());
    }

    @Test
    public void sendsFeedbackAndClosesOnTheAnswer() throws Exception {
        SetActivity set = settings();
        click(set, R.id.set_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.feedback_content_edit_text, "不错");
        click(feedback, R.id.tvRight);
        // The two-character text is under the 4-character floor that the toast names, so nothing
        // is sent.
        toast("请输入4-500字的反馈内容");
        type(feedback, R.id.feedback_content_edit_text, "希望增加夜间模式");
        // The eight-character text passes the check. Right after the click the screen is still
        // open, and it finishes only once the success toast has shown.
        view(feedback, R.id.tvRight).performClick();
        assertFalse(feedback.isFinishing());
        toast(feedback.getString(R.string.feedback_successful));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void clearsCacheChecksUpdateShowsAboutAndLogsOut() throws Exception {
        SetActivity set = settings();
        // A two-byte "[]" file is put in the json folder under the cache path, with the folder
        // made first, so the clear has something to delete.
        File cached = new File(FileUtils.getCachePath(), "json/contactlist_1.json");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] { '[', ']' });
        click(set, R.id.set_cache_clear);
        toast("已清除缓存");
        assertFalse(cached.exists());

        click(set, R.id.set_update);
        toast(set.getString(R.string.is_newest_version));
        assertFalse(Preference.getHasNewVersion());

        click(set, R.id.set_about_us);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("版本 V1.3.0", ((TextView) view(about, R.id.about_version_text_view)).getText().toString());

        click(set, R.id.set_logout);
        // button1 is the dialog's positive button, so this click confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        next(LoginActivity.class);
        assertFalse(UserEntity.get().isLogin());
    }
}
