/*
 * Opens the create-company form by adding CreateFragment to the hosting activity with the string
 * "createcompany"; the cast fails unless that activity is a BaseFragmentActivity.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class InitCreateClickListener implements View.OnClickListener {

    final InitFragment fragment;

    InitCreateClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseFragmentActivity) fragment.getActivity()).addFragment(CreateFragment.class, "createcompany");
    }
}
