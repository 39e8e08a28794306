/*
 * Forwards every click on the view it is set on to LoadingFragmentActivity.onApplyLoadingData;
 * which view was clicked is ignored.
 */
package com.dorsario.ydzw.fragment;

import android.view.View;

class LoadingActivityClickListener implements View.OnClickListener {

    final LoadingFragmentActivity activity;

    LoadingActivityClickListener(LoadingFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onApplyLoadingData();
    }
}
