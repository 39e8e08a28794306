/*
 * Organization screen with a back icon and an add-menu icon. A section of admin controls is shown
 * only to users whose role is above admin.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.os.Bundle;
import android.view.View;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.utils.UserRoleUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class OrgActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    TitleBar titleBar;

    @ViewInject(R.id.adminView)
    private View adminView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new OrgBackClickListener(this));
        titleBar.setRightIconOnClickListener(new OrgAddMenuClickListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // For roles not above admin the admin section is set to GONE, so it takes no space in the
        // layout. It is never shown again by this class.
        if (!UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId()))
            adminView.setVisibility(View.GONE);
    }
}
