/*
 * Fixed header row for system messages; its bound data is the unread count as a string.
 * onApplyData shows a fixed icon and title and writes the string into the count badge. The badge
 * is visible only when the string parses to a positive number. Taps on the row or the avatar go to
 * SysMsgItemClickListener.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class SysMsgItem extends MRelativeLayout<String> {

    @ViewInject(R.id.avatar)
    private MThumbImageView avatarView;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.detail)
    private TextView detailView;
    @ViewInject(R.id.count)
    private TextView countView;

    private View.OnClickListener clickListener = new SysMsgItemClickListener(this);

    public SysMsgItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_list_item;
    }

    @Override
    protected void onApplyData() {
        avatarView.setImageResource(R.drawable.vn_msg_info);
        titleView.setText(R.string.text_sys_msg);
        detailView.setVisibility(View.GONE);
        // The raw string is shown as given, before any check that it is a number.
        countView.setText(mDataItem);
        int unreadCount = 0;
        // A null or non-numeric string makes parseInt throw; the exception is swallowed and the
        // count stays 0. So "12" shows the badge, while "abc", "0" or null hides it.
        try {
            unreadCount = Integer.parseInt(mDataItem);
        } catch (Exception e) {
        }
        // GONE, unlike the conversation rows' INVISIBLE, removes the badge's space entirely.
        countView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        avatarView.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
    }
}
