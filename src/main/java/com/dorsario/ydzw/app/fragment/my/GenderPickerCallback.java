package com.dorsario.ydzw.app.fragment.my;

import android.widget.Button;

import com.dorsario.ydzw.widget.GenderPicker.IGenderCallback;

/**
 * Receives the gender picker's button click and hands the chosen gender value to the owning fragment.
 */
class GenderPickerCallback implements IGenderCallback {

    final GenderClickListener owner;

    GenderPickerCallback(GenderClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onButtonClicked(Button source, String text) {
        // The picker passes the gender value ("0" male, "1" female), not the button's label.
        owner.fragment.updateGender(text);
    }
}
