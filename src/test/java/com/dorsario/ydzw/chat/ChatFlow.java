package com.dorsario.ydzw.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.view.contact.UserListView;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A company on the replacement server (张三 and accepted members), its people as chat users of the
 * Easemob stand-in, and the app's screens from the login on.
 */
abstract class ChatFlow extends Harness {
    Map<String, Object> boss;
    String cid;

    void company(String name) throws Exception {
        boss = newUser("张三", name);
        cid = (String) data(api("user/findById", boss)).get("lastCompany");
    }

    Map<String, Object> member(String name) throws Exception {
        Map<String, Object> user = newUser(name, null);
        assertEquals("200", api("com/apply", user, "companyId", cid, "content", "").get("code"));
        assertEquals("200", api("com/accept", boss, "companyId", cid, "userId", (String) data(user).get("id"), "status", "2").get("code"));
        return user;
    }

    /** The user's chat name in this company, e.g. u3_5. */
    String chatId(Map<String, Object> user) {
        return "u" + cid + "_" + data(user).get("id");
    }

    static MainActivity login(Map<String, Object> user) throws Exception {
        LoginActivity login = (LoginActivity) start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_phone, (String) user.get("phone"));
        type(login, R.id.input_pwd, (String) user.get("pwd"));
        click(login, R.id.login_button);
        return next(MainActivity.class);
    }

    /** Runs as another chat user (the way a second device would), then the app's user is back. */
    static void as(String chatUser, Runnable work) {
        String me = EMChatManager.getInstance().getCurrentUser();
        EMChatManager.getInstance().login(chatUser, "pwd", NO_CALLBACK);
        work.run();
        EMChatManager.getInstance().login(me, "pwd", NO_CALLBACK);
        idle(0);
    }

    /** Another chat user sends a text to a user, or to a group. */
    static void send(String from, final String to, final boolean group, final String text) throws Exception {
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
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the people picker the app asked for, picks these names and hands the result back. */
    static void pick(Activity caller, String... names) throws Exception {
        UserListActivity picker = next(UserListActivity.class);
        UserListView list = view(picker, R.id.check_name_listview);
        waitFor(() -> list.getDataSource() != null && text(list, names[0]) != null);
        for (String name : names) {
            View row = row(text(list, name));
            View check = row.findViewById(R.id.vw_checkbox);
            (check.isShown() ? check : row).performClick();
        }
        if (!picker.isFinishing()) {
            click(picker, R.id.tvRight);
        }
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }

    /** Lets a screen finish and hands its result to the screen that started it. */
    static void returnResult(Activity caller, Activity screen) {
        waitFor(screen::isFinishing);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(100);
    }

    /** The shown TextView under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** The list row holding this view. */
    static View row(View view) {
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The views of a class under a root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> found = new ArrayList<T>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    static <T extends View> T one(Activity activity, Class<T> cls) {
        List<T> found = all(activity.getWindow().getDecorView(), cls);
        assertEquals(cls.getSimpleName(), 1, found.size());
        return found.get(0);
    }

    static String title(Activity activity) {
        return ((TextView) view(activity, R.id.tvTitle)).getText().toString();
    }
}
