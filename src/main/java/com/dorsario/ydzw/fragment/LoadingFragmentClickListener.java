/*
 * Forwards every click on the view it is set on to the held LoadingFragment's onApplyLoadingData;
 * the clicked view itself is not used.
 */
package com.dorsario.ydzw.fragment;

import android.view.View;

class LoadingFragmentClickListener implements View.OnClickListener {

    final LoadingFragment loadingFragment;

    LoadingFragmentClickListener(LoadingFragment loadingFragment) {
        this.loadingFragment = loadingFragment;
    }

    @Override
    public void onClick(View v) {
        loadingFragment.onApplyLoadingData();
    }
}
