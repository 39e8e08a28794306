/*
 * One comment row under the header. It renders "sender：content", or "sender回复target：content" for a
 * reply. Each user name becomes a clickable span that opens that user's profile, and taps on the
 * text go to the callback the list supplies.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.entity.WorkFlowCommentEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<WorkFlowCommentEntity> {

    @ViewInject(R.id.header_comment_text)
    private TextView contentText;
    @ViewInject(R.id.header_comment_marker)
    private ImageView firstMarker;

    /**
     * Supplied by the list for every row and read by ItemCommentClickListener on each tap.
     */
    ListView.IActionCallback actionCallback;

    public ListItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.workflow_list_header_comment;
    }

    @Override
    protected void onApplyData() {
        // The marker shows only on the first row; other rows use INVISIBLE rather than GONE, so
        // they keep its space and the text lines up.
        firstMarker.setVisibility(mPosition == 0 ? VISIBLE : View.INVISIBLE);
        StringBuilder sb = new StringBuilder();
        sb.append(mDataItem.fuserName);
        if (!StringUtils.isEmpty(mDataItem.tuserName)) {
            sb.append("回复").append(mDataItem.tuserName);
        }
        sb.append("：").append(mDataItem.content);
        SpannableString string = new SpannableString(sb);

        // The sender span covers just the name, ending before the reply word or the colon.
        int stIndex = mDataItem.fuserName.length();
        //设置第一个用户的span
        UserInfoEntity user = new UserInfoEntity();
        user.id = mDataItem.fuserId;
        user.name = mDataItem.fuserName;
        user.header = mDataItem.fuserHeader;
        string.setSpan(new ItemUserSpan(this, user), 0, stIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置第二个用户的span
        if (!StringUtils.isEmpty(mDataItem.tuserName)) {
            UserInfoEntity user2 = new UserInfoEntity();
            user2.id = mDataItem.tuserId;
            user2.name = mDataItem.tuserName;
            user2.header = mDataItem.tuserHeader;
            // The second span skips the two reply characters after the sender. For sender "Li" and
            // target "Wang" the text is "Li回复Wang：...", so the span covers [4,8).
            int start = stIndex + 2;//多的两个分别是“回复”两个字
            int end = start + mDataItem.tuserName.length();
            string.setSpan(new ItemUserSpan(this, user2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        contentText.setText(string);
        contentText.setHighlightColor(0);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        contentText.setOnClickListener(new ItemCommentClickListener(this));

    }

    public void setActionCallback(ListView.IActionCallback callback) {
        actionCallback = callback;
    }
}
