// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): a pushed message, read from
// the broadcast XGPushBaseReceiver receives.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String customContent;

    XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
