// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): turns push broadcasts into the
// app's callbacks. A run delivers a push message by broadcasting ACTION_PUSH_MESSAGE to the app's
// package with EXTRA_TITLE, EXTRA_CONTENT and EXTRA_CUSTOM_CONTENT (EXTRA_KIND absent or
// KIND_TEXT).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String KIND_TEXT = "text";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_UNREGISTER = "unregister";
    public static final String KIND_CLICKED = "clicked";
    public static final String KIND_SHOWED = "showed";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (kind == null || KIND_TEXT.equals(kind)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                    intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        } else if (KIND_REGISTER.equals(kind)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult());
        } else if (KIND_UNREGISTER.equals(kind)) {
            onUnregisterResult(context, errorCode);
        } else if (KIND_CLICKED.equals(kind)) {
            onNotifactionClickedResult(context, new XGPushClickedResult());
        } else if (KIND_SHOWED.equals(kind)) {
            onNotifactionShowedResult(context, new XGPushShowedResult());
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    /**
     * The onReceive here never calls onSetTagResult or onDeleteTagResult, while the XG SDK calls
     * them with the result of setting or deleting a tag.
     */
    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
