/*
 * Applies settings screen UI changes on the handler's thread, keyed by message code. Code 0 shows
 * the push spinner in place of the toggle and 1 reverses that. Code 2 ends cache clearing with a
 * toast, and 3 ends an update check and refreshes the badge.
 */
package com.dorsario.ydzw.app.activity.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorsario.ydzw.R;

class SetActivityHandler extends Handler {

    final SetActivity activity;

    SetActivityHandler(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // INVISIBLE rather than GONE keeps the toggle's space in the layout while the
                // spinner shows.
                activity.pushToggle.setVisibility(View.INVISIBLE);
                activity.pushLoadingView.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.pushToggle.setVisibility(View.VISIBLE);
                activity.pushLoadingView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                activity.cacheText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.arrow, 0);
                activity.cacheLoadingView.setVisibility(View.INVISIBLE);
                activity.showToastMessage("已清除缓存");
                break;
            case 3:
                activity.updateText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.arrow, 0);
                activity.updateLoadingView.setVisibility(View.INVISIBLE);
                // This must come after the arrow reset, because it replaces that drawable with the
                // badge when a new version is stored.
                activity.refreshUpdateBadge();
                break;
            default:
                break;
        }
    }
}
