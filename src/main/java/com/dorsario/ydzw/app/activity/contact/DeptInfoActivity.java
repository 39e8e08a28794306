/*
 * Shows a department for editing by passing the DeptEntity from the "dept" intent extra to a
 * DeptEditFragment. A missing extra shows an invalid-parameter toast and finishes the activity.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.fragment.BaseFragment;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.fragment.contact.DeptEditFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

public class DeptInfoActivity extends BaseFragmentActivity {
    private DeptEntity dept;
    
    @Override
    protected BaseFragment getRootFragment() {
        DeptEditFragment fragment = new DeptEditFragment();
        Bundle args = new Bundle();
        // The entity is handed to the fragment under the same "dept" key it arrived under, through
        // the fragment's arguments bundle.
        args.putSerializable("dept", dept);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        dept = (DeptEntity) intent.getSerializableExtra("dept");
        if (dept == null) {
            showToastMessage(R.string.msg_invalid_param);
            finish();
        }
    }
}
