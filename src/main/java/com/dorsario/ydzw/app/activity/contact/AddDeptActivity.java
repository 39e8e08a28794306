/*
 * Form for creating either a team or a subdepartment in the signed-in user's company. The
 * "depttype" intent extra, held in deptType, picks the layout, the prompt for an empty name and
 * whether the full name, short name and code fields are sent. Choosing a header photo comes back
 * through onActivityResult and is uploaded through CommonModel. submit sends everything through
 * DeptModel.addDept with a loading state shown. broadcastDeptAdded then sends the new department
 * as a local broadcast and closes the screen.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.app.view.HeaderView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class AddDeptActivity extends LoadingActivity2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    @ViewInject(R.id.headerView)
    HeaderView headerView;

    @ViewInject(R.id.nameEdit)
    private EditText nameEdit;

    @ViewInject(R.id.fullNameEdit)
    private EditText fullNameEdit;

    @ViewInject(R.id.shortNameEdit)
    private EditText shortNameEdit;

    @ViewInject(R.id.codeEdit)
    private EditText codeEdit;

    /**
     * 0 means team and any other value gets the subdepartment layout, but submit reads the three
     * extra fields only when the value is exactly 1; for 2, say, the subdepartment layout shows
     * and those fields are sent as "".
     */
    int deptType;

    private DeptModel deptModel;
    private CommonModel commonModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView because it chooses which layout is inflated; a missing extra
        // defaults to 0, the team layout.
        deptType = getIntent().getIntExtra("depttype", 0);
        if (deptType == 0) {
            setContentView(R.layout.activity_add_team);
        } else {
            setContentView(R.layout.activity_add_subdept);
        }
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new FinishOnClickListener(this));
        titleBar.setRightTitleOnClickListener(new SubmitClickListener(this));
        headerView.setOnClickListener(new PickPhotoClickListener(this));
    }
    
    @Override
    protected boolean getAutoLoading() {
        // Nothing loads when the screen opens; the loading state appears only while a submit or an
        // upload is running.
        return false;
    }

    final void submit() {
        String name = nameEdit.getText().toString();
        // An empty name stops the submit: the toast names the label for the current type, focus
        // moves to the name field and no request is sent.
        if (StringUtils.isEmpty(name)) {
            if (deptType == 0) {
                showToastMessage("请输入" + getString(R.string.label_dept_team));
            } else {
                showToastMessage("请输入" + getString(R.string.label_dept_subdept));
            }
            nameEdit.requestFocus();
            return;
        }

        String fullName = "";
        String shortName = "";
        String code = "";
        if (deptType == 1) {
            fullName = fullNameEdit.getText().toString();
            shortName = shortNameEdit.getText().toString();
            code = codeEdit.getText().toString();
        }
        String header = "";
        // The header sent is whatever the header view's tag holds as a string, or "" when no tag
        // has been set.
        if (headerView.getTag() != null) {
            header = headerView.getTag().toString();
        }

        // Created on first submit and reused for later attempts.
        if (deptModel == null) {
            deptModel = new DeptModel(this);
        }
        // The keyboard is hidden and the loading state shown before the request, so the form can't
        // be edited while it runs.
        OSUtils.hideSoftInput(this);
        gotoLoading();
        deptModel.addDept(UserEntity.get().getCompanyId(), deptType, header, name, fullName, shortName, code,
                new SaveDeptCallback(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        headerView.setDataSource(null);
    }

    /* 切换照片 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1001:
            // Only request code 1001 with result code 1 and a "data" extra holding a non-null Uri
            // starts an upload; every result, handled or not, still reaches super.
            if (resultCode == 1 && data != null && data.hasExtra("data")) {
                Uri uri = data.getParcelableExtra("data");
                if (uri != null) {
                    uploadAvatar(uri);
                }
            }
            break;

        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadAvatar(Uri uri) {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        OSUtils.hideSoftInput(this);
        gotoLoading();
        // The Uri goes to CommonModel.uploadPic, and the outcome is handled by
        // UploadImageCallback.
        commonModel.uploadPic(uri, 1, new UploadImageCallback(this));
    }

    void broadcastDeptAdded(DeptEntity dept) {
        Intent intent = new Intent();
        intent.setAction("action_dept_add");
        intent.putExtra("dept", dept);
        // The new DeptEntity goes out under "dept" with action "action_dept_add" before the screen
        // closes.
        Application.get().sendLocalBroadcast(intent);
        finish();
    }
}
