/*
 * Opens DeptTeleFragment for the department being edited, passing it serialized as "dept".
 * DeptEditFragment is set as target fragment with request code 1006, so the result can be told
 * apart from the name, address and area screens (1005, 1007, 1008).
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class TeleEditClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    TeleEditClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DeptTeleFragment editFragment = ((BaseFragmentActivity) fragment
                .getActivity()).addFragment(DeptTeleFragment.class,
                "editdepttele");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dept", fragment.dept);
        editFragment.setArguments(bundle);
        editFragment.setTargetFragment(fragment, 1006);
    }

}
