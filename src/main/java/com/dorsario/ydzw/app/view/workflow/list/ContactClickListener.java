/*
 * Opens the user profile screen when a row's header image is tapped, passing a contact built from
 * the row's user fields as the "contact" extra.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;

class ContactClickListener implements View.OnClickListener {

    final ListItem item;

    ContactClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The contact is built at click time, so it reflects whatever entity the row holds at that
        // moment.
        ContactEntity contact = new ContactEntity();
        contact.id = item.mDataItem.userId;
        contact.name = item.mDataItem.userName;
        contact.header = item.mDataItem.userHeader;
        Intent intent = new Intent(item.mContext, UserInfoActivity.class);
        intent.putExtra("contact", contact);
        item.mContext.startActivity(intent);
    }
}
