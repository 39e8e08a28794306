/*
 * Click handler for the cache row that delegates to the settings activity's clearCache, which
 * refuses a second run while one is active.
 */
package com.dorsario.ydzw.app.activity.my;

import android.view.View;

class CacheClearClickListener implements View.OnClickListener {

    final SetActivity activity;

    CacheClearClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCache();
    }
}
