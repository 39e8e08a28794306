// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the result of a notification tap (the app
// reads nothing from it).
package com.tencent.android.tpush;

public class XGPushClickedResult {
    XGPushClickedResult() {
    }
}
