/*
 * Makes a user name inside a comment item a link that opens that user's info page, drawn in the
 * theme colour with no underline. It behaves like the header's name link but takes its context
 * from the item.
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
 * 评论项中用户名区域的超链接信息.
 *
 */
class ItemUserNameSpan extends ClickableSpan {
    final ListItem item;
    private UserInfoEntity userInfo;

    public ItemUserNameSpan(ListItem item, UserInfoEntity userInfoEntity) {
        this.item = item;
        this.userInfo = userInfoEntity;
    }

    @Override
    public void onClick(View v) {
        // 进入用户信息页面
        Intent intent = new Intent(item.mContext,
                UserInfoActivity.class);
        // The page receives the user as a contact entity under the key contact.
        intent.putExtra("contact", ContactEntity.fromUserInfoEntity(userInfo));
        item.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Default link styling is applied first, then the colour and underline are replaced.
        super.updateDrawState(ds);

        ds.setColor(item.mContext.getResources().getColor(R.color.theme_default));
        ds.setUnderlineText(false);
    }
}
