/*
 * Handles Tencent XG push callbacks. For a logged-in user, each text message whose custom content
 * is JSON with a non-empty "type" becomes a system notification that opens MainActivity. Register
 * and unregister failures show a long toast with the error code, while success and the tag and
 * notification callbacks do nothing. addNotification builds every notification and logs its
 * exceptions without rethrowing them.
 */
package com.dorsario.ydzw.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bralaren.framework.utils.JsonUtils;
import com.bralaren.framework.utils.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class XGPushReceiver extends XGPushBaseReceiver {
    private static final String TAG = XGPushReceiver.class.getSimpleName();

    /**
     * id is both the notification id and the PendingIntent request code, so a repeat id replaces
     * the notification and, through FLAG_UPDATE_CURRENT, the intent extras; FLAG_IMMUTABLE stops
     * the receiving side from changing the intent.
     */
    protected void addNotification(Context ctx, int id, String title, String content, Intent intent) {
        try {
            PendingIntent pendingIntent = PendingIntent.getActivity(ctx, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification notification = new Notification.Builder(ctx).setSmallIcon(R.drawable.push).setTicker(title)
                    .setContentTitle(title).setContentText(content).setContentIntent(pendingIntent).build();
            // Assigning flags replaces whatever the builder set, leaving only auto-cancel, so a
            // tap removes the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            notification.defaults = Notification.DEFAULT_ALL;

            String svcName = Context.NOTIFICATION_SERVICE;
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(svcName);
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, e);
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {

    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {

        // A null result is ignored even when errorCode reports a failure.
        if (context == null || result == null) {
            return;
        }
        // Error code 0 counts as success and stays silent; any other code is shown raw in the
        // toast.
        if (errorCode == 0) {
            // 成功
        } else {
            // 失败
            String toast = "打开推送失败，错误码：" + errorCode;
            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Messages that arrive while logged out are dropped and never shown later.
        if (null == context || null == message || !UserEntity.get().isLogin()) {
            return;
        }
        // Only the custom content is parsed; the notification's title and body come from the
        // message itself.
        String content = message.getCustomContent();
        if (content == null || content.length() == 0) {
            return;
        }

        try {
            JSONObject data = new JSONObject(content);
            // Malformed JSON only gets logged. The type's hashCode becomes the notification id, so
            // two different types whose hash codes match share one notification.
            String type = JsonUtils.getString("type", data);
            if (TextUtils.isEmpty(type)) {
                LogUtils.error(TAG, "push type is null");
                return;
            }
            // One notification per type; tapping it opens the main screen.
            addNotification(context, type.hashCode(), message.getTitle(), message.getContent(), new Intent(context, MainActivity.class));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.error(TAG, e);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // Only failures are reported, in the same way as register failures.
        if (context == null) {
            return;
        }
        if (errorCode == 0) {
            // 成功
        } else {
            // 失败
            String toast = "关闭推送失败，错误码：" + errorCode;
            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        }
    }
}
