/*
 * Starts single screens directly or for a logged-in user and checks what they show. The screens
 * are the full-screen toast after a failed password reset, the web view, the zoom viewer opened
 * from a post's picture, and the push receiver's toasts and notification. Screens get their input
 * as intent extras.
 */
package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.ToastActivity;
import com.dorsario.ydzw.activity.WebViewActivity;
import com.dorsario.ydzw.activity.ZoomImageActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.workflow.WorkFlowInfoActivity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

public class ScreensTest extends MyHarness {
    /** A failed password reset answers with the full-screen toast, which closes itself. */
    @Test
    public void fullScreenToastShowsTheAnswer() throws Exception {
        // The login screen is started without a user, and the reset is asked for a fresh number
        // that no one has registered.
        LoginActivity login = (LoginActivity) start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.forgetPwdLink_button);
        typeTop(login, R.id.phone_input, newPhone());
        clickTop(login, R.id.retry_button);
        typeTop(login, R.id.valid_code_input, smsCode());
        typeTop(login, R.id.input_pwd, "123456");
        typeTop(login, R.id.input_confirm_pwd, "123456");
        clickTop(login, R.id.submit_button);
        ToastActivity toast = next(ToastActivity.class);
        assertEquals("该手机号尚未注册", ((TextView) view(toast, R.id.toast_message)).getText().toString());
        // Advancing the clock by the toast's short duration is enough for it to close itself.
        idle(ToastActivity.LENGTH_SHORT);
        assertTrue(toast.isFinishing());
    }

    @Test
    public void webViewLoadsThePage() throws Exception {
        // Title and address come in as extras; the web view's last loaded address must be the one
        // given.
        String url = base + "img/none";
        WebViewActivity web = (WebViewActivity) start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "帮助"));
        assertEquals("帮助", ((TextView) view(web, R.id.tvTitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) view(web, R.id.wvWeb)).getLastLoadedUrl());
    }

    /** A post's second picture, tapped on the post's page, opens the zoom viewer there. */
    @Test
    public void postPictureOpensZoomed() throws Exception {
        Map<String, Object> user = newUser("张三", "演示公司");
        // The path field holds both picture names in one string.
        assertEquals("200", api("work/save", user, "content", "新品", "path", "['p1.jpg','p2.jpg']").get("code"));
        Object post = ((List<?>) api("work/getlist", user).get("data")).get(0);
        myTab(user);
        // A Gson round trip turns the server's post into a WorkFlowEntity for the workflow extra;
        // myTab logs the user in first.
        WorkFlowInfoActivity info = (WorkFlowInfoActivity) start(new Intent(RuntimeEnvironment.getApplication(), WorkFlowInfoActivity.class)
                .putExtra("workflow", new Gson().fromJson(new Gson().toJson(post), WorkFlowEntity.class)));
        ViewGroup pictures = view(info, R.id.header_pic_layout);
        waitFor(() -> pictures.getChildCount() == 2); // the header binds when the post's own load answers
        pictures.getChildAt(1).performClick();
        ZoomImageActivity zoom = next(ZoomImageActivity.class);
        ViewPager pager = (ViewPager) ((ViewGroup) view(zoom, R.id.zoomimage)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pictures are paged, and the viewer opens on the tapped one, index 1.
        assertEquals(1, pager.getCurrentItem());
    }

    /** The push service's answers and a logged-in user's pushes reach the app's receiver as broadcasts. */
    @Test
    public void pushReceiverReportsFailedRegistrationAndPostsPushes() throws Exception {
        String[][] kinds = { { XGPushBaseReceiver.KIND_REGISTER, "打开推送失败，错误码：5" }, { XGPushBaseReceiver.KIND_UNREGISTER, "关闭推送失败，错误码：5" } };
        // The base intent has only the action and package; each failure goes out on a copy, so
        // kind and error code don't stick to it.
        Intent push = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (String[] kind : kinds) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(push)
                    .putExtra(XGPushBaseReceiver.EXTRA_KIND, kind[0]).putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 5));
            // Register and unregister failures each toast their message with error code 5.
            toast(kind[1]);
        }
        login(newUser("张三", "华夏科技"));
        // With a user logged in, a push with title, content and custom type 1 becomes a
        // notification carrying that title and text.
        RuntimeEnvironment.getApplication().sendBroadcast(push.putExtra(XGPushBaseReceiver.EXTRA_TITLE, "新公告")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "明天开会").putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":\"1\"}"));
        idle(0);
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("新公告", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("明天开会", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
