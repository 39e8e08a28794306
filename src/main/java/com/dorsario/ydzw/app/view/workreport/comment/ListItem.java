/*
 * Draws one comment as a single line of text: the sender's name, an optional reply marker with the
 * replied-to user's name, then a colon and the content. Each user name becomes an ItemUserNameSpan
 * holding a UserInfoEntity built from the comment's fields. A tap on the text as a whole goes to
 * CommentItemClickListener. Only the row at position 0 shows the leading indicator.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.entity.WorkReportCommentEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<WorkReportCommentEntity> {

    @ViewInject(R.id.reportCommentButton)
    private TextView contentText;

    @ViewInject(R.id.commentFirstIndicator)
    private ImageView firstIndicator;

    /**
     * Package-visible so other classes in this package can read it; it is set through
     * setActionCallback.
     */
    ListView$IActionCallback actionCallback;

    public ListItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_workreportcomment_listitem;
    }

    @Override
    protected void onApplyData() {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout on every other row.
        firstIndicator.setVisibility((mPosition == 0) ? View.VISIBLE : View.INVISIBLE);
        StringBuilder builder = new StringBuilder();
        builder.append(mDataItem.fuserName);
        if (!StringUtils.isEmpty(mDataItem.tuserName)) {
            builder.append("回复").append(mDataItem.tuserName);
        }
        builder.append("：").append(mDataItem.content);
        SpannableString sb = new SpannableString(builder);
        // The sender span ends where the sender's name ends. For sender Li replying to Wang, the
        // sender span is 0 to 2, and the reply span below starts at 2 + 2 = 4 and ends at 4 + 4 =
        // 8.
        int start = mDataItem.fuserName.length();
        UserInfoEntity fromUser = new UserInfoEntity();
        fromUser.id = mDataItem.fuserId;
        fromUser.name = mDataItem.fuserName;
        fromUser.header = mDataItem.fuserHeader;
        ClickableSpan nameSpan = new ItemUserNameSpan(this, fromUser);
        sb.setSpan(nameSpan, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!StringUtils.isEmpty(mDataItem.tuserName)) {
            UserInfoEntity toUser = new UserInfoEntity();
            toUser.id = mDataItem.tuserId;
            toUser.name = mDataItem.tuserName;
            toUser.header = mDataItem.tuserHeader;
            // skip the two-character reply marker
            start += 2;
            ClickableSpan toUserNameSpan = new ItemUserNameSpan(this, toUser);
            sb.setSpan(toUserNameSpan, start, start + mDataItem.tuserName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentText.setText(sb);
        contentText.setHighlightColor(Color.TRANSPARENT);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        contentText.setOnClickListener(new CommentItemClickListener(this));
    }

    public void setActionCallback(ListView$IActionCallback callback) {
        actionCallback = callback;
    }

}
