/*
 * Opens DeptAreaFragment over the editor, passing the department serialized under "dept".
 * DeptEditFragment is registered as target fragment with request code 1008, which distinguishes
 * this result from the name, telephone and address screens.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class AreaEditClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    AreaEditClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DeptAreaFragment editFragment = ((BaseFragmentActivity) fragment
                .getActivity()).addFragment(DeptAreaFragment.class,
                "editdeptarea");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dept", fragment.dept);
        editFragment.setArguments(bundle);
        editFragment.setTargetFragment(fragment, 1008);
    }

}
