/*
 * Opens the company search page by adding JoinFragment to the hosting activity with the string
 * "joincompany"; the cast fails unless that activity is a BaseFragmentActivity.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class InitJoinClickListener implements View.OnClickListener {

    final InitFragment fragment;

    InitJoinClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseFragmentActivity) fragment.getActivity()).addFragment(JoinFragment.class, "joincompany");
    }
}
