/*
 * Sends the entered company name when the submit button is clicked, by calling
 * CreateFragment.submitCompanyName.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class CreateFragmentSubmitClickListener implements View.OnClickListener {

    final CreateFragment fragment;

    CreateFragmentSubmitClickListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitCompanyName();
    }
}
