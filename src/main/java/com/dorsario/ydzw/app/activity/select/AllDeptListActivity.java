/*
 * Shows the department list and finishes with the tapped entry as the result. The back icon closes
 * the screen without a result. The list type is set in onApplyData, after the listeners are bound.
 */
package com.dorsario.ydzw.app.activity.select;

import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.dept.ListView;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Picks one of the company's departments and stores; the result carries it as "dept".
 */
public class AllDeptListActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    @ViewInject(R.id.deptList)
    private ListView deptList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as StoreListActivity; only the list type and the callback differ.
        setContentView(R.layout.activity_select_dept);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        // The back icon finishes the screen without setting a result.
        titleBar.setLeftIconOnClickListener(new SelectBackClickListener(this));
        deptList.setActionCallback(new DeptSelectListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // -1 lists departments and stores together
        deptList.setType(-1);
    }
}
