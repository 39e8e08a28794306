/*
 * Shows the list filtered by type 1 with the "all stores" entry enabled, and finishes with the
 * tapped entry's id. It shares its layout and back handling with AllDeptListActivity.
 */
package com.dorsario.ydzw.app.activity.select;

import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.dept.ListView;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Picks a store, or "all stores" (id "0"); the result carries the store id as "id".
 */
public class StoreListActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    @ViewInject(R.id.deptList)
    private ListView deptList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dept);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new SelectBackClickListener(this));
        deptList.setActionCallback(new StoreSelectListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // The type is set before the "all stores" option on the same list.
        deptList.setType(1);
        deptList.setShowAllStore(true);
    }
}
