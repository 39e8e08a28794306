/*
 * Empties the company-name input when the clear icon is clicked, reaching the package-visible
 * nameInput field directly.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.view.View;

class CreateFragmentClearClickListener implements View.OnClickListener {

    final CreateFragment fragment;

    CreateFragmentClearClickListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nameInput.setText("");
    }
}
