// Stand-in for the Umeng SDK (com.umeng): analytics calls do nothing; the online config is read
// from Java system properties named after the config keys (e.g. -Dimg_url_pre=http://127.0.0.1:8080/img/).
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;

public class MobclickAgent {
    private static UmengOnlineConfigureListener listener;
    // The keys the app has asked for.
    private static final LinkedHashSet<String> keys = new LinkedHashSet<String>();

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
        listener = l;
    }

    // The value, or "" when no such property is set.
    public static String getConfigParams(Context context, String key) {
        synchronized (keys) {
            keys.add(key);
        }
        return System.getProperty(key, "");
    }

    // Hands the listener, on the caller's thread, every asked-for key that has a property set;
    // when none has, there is nothing new and the listener is not called.
    public static void updateOnlineConfig(Context context) {
        JSONObject data = new JSONObject();
        try {
            synchronized (keys) {
                for (String key : keys) {
                    String value = System.getProperty(key);
                    if (value != null) {
                        data.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null && data.length() > 0) {
            listener.onDataReceived(data);
        }
    }
}
