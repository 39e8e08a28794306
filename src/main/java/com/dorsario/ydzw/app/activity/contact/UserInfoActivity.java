/*
 * Contact card that first draws the ContactEntity passed in, then loads full details and the
 * latest workflow for that contact. refreshView draws avatar, name and role icon for any contact,
 * and phone, email, department, job and gender only once the contact is a ContactInfoEntity. Admin
 * actions update this card and tell other screens through local broadcasts: changing department
 * goes through ChgDeptActivity and request code 1003, removing the user goes through removeUser
 * and broadcastRemoved, and toggling the admin role goes through toggleRole and updateRole.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.ContactModel;
import com.dorsario.ydzw.app.model.WorkFlowModel;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.app.view.workflow.ItemBar;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class UserInfoActivity extends LoadingActivity2 {
    @ViewInject(R.id.titleBar)
    TitleBar titleBar;

    @ViewInject(R.id.avatar)
    private MThumbImageView avatar;

    @ViewInject(R.id.nameText)
    private TextView nameText;

    @ViewInject(R.id.roleIcon)
    private ImageView roleIcon;

    @ViewInject(R.id.phoneItem)
    private ItemView phoneItem;

    @ViewInject(R.id.emailItem)
    private ItemView emailItem;

    @ViewInject(R.id.deptItem)
    private ItemView deptItem;

    @ViewInject(R.id.jobItem)
    private ItemView jobItem;
    
    @ViewInject(R.id.workFlowBar)
    ItemBar workFlowBar;

    @ViewInject(R.id.chatButton)
    private Button chatButton;
    
    /**
     * Starts as the passed entity and is replaced when ChgDeptActivity returns; the click
     * listeners in this package read it directly.
     */
    ContactEntity contact;
    
    private ContactModel contactModel;
    private WorkFlowModel workFlowModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
    }

    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        // Without a contact the screen shows a toast and finishes.
        contact = (ContactEntity) intent.getSerializableExtra("contact");
        if (contact == null) {
            showToastMessage(R.string.msg_invalid_param);
            finish();
        }
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new UserInfoBackClickListener(this));
        titleBar.setRightIconOnClickListener(new UserInfoMenuClickListener(this));
        deptItem.setOnClickListener(new ChgDeptClickListener(this));
        chatButton.setOnClickListener(new ChatClickListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // Draws the passed entity straight away, so name and avatar show before the details
        // request returns.
        refreshView();
    }
    
    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        // Only loadUserInfo enters the loading state; the workflow request runs alongside it
        // without one.
        loadUserInfo();
        loadWorkFlow();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1003:
            // The returned contact is a ContactInfoEntity carrying the new department, so it
            // replaces the field and the card is redrawn with it.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("contact")) {
                contact = (ContactEntity) data.getSerializableExtra("contact");
                refreshView();
            }
            break;

        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadUserInfo() {
        if (contactModel == null) {
            // Models are created on first use and reused by the later actions that need them.
            contactModel = new ContactModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(this);
        // The details are requested by contact id and handled by UserInfoCallback.
        contactModel.getUserInfo(contact.id, new UserInfoCallback(this));
    }
    
    private void loadWorkFlow() {
        if (workFlowModel == null) {
            workFlowModel = new WorkFlowModel(this);
        }
        // The latest workflow for the same contact id goes to WorkFlowCallback, with no loading
        // state of its own.
        workFlowModel.getLastestWorkFlow(contact.id, new WorkFlowCallback(this));
    }

    final void refreshView() {
        avatar.setImageUrl(StringUtils.getImage(contact.header));
        nameText.setText(contact.name);
        // Only the detailed type carries phone, email, department and gender; a plain
        // ContactEntity leaves those rows as they are.
        if (contact instanceof ContactInfoEntity) {
            ContactInfoEntity cie = (ContactInfoEntity) contact;
            phoneItem.setValue(cie.phone);
            emailItem.setValue(cie.email);

            // The empty_org text is shown when there is no department or its name is empty.
            if (cie.dept == null || StringUtils.isEmpty(cie.dept.name))
                deptItem.setValue(getString(R.string.empty_org));
            else
                deptItem.setValue(cie.dept.name);

            // Editing is switched on only for roles above admin; nothing here switches it back
            // off.
            if (UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId()))
                deptItem.setEditable(true);
            // The job comes from the department entry, so with no department the job row is left
            // unchanged.
            if (cie.dept != null)
                jobItem.setValue(cie.dept.job);
            int resId = 0;
            // A gender of "0" gives the male icon and "1" the female icon. Any other value leaves
            // resId at 0, which clears the drawable to the right of the name.
            if ("0".equals(((ContactInfoEntity) contact).gender)) {
                resId = R.drawable.ic_male;
            } else if ("1".equals(((ContactInfoEntity) contact).gender)) {
                resId = R.drawable.ic_female;
            }
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }

        // The menu icon is removed for viewers in the plain user role and on one's own card, so
        // admin actions are not offered there.
        if (UserRoleUtils.isUserRole(UserEntity.get().getRoleId()) || 
                contact.id.equals(UserEntity.get().id))
            titleBar.setRightIcon(0);
        // The chat button is hidden on one's own card.
        if (contact.id.equals(UserEntity.get().id))
            chatButton.setVisibility(View.GONE);

        refreshRoleIcon();
    }

    private void refreshRoleIcon() {
        // A role with no display icon returns 0, which hides the icon instead of drawing resource
        // 0.
        int resRoleIconId = UserRoleUtils.getDisplayRoleResId(contact.roleId);
        if (resRoleIconId == 0) {
            roleIcon.setVisibility(View.GONE);
        } else {
            roleIcon.setVisibility(View.VISIBLE);
            roleIcon.setImageResource(resRoleIconId);
        }
    }

    final void removeUser() {
        if (contactModel == null) {
            contactModel = new ContactModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(this);
        // The outcome is handled by ContactActionCallback.
        contactModel.removeUser(contact.id, new ContactActionCallback(this));
    }

    final void updateRole(ContactEntity contact) {
        // The role from the returned contact is merged into this card's entity by
        // ContactEntity.updateRole. The updated entity is then broadcast as "action_user_chgrole",
        // and only the role icon is redrawn.
        this.contact.updateRole(contact);
        Intent intent = new Intent("action_user_chgrole");
        intent.putExtra("contact", this.contact);
        Application.get().sendLocalBroadcast(intent);

        refreshRoleIcon();
    }

    final void broadcastRemoved() {
        Intent intent = new Intent("action_user_remove");
        intent.putExtra("id", contact.id);
        Application.get().sendLocalBroadcast(intent);
        finish();
    }

    final void toggleRole() {
        if (contactModel == null) {
            contactModel = new ContactModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(this);
        // flag is false for a contact already in the admin role and true otherwise. Both chgRole
        // and AdminRoleCallback receive it.
        boolean flag = UserRoleUtils.isAdminRole(contact.roleId) ? false : true;
        contactModel.chgRole(contact.id, flag, new AdminRoleCallback(this, flag));
    }
}
