/*
 * Starts a push toggle change: it shows the push spinner with message 0, then registers with the
 * push service under the user's external name or unregisters.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

import com.tencent.android.tpush.XGPushManager;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.app.entity.UserEntity;

class PushToggleClickListener implements View.OnClickListener {

    final SetActivity activity;

    PushToggleClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.sendEmptyMessage(0);
        PushOperateCallback callback = new PushOperateCallback(this);
        // A ToggleButton flips its checked state before click listeners run, so this is the new
        // state the user asked for.
        if (activity.pushToggle.isChecked()) {
            XGPushManager.registerPush(Application.get(),
                    UserEntity.get().getExtenalUserName(), callback);
        } else {
            XGPushManager.unregisterPush(Application.get(), callback);
        }
    }
}
