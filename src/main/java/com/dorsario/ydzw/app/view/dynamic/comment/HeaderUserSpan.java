/*
 * Makes one liker's name in the header's like line clickable: a tap opens that user's profile
 * screen, passing the user converted to a contact entity, and the name is drawn in the link color
 * without underline.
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

class HeaderUserSpan extends ClickableSpan {
    final ListHeader header;
    private UserInfoEntity user;
    public HeaderUserSpan(ListHeader header, UserInfoEntity user) {
        this.header = header;
        this.user = user;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(header.mContext, UserInfoActivity.class);
        intent.putExtra("contact", ContactEntity.fromUserInfoEntity(user));
        header.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling first; the color and underline are then
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(header.mContext.getResources().getColor(R.color.contact_link));
        ds.setUnderlineText(false);
    }
}
