// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): no push server; registering
// answers with a token made from the account, and both calls also tell the app's
// XGPushBaseReceiver through a broadcast, as the push service does.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class XGPushManager {
    // Both answer on the caller's thread.
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String token = UUID.nameUUIDFromBytes(String.valueOf(account).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        callback.onSuccess(token, 0);
        broadcast(context, XGPushBaseReceiver.KIND_REGISTER);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess(null, 0);
        broadcast(context, XGPushBaseReceiver.KIND_UNREGISTER);
    }

    private static void broadcast(Context context, String kind) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_KIND, kind)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0));
    }
}
