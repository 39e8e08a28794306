package com.dorsario.ydzw.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.fragment.BaseFragmentActivity;
import com.bralaren.framework.fragment.Fragment;
import com.dorsario.ydzw.Harness;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.utils.StringUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** The start screens' ways in: a stored login, the pages the setup screens add. */
abstract class StartFlow extends Harness {
    /** Logs in through the app's model and forgets the in-memory user, as a restarted app has only what it stored. */
    static void storedLogin(Map<String, Object> user) throws Exception {
        // No callback is needed; the login state is polled below.
        new UserModel(null).login((String) user.get("phone"), StringUtils.MD5((String) user.get("pwd")), null);
        waitFor(() -> UserEntity.get().isLogin());
        // Clearing the singleton makes the next UserEntity.get() build the user again from what
        // was stored.
        Field instance = UserEntity.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The view of the page (fragment) that the screen added under this tag. */
    static View page(Activity activity, String tag) {
        // The fragment is added later and its view made later still, so both are waited for.
        waitFor(() -> {
            Fragment f = ((BaseFragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return ((BaseFragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    static void click(View page, int id) {
        View view = page.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Runs what the click posted before the caller looks at the result.
        idle(0);
    }

    /** Asks for an SMS code on a code page and reads it from what the SMS stand-in shows. */
    static String smsCode(View page) {
        page.findViewById(R.id.retry_button).performClick();
        // Read before idling, so a later toast cannot replace the one holding the code.
        String toast = toast();
        idle(0);
        // The code follows the last full-width colon '：', not an ASCII ':'.
        return toast.substring(toast.lastIndexOf('：') + 1);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
