/*
 * Opens a gender picker preselected with the cached gender. The picker is built once and kept in
 * UserInfoFragment.genderPicker, while its callback is replaced on every tap so that results come
 * through this listener.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.widget.GenderPicker;

class GenderClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    GenderClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.genderPicker == null) {
            fragment.genderPicker = new GenderPicker(fragment.getActivity());
        }
        fragment.genderPicker.setGenderCallback(new GenderPickerCallback(this));
        fragment.genderPicker.show(UserEntity.get().gender);
    }
}
