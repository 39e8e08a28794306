/*
 * Opens DeptAddrFragment for the current department through the host BaseFragmentActivity, handing
 * it the department as the "dept" argument. DeptEditFragment is set as target fragment with
 * request code 1007, so the editor can tell this result apart from its other edit screens.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class AddrEditClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    AddrEditClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DeptAddrFragment editFragment = ((BaseFragmentActivity) fragment
                .getActivity()).addFragment(DeptAddrFragment.class,
                "editdeptaddr");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dept", fragment.dept);
        editFragment.setArguments(bundle);
        editFragment.setTargetFragment(fragment, 1007);
    }

}
