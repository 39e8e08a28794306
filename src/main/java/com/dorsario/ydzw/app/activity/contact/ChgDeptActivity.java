/*
 * Admin-only form for moving a contact to another department and setting the job title there. The
 * contact arrives as a ContactInfoEntity under "contact". The department is picked on another
 * screen and comes back through onActivityResult into deptItem's tag, and the job is typed in.
 * submit sends both through DeptModel.addUser. updateDept returns the changed contact to the
 * caller with RESULT_OK and also broadcasts it as "action_user_chgdept".
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class ChgDeptActivity extends LoadingActivity2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    
    @ViewInject(R.id.deptItem)
    private ItemView deptItem;
    
    @ViewInject(R.id.jobEdit)
    private EditText jobEdit;
    
    private ContactInfoEntity contact;
    
    private DeptModel deptModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_chgdept);
    }
    
    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        // A missing contact and a role below admin each show a toast and finish the screen.
        contact = (ContactInfoEntity) intent.getSerializableExtra("contact");
        if (contact == null) {
            showToastMessage(R.string.msg_invalid_param);
            finish();
        }
        if (!UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId())) {
            showToastMessage(R.string.msg_erradmin_denied);
            finish();
        }
    }
    
    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new ChgDeptBackClickListener(this));
        titleBar.setRightTitleOnClickListener(new ChgDeptSubmitClickListener(this));
        deptItem.setOnClickListener(new SelectDeptClickListener(this));
    }

    @Override
    protected boolean getAutoLoading() {
        return false;
    }

    final void submit() {
        // The tag is the DeptEntity stored by onActivityResult; with no tag, no department has
        // been chosen and nothing is sent.
        if (deptItem.getTag() == null) {
            showToastMessage("请选择部门");
            return;
        }
        DeptEntity dept = (DeptEntity) deptItem.getTag();
        
        String job = jobEdit.getText().toString();
        if (StringUtils.isEmpty(job)) {
            showToastMessage("请输入职位");
            jobEdit.requestFocus();
            return;
        }
        // The job is stored on the chosen DeptEntity, so the same object carries it into
        // contact.dept in updateDept.
        dept.job = job;
        
        if (deptModel == null) {
            deptModel = new DeptModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(this);
        // The department object goes to the callback so the contact can be updated with it once
        // the request returns.
        deptModel.addUser(contact.id, dept.id, dept.job, new ChgDeptCallback(this, dept));
    }

    final void updateDept(DeptEntity dept) {
        contact.dept = dept;
        Intent intent = new Intent();
        intent.putExtra("contact", contact);
        // The result is set before finish so the caller gets RESULT_OK with the updated contact;
        // UserInfoActivity reads it under request code 1003.
        setResult(RESULT_OK, intent);
        finish();
        
        intent = new Intent("action_user_chgdept");
        intent.putExtra("contact", contact);
        Application.get().sendLocalBroadcast(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1003:
            if (resultCode == RESULT_OK) {
                // A RESULT_OK reply with request code 1003 carries the chosen DeptEntity under
                // "dept". Its name is shown and the entity is kept as the tag for submit.
                DeptEntity dept = (DeptEntity) data.getSerializableExtra("dept");
                deptItem.setTag(dept);
                deptItem.setValue(dept.name);
            }
            break;

        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
