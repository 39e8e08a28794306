/*
 * Opens ChgDeptActivity for the contact on a UserInfoActivity, but only for users whose role is
 * above admin.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.utils.UserRoleUtils;

class ChgDeptClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    
    ChgDeptClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For any other role the click does nothing.
        if (UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId())) {
            Intent intent = new Intent();
            // Until the card's details have loaded, contact is a plain ContactEntity.
            intent.putExtra("contact", activity.contact instanceof ContactInfoEntity ? activity.contact
                    : ContactInfoEntity.fromContact(activity.contact));
            // Request code 1003 brings the result back to UserInfoActivity.onActivityResult, which
            // swaps in the returned contact and redraws.
            activity.startActivityForResult(ChgDeptActivity.class, intent, 1003);
        }        
    }
}
