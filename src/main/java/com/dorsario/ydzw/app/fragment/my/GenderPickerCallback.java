package com.dorsario.ydzw.app.fragment.my;

import android.widget.Button;

import com.dorsario.ydzw.widget.GenderPicker.IGenderCallback;

/**
 * Receives the gender picker's button click and hands the button text to the owning fragment.
 */
class GenderPickerCallback implements IGenderCallback {

    final GenderClickListener owner;

    GenderPickerCallback(GenderClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onButtonClicked(Button source, String text) {
        // The chosen button's text is passed through as the gender value, unchanged.
        owner.fragment.updateGender(text);
    }
}
