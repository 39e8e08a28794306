package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.view.contact.UserListView;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * A company on the replacement server (张三 and accepted members), its people as chat users of the
 * Easemob stand-in, and the app's screens from the login on.
 */
abstract class ChatFlow extends Harness {
    Map<String, Object> boss;
    String cid;

    /**
     * Makes 张三 the first user, with a new company of this name; cid is whatever the server then
     * reports as his lastCompany.
     */
    void company(String name) throws Exception {
        boss = newUser("张三", name);
        cid = (String) data(api("user/findById", boss)).get("lastCompany");
    }

    /**
     * Applies with empty content and has the boss accept with status "2"; both calls must answer
     * code "200", so a failed join stops the test here.
     */
    Map<String, Object> member(String name) throws Exception {
        Map<String, Object> user = newUser(name, null);
        assertEquals("200", api("com/apply", user, "companyId", cid, "content", "").get("code"));
        assertEquals("200", api("com/accept", boss, "companyId", cid, "userId", id(user), "status", "2").get("code"));
        return user;
    }

    /** The user's chat name in this company, e.g. u3_5. */
    String chatId(Map<String, Object> user) {
        return "u" + cid + "_" + id(user);
    }

    /** Runs as another chat user (the way a second device would), then the app's user is back. */
    static void as(String chatUser, Runnable work) {
        // Remembered so the app's user can be logged back in; everything work reads or sends
        // happens as chatUser.
        String me = EMChatManager.getInstance().getCurrentUser();
        EMChatManager.getInstance().login(chatUser, "pwd", NO_CALLBACK);
        work.run();
        EMChatManager.getInstance().login(me, "pwd", NO_CALLBACK);
        // Lets pending work run, so the caller asserts on the state after the switch back.
        idle(0);
    }

    /** Another chat user sends a text to a user, or to a group. */
    static void send(String from, final String to, final boolean group, final String text) throws Exception {
        // Without the pause, two sends in one millisecond could share a time, and newest-first
        // order would be undecided.
        Thread.sleep(5); // each message its own time
        as(from, () -> {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            if (group) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            message.addBody(new TextMessageBody(text));
            message.setTo(to);
            EMChatManager.getInstance().sendMessage(message, null);
        });
    }

    /**
     * Results of login and send are ignored; a failure shows up only in later assertions.
     */
    static final EMCallBack NO_CALLBACK = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    /** The Intent the app started last (of this class), without starting it. */
    static Intent started(Class<?> expected) {
        // Each call takes the next queued start, so checks go in start order; with none queued,
        // getComponent fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the people picker the app asked for, picks these names and hands the result back. */
    static void pick(Activity caller, String... names) throws Exception {
        UserListActivity picker = next(UserListActivity.class);
        UserListView list = view(picker, R.id.check_name_listview);
        // Waits for the first name only; the rest are expected to arrive in the same load.
        waitFor(() -> list.getDataSource() != null && find(list, names[0]) != null);
        for (String name : names) {
            View row = row(find(list, name));
            View check = row.findViewById(R.id.vw_checkbox);
            (check.isShown() ? check : row).performClick();
        }
        // One pick may already close the picker; confirm is pressed only if it is still open.
        if (!picker.isFinishing()) {
            click(picker, R.id.tvRight);
        }
        // Hands the picker's outcome to caller as its onActivityResult would see it.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }

    static String title(Activity activity) {
        return ((TextView) view(activity, R.id.tvTitle)).getText().toString();
    }
}
