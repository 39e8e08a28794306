/*
 * Lists either teams or subdepartments, chosen by the "depttype" extra, where 0 means teams and
 * any other value subdepartments. The same value sets the list type, the title and the label of
 * the add button. DeptClickListener and DeptListAddClickListener handle taps on rows and on the
 * add button.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.dept.ListView;
import com.dorsario.ydzw.utils.UserRoleUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class DeptListActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    @ViewInject(R.id.deptList)
    private ListView deptList;
    
    int deptType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_list);
    }

    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        // A missing extra gives 0, so the screen falls back to the team list.
        deptType = intent.getIntExtra("depttype", 0);
    }
    
    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new DeptListBackClickListener(this));
        titleBar.setRightTitleOnClickListener(new DeptListAddClickListener(this));
        deptList.setActionCallback(new DeptClickListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        deptList.setType(deptType);
        titleBar.setTitle(getString(deptType == 0 ? R.string.title_team : R.string.title_subdept));
        // Only roles above admin get the add label; for other roles the right title keeps no text,
        // even though its click listener is bound for everyone in onBindListener.
        if (UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId()))
            titleBar.setRightTitle(getString(deptType == 0 ? R.string.add_team : R.string.add_subdept));
    }
}
