/*
 * Click listener that holds a LoadingActivity and, on any click, asks it to load its data again
 * through onApplyLoadingData.
 */
package com.dorsario.ydzw.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final LoadingActivity loadingActivity;

    RetryClickListener(LoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public void onClick(View v) {
        loadingActivity.onApplyLoadingData();
    }
}
