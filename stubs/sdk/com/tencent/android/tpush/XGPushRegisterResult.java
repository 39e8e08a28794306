// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the result of a registration (the app
// reads nothing from it).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    XGPushRegisterResult() {
    }
}
