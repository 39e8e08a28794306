/*
 * Receives the result of an update check started from the settings screen. It stores whether a
 * newer version exists and tells the user, then sends message 3 so the settings handler hides the
 * update spinner and redraws the badge.
 */
package com.dorsario.ydzw.app.activity.my;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;

class AppUpdateListener implements UmengUpdateListener {

    final SetActivity activity;

    AppUpdateListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                Preference.setHasNewVersion(true);
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1:
                Preference.setHasNewVersion(false);
                activity.showToastMessage(R.string.is_newest_version);
                break;

            // Any status other than 0 or 1 counts as a failed check, and the stored flag is
            // cleared so the badge falls back to the arrow.
            default:
                Preference.setHasNewVersion(false);
                activity.showToastMessage(R.string.failed_for_check_update);
        }
        activity.handler.sendEmptyMessage(3);
    }
}
