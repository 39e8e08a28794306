// Stand-in for the Umeng SDK (com.umeng): every update check answers "no update".
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_NO_UPDATE = 1;
    private static UmengUpdateListener listener;

    public static void setAppkey(String appkey) {
    }

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    // Answers later on the main thread, as a check over the network would.
    public static void forceUpdate(Context context) {
        final UmengUpdateListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    target.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            });
        }
    }

    // Only reached for an available update, which this stand-in never reports.
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }
}
