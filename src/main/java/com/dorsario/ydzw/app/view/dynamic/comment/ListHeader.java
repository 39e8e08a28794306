/*
 * Shows one post above its comment list: author, time, department, text, images, the action bar, a
 * clickable line of likers and a view shown when there are no comments. onApplyData fills these
 * from mDataItem, and onBindListener wires the delete text and the action bar's comment button.
 * After the user confirms, deleteDynamic sends the delete request while the host activity shows
 * its loading state.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.model.DynamicModel;
import com.dorsario.ydzw.app.view.dynamic.ActionBar;
import com.dorsario.ydzw.utils.StringUtils;

public class ListHeader extends MRelativeLayout<DynamicEntity> {
    @ViewInject(R.id.avatar_img) private MThumbImageView avatarImage;
    @ViewInject(R.id.username_text) private TextView nameText;
    @ViewInject(R.id.delete_text) private TextView deleteText;
    @ViewInject(R.id.time_text) private TextView timeText;
    @ViewInject(R.id.dept_text) private TextView deptText;
    @ViewInject(R.id.content_text) private TextView contentText;
    @ViewInject(R.id.pic_img) private MThumbImageView picImage;
    @ViewInject(R.id.pics_container) private LinearLayout picsContainer;
    @ViewInject(R.id.action_bar) private ActionBar actionBar;
    @ViewInject(R.id.praise_container) private View praiseLayout;
    @ViewInject(R.id.praise_text) private TextView praiseText;
    @ViewInject(R.id.comment_container) private View commentCountView;

    /**
     * Set by the owning list; CommentClickListener reads it at click time, so it may be replaced
     * after binding.
     */
    View.OnClickListener commentClicked;

    /**
     * Rebuilt on each data apply and shared by every thumbnail added in that pass.
     */
    private LinearLayout.LayoutParams imageLayoutParams;

    /**
     * Created on the first delete and reused afterwards.
     */
    private DynamicModel model;

    public ListHeader(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_header;
    }

    /**
     * Joins liker names with 、 and puts a space after the last, then appends a fixed suffix. Each
     * span covers one name plus the separator after it, so start advances by name length plus one;
     * e.g. names Ann and Bo give spans [0,4) and [4,7). Only called when praises is non-empty.
     */
    private void showPraises() {
        StringBuilder praiseTextStr = new StringBuilder();
        for (int i = 0; i < mDataItem.praises.size(); i++) {
            praiseTextStr.append(mDataItem.praises.get(i).name);
            if (i != mDataItem.praises.size() - 1) {
                praiseTextStr.append("、");
            } else {
                praiseTextStr.append(" ");
            }
        }
        praiseTextStr.append("等觉得赞");

        SpannableString spannableString = new SpannableString(praiseTextStr);
        int start = 0;
        for (int i = 0; i < mDataItem.praises.size(); i++) {
            UserInfoEntity item = mDataItem.praises.get(i);
            int end = start + item.name.length() + 1;
            spannableString.setSpan(new HeaderUserSpan(this, item), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = start + item.name.length() + 1;
        }

        praiseText.setText(spannableString);
        // A transparent highlight hides the press color on tapped names; LinkMovementMethod is
        // what lets the spans receive clicks.
        praiseText.setHighlightColor(Color.TRANSPARENT);
        praiseText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onApplyData() {
        int w = (int) getResources().getDimension(R.dimen.dynamic_pic_item_width);
        int h = (int) getResources().getDimension(R.dimen.dynamic_pic_item_height);
        imageLayoutParams = new LinearLayout.LayoutParams(w, h);
        imageLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dynamic_pic_margin_right);

        avatarImage.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
        nameText.setText(mDataItem.userName);
        deleteText.setVisibility(mDataItem.isSelfCreate() ? VISIBLE : GONE);
        timeText.setText(StringUtils.formatDateStamp(mDataItem.time));
        deptText.setText(mDataItem.dept);
        contentText.setText(mDataItem.content);
        if (mDataItem.pics != null && mDataItem.pics.length > 0) {
            // The first picture also goes into the single picImage, besides the row of thumbnails
            // below.
            picImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[0]));
            picImage.setVisibility(VISIBLE);

            // Cleared first because the header is bound again on refresh, and old thumbnails would
            // otherwise pile up.
            picsContainer.removeAllViews();
            for (int i = 0; i < mDataItem.pics.length; i++) {
                addPicView(mDataItem.pics, i);
            }
            picsContainer.setVisibility(VISIBLE);
        } else {
            picImage.setVisibility(GONE);
            picsContainer.setVisibility(GONE);
        }
        actionBar.setDataSource(mDataItem);

        if (mDataItem.praises != null && mDataItem.praises.size() > 0) {
            praiseLayout.setVisibility(VISIBLE);
            showPraises();
        } else {
            praiseLayout.setVisibility(GONE);
        }

        // The no-comments view is shown only when the comment count is zero or less.
        commentCountView.setVisibility(mDataItem.comment > 0 ? GONE : VISIBLE);
    }

    /**
     * Adds one cropped thumbnail for urls[index] with loading and error placeholders; tapping it
     * opens the zoom viewer on the whole array at that index. Uses the imageLayoutParams built
     * earlier in onApplyData.
     */
    private void addPicView(String[] urls, int index) {
        MThumbImageView imageView = new MThumbImageView(mContext);
        imageView.setLoadErrResID(R.drawable.tupian02);
        imageView.setLoadingResID(R.drawable.tupian04);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageUrl(StringUtils.getImageDynamic(urls[index]));
        imageView.setOnClickListener(new ImageClickListener(this, urls, index));
        picsContainer.addView(imageView, imageLayoutParams);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        deleteText.setOnClickListener(new DeleteClickListener(this));
        actionBar.setCommentClicked(new CommentClickListener(this));
    }

    public void setCommentClicked(View.OnClickListener commentClicked) {
        this.commentClicked = commentClicked;
    }

    /**
     * The context must be a LoadingActivity, since the loading state is switched through a cast;
     * DeleteCallback switches it back when the request ends.
     */
    final void deleteDynamic() {
        if (model == null) {
            // The model gets a null task context when the host does not implement ITaskContext.
            ITaskContext taskContext = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
            model = new DynamicModel(taskContext);
        }

        ((LoadingActivity) mContext).gotoLoading();
        model.delete(mDataItem.id, new DeleteCallback(this));
    }

}
