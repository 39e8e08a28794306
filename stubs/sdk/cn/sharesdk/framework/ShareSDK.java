// Stand-in for ShareSDK (cn.sharesdk): hands out the QQ and WeChat platforms; with no client app
// to share through, the keys and app ids are not needed.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class ShareSDK {
    public static void initSDK(Context context, String appKey) {
    }

    public static void stopSDK(Context context) {
    }

    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> devInfo) {
    }

    public static Platform getPlatform(Context context, String platformName) {
        if (QQ.NAME.equals(platformName)) {
            return new QQ();
        }
        if (Wechat.NAME.equals(platformName)) {
            return new Wechat();
        }
        return null;
    }
}
