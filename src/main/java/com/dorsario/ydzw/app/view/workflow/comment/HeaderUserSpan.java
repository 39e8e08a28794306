/*
 * Clickable span over one praising user's name in the header. Tapping it opens that user's
 * profile, and it is drawn in the comment text colour without an underline.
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

//点赞用户的点击事件
class HeaderUserSpan extends ClickableSpan {
    final ListHeader header;
    private UserInfoEntity userInfo;

    public HeaderUserSpan(ListHeader header, UserInfoEntity info) {
        this.header = header;
        userInfo = info;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(header.mContext, UserInfoActivity.class);
        // The user info is converted to the ContactEntity form that the profile screen reads from
        // the "contact" extra.
        intent.putExtra("contact", ContactEntity.fromUserInfoEntity(userInfo));
        header.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link colour and underline first, and both are then
        // overridden so names look like plain coloured text.
        super.updateDrawState(ds);
        ds.setColor(header.mContext.getResources().getColor(R.color.comment_text));
        ds.setUnderlineText(false);
    }
}
