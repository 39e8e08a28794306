/*
 * Opens DeptNameFragment through the host BaseFragmentActivity and passes the department as the
 * serializable "dept" argument. DeptEditFragment is set as target with request code 1005, so the
 * name edit can report back to the editor.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class NameEditClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    NameEditClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DeptNameFragment editFragment = ((BaseFragmentActivity) fragment
                .getActivity()).addFragment(DeptNameFragment.class,
                "editdeptname");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dept", fragment.dept);
        editFragment.setArguments(bundle);
        editFragment
                .setTargetFragment(fragment, 1005);
    }

}
