/*
 * Receives the result of MainActivity's update check. Status 0 shows the update dialog for the
 * returned info and sets the new-version flag in Preference; any other status is ignored and
 * leaves the flag unchanged.
 */
package com.dorsario.ydzw.app.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.dorsario.ydzw.app.Preference;

class MainUpdateListener implements UmengUpdateListener {

    final MainActivity activity;

    MainUpdateListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
        case 0: // 有更新
            UmengUpdateAgent.showUpdateDialog(activity, updateInfo);

            Preference.setHasNewVersion(true);
            break;
        default:
            break;
        }
    }

}
