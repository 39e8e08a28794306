/*
 * Opens a birth date picker for UserInfoFragment. The picker is created on first use and cached on
 * owner.birthPicker, so later clicks reuse the same instance.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.widget.DatePicker;

class DatePickerClickListener implements View.OnClickListener {

    final UserInfoFragment owner;

    DatePickerClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // show picker
        if (null == owner.birthPicker) {
            owner.birthPicker = new DatePicker(owner.getActivity());
        }

        // The callback and the start date are reset before every show, so the picker opens at the
        // current birthItem value.
        owner.birthPicker.setActionCallback(new DatePickerOkCallback(this));
        owner.birthPicker.setDate(owner.birthItem.getValue());
        owner.birthPicker.show();
    }
}
