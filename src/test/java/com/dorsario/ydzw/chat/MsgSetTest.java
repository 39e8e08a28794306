/*
 * One test opens the message settings screen through the My tab and sends three messages from 李四
 * to the logged-in 张三. After each message it checks the notifications posted and the vibration.
 * The settings screen stays open, so each toggle changes what the next message does.
 */
package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.my.SetActivity;
import com.dorsario.ydzw.external.easemob.activity.MsgSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Map;

/** The new-message notification on the main screen, as the message settings allow it. */
public class MsgSetTest extends ChatFlow {

    @Test
    public void notifiesOfNewMessagesAsTheSettingsSay() throws Exception {
        company("提醒公司");
        Map<String, Object> li = member("李四");
        MainActivity main = login(boss);
        click(main, R.id.my);
        click(main, R.id.my_widget_set);
        SetActivity set = next(SetActivity.class);
        click(set, R.id.set_message);
        MsgSetActivity settings = next(MsgSetActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        ShadowNotificationManager notes = shadowOf(manager);

        send(chatId(li), chatId(boss), false, "一");
        // With the default settings, one message posts one notification and starts vibration.
        assertEquals(1, notes.size());
        assertTrue(shadowOf(vibrator).isVibrating());

        // Both are reset so the next checks see only what the next message causes.
        manager.cancelAll();
        vibrator.cancel();
        // Vibration turned off: the notification is still posted but nothing vibrates.
        click(settings, R.id.msgset_vibrate_toggle);
        send(chatId(li), chatId(boss), false, "二");
        assertEquals(1, notes.size());
        assertFalse(shadowOf(vibrator).isVibrating());

        manager.cancelAll();
        // Notifications turned off: nothing is posted.
        click(settings, R.id.msgset_notify_toggle);
        send(chatId(li), chatId(boss), false, "三");
        assertEquals(0, notes.size());
    }
}
