/*
 * Shows the summary card for one user's WorkFlowEntity: a title that tells the current user's
 * items from another user's, a count, content text, the first picture as a thumbnail, and a
 * formatted time. An item that reports isEmpty gets count "0", placeholder text and a hidden time.
 * One ItemBarClickListener, built in the constructor, handles clicks on both the card and its
 * thumbnail.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ItemBar extends MRelativeLayout<WorkFlowEntity> {
	
	@ViewInject(R.id.item_workflow_title)
	private TextView titleView;
	
	@ViewInject(R.id.item_work_count)
	private TextView countView;
	
	@ViewInject(R.id.content)
	private TextView contentView;
	
	@ViewInject(R.id.item_work_image)
	private MThumbImageView thumbImage;
	
	@ViewInject(R.id.item_work_time)
	private TextView timeView;
	
	private View.OnClickListener itemClickListener;
	
	/**
	 * The listener is built here so onBindListener can attach the same instance to two views.
	 */
	public ItemBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.itemClickListener = new ItemBarClickListener(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_item_workflow_layout;
	}

	@Override
	protected void onApplyData() {
		// equals is called on the current user's id, so that id must be non-null; a null userId on
		// the item simply gives the other-user title.
		titleView.setText(UserEntity.get().id.equals(this.mDataItem.userId) ? "我的动态" : "Ta的动态");
		if (mDataItem.isEmpty()) {
			countView.setText("0");
			contentView.setText("暂无动态");
			timeView.setVisibility(View.GONE);
		} else {
			countView.setText(String.valueOf(this.mDataItem.count));
			contentView.setText(this.mDataItem.content);
			// Only pics[0] is shown; when there are no pictures, the thumbnail is not changed
			// here.
			if (mDataItem.pics != null && mDataItem.pics.length > 0) {
				thumbImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[0]));
			}
			timeView.setText(StringUtils.formatDateStamp(mDataItem.time));
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		this.setOnClickListener(itemClickListener);
		this.thumbImage.setOnClickListener(itemClickListener);
	}
}
