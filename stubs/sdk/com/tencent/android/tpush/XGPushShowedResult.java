// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the result of a notification shown (the app
// reads nothing from it).
package com.tencent.android.tpush;

public class XGPushShowedResult {
    XGPushShowedResult() {
    }
}
