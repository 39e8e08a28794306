/*
 * Draws the header of a report's comment list: author avatar, name, time, three text sections,
 * praise and comment counts, and a clickable line naming the users who praised. Taps on the delete
 * button, the comment count and the praise count go to small listener classes that hold this
 * header, and each praising user's name gets its own span. deleteWorkReport and praiseWorkReport
 * share one lazily created model, show the loading state and send their request with a callback
 * that holds this header. mContext must be a LoadingActivity for either request.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.model.WorkReportModel;
import com.dorsario.ydzw.utils.StringUtils;

public class ListHeader extends MRelativeLayout<WorkReportEntity> {

    @ViewInject(R.id.userNameText)
    private TextView userNameText;

    @ViewInject(R.id.timeText)
    private TextView timeText;

    @ViewInject(R.id.todayText)
    private TextView todayText;

    @ViewInject(R.id.tomorrowText)
    private TextView tomorrowText;

    @ViewInject(R.id.realizeText)
    private TextView realizeText;

    @ViewInject(R.id.deleteButton)
    private TextView deleteButton;

    @ViewInject(R.id.userAvatar)
    private MThumbImageView avatar;

    @ViewInject(R.id.reportPraiseCountButton)
    private TextView praiseCountText;

    @ViewInject(R.id.reportCommentCountButton)
    private TextView commentCountText;

    @ViewInject(R.id.praisesContainer)
    private View praisesContainer;

    @ViewInject(R.id.praisesText)
    private TextView praisesText;

    @ViewInject(R.id.commentsContainer)
    private View commentsContainer;

    /**
     * Package-visible so other classes in this package can read it; it is set through
     * setCommentClicked.
     */
    View.OnClickListener commentClickListener;

    /**
     * Shared by delete and praise requests and created by whichever runs first.
     */
    private WorkReportModel model;

    public ListHeader(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_workreport_info;
    }

    @Override
    protected void onApplyData() {
        avatar.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
        userNameText.setText(mDataItem.userName);
        // Delete is offered only when isSelfCreate is true for this report.
        deleteButton.setVisibility(mDataItem.isSelfCreate() ? View.VISIBLE : View.GONE);
        timeText.setText(StringUtils.formatDateStamp(mDataItem.time));
        todayText.setText(mDataItem.today);
        tomorrowText.setText(mDataItem.tomorrow);
        realizeText.setText(mDataItem.realize);

        // Counts are clamped to zero in the entity, not only on screen.
        if (mDataItem.comment < 0) {
            mDataItem.comment = 0;
        }
        if (mDataItem.praise < 0) {
            mDataItem.praise = 0;
        }
        commentCountText.setText(String.valueOf(mDataItem.comment));
        praiseCountText.setText(String.valueOf(mDataItem.praise));
        praiseCountText.setCompoundDrawablesWithIntrinsicBounds(mDataItem.isSelfPraise() ? R.drawable.icon_praise2_yes
                : R.drawable.icon_praise2, 0, 0, 0);

        // A null or empty praise list hides the whole praise row, so showPraises only ever runs
        // with at least one name.
        if (mDataItem.praises == null || mDataItem.praises.size() <= 0) {
            praisesContainer.setVisibility(View.GONE);
        } else {
            praisesContainer.setVisibility(View.VISIBLE);
            showPraises();
        }
        // Visible only when the count is zero or less; after the clamp above, that means exactly
        // zero.
        commentsContainer.setVisibility(mDataItem.comment <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        deleteButton.setOnClickListener(new DeleteConfirmClickListener(this));
        commentCountText.setOnClickListener(new CommentClickListener(this));
        praiseCountText.setOnClickListener(new HeaderActionClickListener(this));
    }

    public void setCommentClicked(View.OnClickListener clickListener) {
        commentClickListener = clickListener;
    }

    /**
     * Switches the activity to its loading state, then sends a delete for mDataItem.id; the result
     * goes to DeleteReportCallback.
     */
    final void deleteWorkReport() {
        if (model == null) {
            ITaskContext taskContext = (mContext instanceof ITaskContext) ? (ITaskContext) mContext
                    : null;
            model = new WorkReportModel(taskContext);
        }
        ((LoadingActivity) mContext).gotoLoading();
        model.delete(mDataItem.id, new DeleteReportCallback(this));
    }

    /**
     * Same flow as deleteWorkReport, but sends a praise, and PraiseReportCallback receives the
     * result.
     */
    final void praiseWorkReport() {
        if (model == null) {
            ITaskContext taskContext = (mContext instanceof ITaskContext) ? (ITaskContext) mContext
                    : null;
            model = new WorkReportModel(taskContext);
        }
        ((LoadingActivity) mContext).gotoLoading();
        model.praise(mDataItem.id, new PraiseReportCallback(this));
    }

    /**
     * Joins the praiser names with a separator, puts a space after the last name, then adds a
     * fixed suffix. Each name, plus the one character that follows it, becomes a clickable span.
     * For praisers Ann and Bo, the spans run from 0 to 4 and from 4 to 7.
     */
    private void showPraises() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mDataItem.praises.size(); i++) {
            builder.append(mDataItem.praises.get(i).name);
            if (i != mDataItem.praises.size() - 1) {
                builder.append("、");
            } else {
                builder.append(" ");
            }
        }
        builder.append("等觉得赞");
        SpannableString str = new SpannableString(builder);
        int start = 0;
        for (int i = 0; i < mDataItem.praises.size(); i++) {
            UserInfoEntity user = mDataItem.praises.get(i);
            ClickableSpan clickSpan = new HeaderUserNameSpan(this, user);
            // The extra 1 covers the separator appended after each name
            str.setSpan(clickSpan, start, start + user.name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = start + user.name.length() + 1;
        }
        praisesText.setText(str);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight color keeps the tapped span from being tinted.
        praisesText.setHighlightColor(Color.TRANSPARENT);
        praisesText.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
