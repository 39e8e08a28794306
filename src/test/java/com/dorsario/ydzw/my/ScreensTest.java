package com.dorsario.ydzw.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.ToastActivity;
import com.dorsario.ydzw.activity.WebViewActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class ScreensTest extends MyHarness {
    /** A failed password reset answers with the full-screen toast, which closes itself. */
    @Test
    public void fullScreenToastShowsTheAnswer() throws Exception {
        LoginActivity login = (LoginActivity) start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.forgetPwdLink_button);
        typeTop(login, R.id.phone_input, newPhone());
        clickTop(login, R.id.retry_button);
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        typeTop(login, R.id.valid_code_input, sms.get(sms.size() - 1).msg.replaceAll(".*：", ""));
        typeTop(login, R.id.input_pwd, "123456");
        typeTop(login, R.id.input_confirm_pwd, "123456");
        clickTop(login, R.id.submit_button);
        ToastActivity toast = next(ToastActivity.class);
        assertEquals("该手机号尚未注册", ((TextView) view(toast, R.id.toast_message)).getText().toString());
        idle(ToastActivity.LENGTH_SHORT);
        assertTrue(toast.isFinishing());
    }

    @Test
    public void webViewLoadsThePage() throws Exception {
        String url = base + "img/none";
        WebViewActivity web = (WebViewActivity) start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "帮助"));
        assertEquals("帮助", ((TextView) view(web, R.id.tvTitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) view(web, R.id.wvWeb)).getLastLoadedUrl());
    }

    /** The push service's answers reach the app's receiver as broadcasts. */
    @Test
    public void pushReceiverReportsFailedRegistration() {
        String[][] kinds = { { XGPushBaseReceiver.KIND_REGISTER, "打开推送失败，错误码：5" }, { XGPushBaseReceiver.KIND_UNREGISTER, "关闭推送失败，错误码：5" } };
        for (String[] kind : kinds) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                    .putExtra(XGPushBaseReceiver.EXTRA_KIND, kind[0]).putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 5));
            toast(kind[1]);
        }
    }
}
