/*
 * Text watcher for the create-company name field. After every edit it shows the clear button while
 * nameInput has any text and sets it GONE when the field is empty. It reads nameInput and not s,
 * so it belongs on that field.
 */
package com.dorsario.ydzw.app.fragment.init;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CreateFragmentTextWatcher implements TextWatcher {

    final CreateFragment fragment;

    CreateFragmentTextWatcher(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows only while there is a name to clear.
        fragment.clearButton.setVisibility(fragment.nameInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
