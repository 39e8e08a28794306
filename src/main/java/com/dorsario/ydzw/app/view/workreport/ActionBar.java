/*
 * Shows a report's praise count and whether the current user has praised it, and turns taps on the
 * bar's controls into actions. Comment taps go through ActionBarCommentClickListener to whatever
 * listener was stored with setCommentClicked. Praise taps go through ActionBarPraiseClickListener
 * to sendPraise, which shows the loading state and sends a praise request whose result
 * PraiseCallback handles. mContext is cast to LoadingActivity, so a praise can only be sent while
 * the bar sits in such an activity.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.model.WorkReportModel;

public class ActionBar extends MRelativeLayout<WorkReportEntity> {

    @ViewInject(R.id.reportCommentButton)
    private TextView commentText;

    @ViewInject(R.id.reportCommentIcon)
    private View commentIcon;

    @ViewInject(R.id.reportPraiseButton)
    private TextView praiseText;

    @ViewInject(R.id.praisesContainer)
    private View praiseIcon;

    /**
     * Created on the first praise and reused for later ones. It is built from mContext when that
     * is an ITaskContext, and from null otherwise.
     */
    private WorkReportModel model;
    /**
     * Package-visible so ActionBarCommentClickListener can read it at click time. While it is
     * null, comment taps do nothing.
     */
    View.OnClickListener commentClickListener;

    final void sendPraise() {
        if (model == null) {
            ITaskContext taskContext = (mContext instanceof ITaskContext) ? (ITaskContext) mContext
                    : null;
            model = new WorkReportModel(taskContext);
        }
        ((LoadingActivity) mContext).gotoLoading();
        model.praise(mDataItem.id, new PraiseCallback(this));
    }

    public ActionBar(Context context) {
        super(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_workreport_actionbar;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        // The icon and the text share one listener instance, so tapping either does the same
        // thing. The praise pair below works the same way.
        ActionBarCommentClickListener clickListener = new ActionBarCommentClickListener(this);
        commentIcon.setOnClickListener(clickListener);
        commentText.setOnClickListener(clickListener);
        ActionBarPraiseClickListener praiseClickListener = new ActionBarPraiseClickListener(this);
        praiseIcon.setOnClickListener(praiseClickListener);
        praiseText.setOnClickListener(praiseClickListener);
    }

    @Override
    protected void onApplyData() {
        // Negative counts are clamped to zero in the entity itself, so later readers of mDataItem
        // also see the clamped values. For example, a praise count of -3 is stored and shown as 0.
        if (mDataItem.share < 0) {
            mDataItem.share = 0;
        }
        if (mDataItem.comment < 0) {
            mDataItem.comment = 0;
        }
        if (mDataItem.praise < 0) {
            mDataItem.praise = 0;
        }
        praiseText.setText(String.valueOf(mDataItem.praise));
        // The left drawable switches on isSelfPraise. The other three drawable slots are cleared
        // with 0.
        praiseText.setCompoundDrawablesWithIntrinsicBounds(mDataItem.isSelfPraise() ? R.drawable.icon_praise2_yes
                : R.drawable.icon_praise2, 0, 0, 0);
    }

    /**
     * Only stores the listener. It can be set before or after binding, because it is read again on
     * every click.
     */
    public void setCommentClicked(View.OnClickListener clickListener) {
        commentClickListener = clickListener;
    }
}
