/*
 * Chat connection listener registered by MainActivity. A successful connection does nothing; a
 * disconnect shows a "disconnected" toast only when there is no network and the error code is
 * neither -1023 nor -1014.
 */
package com.dorsario.ydzw.app.activity;

import com.easemob.EMConnectionListener;
import com.easemob.util.NetUtils;
import com.bralaren.framework.widget.MToast;
import com.dorsario.ydzw.R;

class MainConnectionListener implements EMConnectionListener {

    final MainActivity activity;

    MainConnectionListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConnected() {

    }

    /**
     * For example, error -1023 never shows a toast; any other code shows one only if NetUtils
     * finds no network.
     */
    @Override
    public void onDisconnected(int error) {
        // 除 -1023、-1014 两种错误外，无网络时提示连接断开
        if (error != -1023 && error != -1014 && !NetUtils.hasNetwork(activity)) {
            MToast.showToastMessage(R.string.toast_disconnected);
        }

    }

}
