/*
 * Makes the author name in the header a link. Tapping it opens the user info page for that user,
 * and the text is drawn in the theme colour without an underline.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

/**
 * 头部区域用户名称的超链接.
 *
 */
class HeaderUserNameSpan extends ClickableSpan {
    final ListHeader header;
    private UserInfoEntity userInfo;

    public HeaderUserNameSpan(ListHeader header, UserInfoEntity userInfoEntity) {
        this.header = header;
        this.userInfo = userInfoEntity;
    }

    @Override
    public void onClick(View v) {
        // 进入用户信息页面
        Intent intent = new Intent(header.mContext,
                UserInfoActivity.class);
        // The user is converted to a contact entity and passed under the key contact.
        intent.putExtra("contact", ContactEntity.fromUserInfoEntity(userInfo));
        header.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link paint first; the colour and underline are then
        // overridden.
        super.updateDrawState(ds);

        ds.setColor(header.mContext.getResources().getColor(R.color.theme_default));
        ds.setUnderlineText(false);
    }
}
