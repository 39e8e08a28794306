/*
 * Header view of the comment list that renders one work-flow entry: author avatar and name, time,
 * text, a row of pictures, the action bar, the praise line and a hint shown when there are no
 * comments. onApplyData binds all of these from the data item. onBindListener wires the avatar and
 * action bar to small listener classes that read back this view's package fields. deleteWorkFlow
 * is reached from the delete confirmation, and the hosting context must be a LoadingActivity
 * because deletion switches it into and out of its loading state.
 */
package com.dorsario.ydzw.app.view.workflow.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.model.WorkFlowModel;
import com.dorsario.ydzw.app.view.workflow.ActionBar;
import com.dorsario.ydzw.utils.StringUtils;

public class ListHeader extends MRelativeLayout<WorkFlowEntity> {

    @ViewInject(R.id.avatar_img)
    private MThumbImageView avatar;
    @ViewInject(R.id.name_text)
    private TextView userName;
    @ViewInject(R.id.header_time_text)
    private TextView timeText;
    @ViewInject(R.id.header_content_text)
    private TextView contentText;
    @ViewInject(R.id.header_pic_layout)
    private LinearLayout picContainer;
    /**
     * Size shared by every picture view. It is set in onApplyData before addPicture uses it and is
     * left unchanged when the entry has no pictures.
     */
    private LinearLayout.LayoutParams picLayoutParams;
    @ViewInject(R.id.header_actionbar)
    private ActionBar actionBar;
    @ViewInject(R.id.header_praise)
    private View praiseContainer;
    @ViewInject(R.id.header_praise_text)
    private TextView praiseText;
    @ViewInject(R.id.header_no_comment)
    private View commentHint;


    private WorkFlowModel workFlowModel;
    /**
     * Set by the owning list through setCommentClicked and read by HeaderActionCallback when the
     * comment button is pressed; it may stay null.
     */
    OnClickListener commentClickListener;

    public ListHeader(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.workflow_list_header;
    }

    @Override
    protected void onApplyData() {
        if (mDataItem.pics != null && mDataItem.pics.length > 0) {
            // A single picture gets its own larger size, while two or more share the list size
            // plus a right margin between them.
            if (mDataItem.pics.length == 1) {
                picLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.img_wordflow_single_width),
                        (int) getResources().getDimension(R.dimen.img_wordflow_single_height));
            } else {
                picLayoutParams = new LinearLayout.LayoutParams(
                        (int) getResources().getDimension(R.dimen.img_filterflow_list_width),
                        (int) getResources().getDimension(R.dimen.workflow_pic_height));
                picLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.img_wordflow_list_margin_right);
            }
        }

        avatar.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
        userName.setText(mDataItem.userName);
        // The delete button is only switched on here, for entries the current user created.
        if (mDataItem.isSelfCreate()) {
            actionBar.setShowDeleteButton();
        }

        timeText.setText(StringUtils.formatDateStamp(mDataItem.time));
        contentText.setText(mDataItem.content);

        if (mDataItem.pics != null && mDataItem.pics.length > 0) {
            // Clearing first keeps pictures from piling up when the same header is bound again.
            picContainer.removeAllViews();
            for (int i = 0; i < mDataItem.pics.length; i++) {
                addPicture(mDataItem.pics, i);
            }
            picContainer.setVisibility(VISIBLE);
        } else {
            picContainer.setVisibility(GONE);
        }
        actionBar.setDataSource(mDataItem);

        //点赞
        if (mDataItem.praises != null && mDataItem.praises.size() > 0) {
            praiseContainer.setVisibility(VISIBLE);
            showPraises();
        } else {
            praiseContainer.setVisibility(GONE);
        }

        // The no-comment hint shows whenever the comment count is zero or less.
        commentHint.setVisibility(mDataItem.comment > 0 ? GONE : VISIBLE);
    }

    /**
     * Builds one line that lists every praising user's name, separated by "、" with a space after
     * the last name, followed by a fixed suffix, and makes each name clickable.
     */
    private void showPraises() {
        StringBuilder sbuilder = new StringBuilder();
        for (int i = 0; i < mDataItem.praises.size(); i++) {
            sbuilder.append(mDataItem.praises.get(i).name);
            if (i != mDataItem.praises.size() - 1) {
                sbuilder.append("、");
            } else {
                sbuilder.append(" ");
            }
        }
        sbuilder.append("等觉得赞");
        SpannableString string = new SpannableString(sbuilder);
        int stIndex = 0;
        for (int i = 0; i < mDataItem.praises.size(); i++) {
            UserInfoEntity info = mDataItem.praises.get(i);
            int len = info.name.length();
            // Each span covers the name plus the one separator after it. With names "Li" and
            // "Wang" the text is "Li、Wang 等觉得赞", which gives spans [0,3) and [3,8); the suffix
            // stays unclickable.
            int edIndex = stIndex + len + 1;
            string.setSpan(new HeaderUserSpan(this, info), stIndex, edIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stIndex += len + 1;
        }
        praiseText.setText(string);
        // A highlight colour of 0 stops a tapped span from being painted with a selection
        // background.
        praiseText.setHighlightColor(0);
        // LinkMovementMethod is needed for the spans to receive clicks.
        praiseText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adds one thumbnail for pics[index]. Its click listener gets the whole array so the viewer
     * can page on from this picture.
     */
    private void addPicture(String[] pics, int index) {
        MThumbImageView picImage = new MThumbImageView(mContext);
        picImage.setLoadErrResID(R.drawable.app_img_list_default);
        picImage.setLoadingResID(R.drawable.app_img_list_default_loading);
        picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picImage.setImageUrl(StringUtils.getImageDynamic(pics[index]));
        picImage.setOnClickListener(new ImageClickListener(this, pics, index));
        picContainer.addView(picImage, picLayoutParams);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        avatar.setOnClickListener(new HeaderAvatarClickListener(this));
        actionBar.setActionCallback(new HeaderActionCallback(this));
    }

    public void setCommentClicked(OnClickListener listener) {
        commentClickListener = listener;
    }

    /**
     * Creates the model on first use, passing the context as a task context only when it
     * implements one. The host switches to loading before the request, and DeleteResultCallback
     * switches it back on both outcomes.
     */
    final void deleteWorkFlow() {
        if (workFlowModel == null) {
            workFlowModel = new WorkFlowModel(
                    mContext instanceof ITaskContext ? (ITaskContext) mContext : null);
        }
        ((LoadingActivity) mContext).gotoLoading();
        workFlowModel.delete(mDataItem.id, new DeleteResultCallback(this));
    }
}
