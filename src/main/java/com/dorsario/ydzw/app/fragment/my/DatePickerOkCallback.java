/*
 * On OK, reads the date back from the fragment's shared birthPicker and passes it to updateBirth
 * on UserInfoFragment.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.widget.DatePicker.IActionCallback;

class DatePickerOkCallback implements IActionCallback {

    final DatePickerClickListener owner;

    DatePickerOkCallback(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClicked(View source) {
        owner.owner.updateBirth(owner.owner.birthPicker.getDate());
    }
}
