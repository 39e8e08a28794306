/*
 * Opens the user profile screen for the author of the header's work-flow entry when the avatar is
 * tapped.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;

class HeaderAvatarClickListener implements View.OnClickListener {
    final ListHeader header;

    HeaderAvatarClickListener(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // A ContactEntity is built from the entry's author id, name and avatar fields and passed
        // to the profile screen under the "contact" extra.
        ContactEntity user = new ContactEntity();
        user.id = header.mDataItem.userId;
        user.name = header.mDataItem.userName;
        user.header = header.mDataItem.userHeader;
        Intent intent = new Intent(header.mContext, UserInfoActivity.class);
        intent.putExtra("contact", user);
        header.mContext.startActivity(intent);
    }
}
