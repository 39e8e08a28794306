/*
 * Renders one comment as a single line: the sender name, an optional reply marker with the target
 * name, then a colon and the text. Both names are clickable and open profile screens. A tap
 * elsewhere on the text goes through ItemClickListener to the list's action callback.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DynamicCommentEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<DynamicCommentEntity> {
    @ViewInject(R.id.comment_content_text) private TextView contentText;
    @ViewInject(R.id.first_icon) private ImageView firstIcon;

    ListView.IActionCallback actionCallback;

    public ListItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_item;
    }

    @Override
    protected void onApplyData() {
        // Only the first row shows the icon; INVISIBLE keeps its space so every row lays out the
        // same way.
        firstIcon.setVisibility(mPosition == 0 ? VISIBLE : INVISIBLE);

        StringBuilder contentString = new StringBuilder();
        contentString.append(mDataItem.fuserName);
        if (!StringUtils.isEmpty(mDataItem.tuserName)) {
            contentString.append("回复").append(mDataItem.tuserName);
        }
        contentString.append("：").append(mDataItem.content);

        SpannableString spannableString = new SpannableString(contentString);

        // The sender span runs from 0 to the sender name's length; e.g. sender Li and target Wang
        // give Li回复Wang：..., so spans [0,2) and [4,8).
        int end = mDataItem.fuserName.length();
        // Builds a minimal user from the comment's sender fields for the profile screen.
        UserInfoEntity fuser = new UserInfoEntity();
        fuser.id = mDataItem.fuserId;
        fuser.name = mDataItem.fuserName;
        fuser.header = mDataItem.fuserHeader;

        spannableString.setSpan(new ItemUserSpan(this, fuser), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!StringUtils.isEmpty(mDataItem.tuserName)) {
            UserInfoEntity tuser = new UserInfoEntity();
            tuser.id = mDataItem.tuserId;
            tuser.name = mDataItem.tuserName;
            tuser.header = mDataItem.tuserHeader;

            end += 2;//两个字的回复
            // The target span starts right after the reply marker and covers just the target name.
            int start = end;
            end += mDataItem.tuserName.length();

            spannableString.setSpan(new ItemUserSpan(this, tuser), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        contentText.setText(spannableString);
        contentText.setHighlightColor(Color.TRANSPARENT);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        contentText.setOnClickListener(new ItemClickListener(this));
    }

    public void setActionCallback(ListView.IActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

}
