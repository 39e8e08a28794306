/*
 * Clickable span over a user name inside a comment row. Tapping it opens that user's profile
 * screen, and it is drawn in the comment text colour with no underline.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

//评论用户的点击事件
class ItemUserSpan extends ClickableSpan {
    final ListItem item;
    private UserInfoEntity userInfo;

    public ItemUserSpan(ListItem item, UserInfoEntity info) {
        this.item = item;
        userInfo = info;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(item.mContext, UserInfoActivity.class);
        // The user info is converted to the ContactEntity form that the profile screen reads from
        // the "contact" extra.
        intent.putExtra("contact", ContactEntity.fromUserInfoEntity(userInfo));
        item.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first, and both colour and underline are
        // then replaced so the name reads as coloured text.
        super.updateDrawState(ds);
        ds.setColor(item.mContext.getResources().getColor(R.color.comment_text));
        ds.setUnderlineText(false);
    }
}
