/*
 * Makes a user name inside a comment line clickable, opening that user's profile screen with the
 * user converted to a contact entity, and draws the name in the link color without underline.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class ItemUserSpan extends ClickableSpan {
    final ListItem item;
    private UserInfoEntity user;
    public ItemUserSpan(ListItem item, UserInfoEntity user) {
        this.item = item;
        this.user = user;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(item.mContext, UserInfoActivity.class);
        intent.putExtra("contact", ContactEntity.fromUserInfoEntity(user));
        item.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Default link styling is applied first so the color and underline settings below replace
        // it.
        super.updateDrawState(ds);
        ds.setColor(item.mContext.getResources().getColor(R.color.contact_link));
        ds.setUnderlineText(false);
    }
}
