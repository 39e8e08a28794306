/*
 * Row view for one work report in a list. getLayoutResId names the row layout, onFindView caches
 * its child views, onApplyData copies the bound WorkReportEntity into them, and onBindListener
 * wires clicks. onApplyData dereferences the cached views, so it relies on onFindView having run
 * first. Clicking the row or the avatar opens the report, and the action bar's comment entry opens
 * it with the comment flag.
 */
package com.dorsario.ydzw.app.view.workreport.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.view.workreport.ActionBar;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<WorkReportEntity> {

	protected MThumbImageView imgHeader;
	protected TextView        tvUser;
	protected TextView        tvType;
	protected TextView        tvTime;
	protected TextView        tvToday;
	protected TextView        tvTomorrow;
	protected ActionBar       uvAction;

	/**
	 * One listener instance is shared by the whole row and the avatar, so both open the same
	 * report.
	 */
	protected View.OnClickListener mClickListener = new OpenReportListener(ListItem.this);
	
	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.listitem_workreport;
	}

	@Override
	protected void onApplyData() {
		imgHeader.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
		tvUser.setText(mDataItem.userName);
		tvType.setText(WorkReportEntity.getReportTypeName(mDataItem.types));
		// time is a stamp that StringUtils formats into display text.
		tvTime.setText(StringUtils.formatDateStamp(mDataItem.time));
		tvToday.setText(mDataItem.today);
		tvTomorrow.setText(mDataItem.tomorrow);
		// The action bar receives the whole entity rather than single text fields.
		uvAction.setDataSource(mDataItem);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(mClickListener);
		imgHeader.setOnClickListener(mClickListener);
		// A new comment listener is built on each bind; it holds this row and reads its data item
		// only when clicked.
		uvAction.setCommentClicked(new CommentClickListener(ListItem.this));
	}

	@Override
	protected void onFindView() {
		super.onFindView();
		// editHeader
		imgHeader = (MThumbImageView) findViewById(R.id.listitem_workreport_history_header);
		tvUser = (TextView) findViewById(R.id.listitem_workreport_history_user);
		tvTime = (TextView) findViewById(R.id.listitem_workreport_history_time);
		tvType = (TextView) findViewById(R.id.listitem_workreport_history_type);
		// editContent
		tvToday = (TextView) findViewById(R.id.listitem_workreport_today);
		tvTomorrow = (TextView) findViewById(R.id.listitem_workreport_tomorrow);
		// editAction
		uvAction = (ActionBar) findViewById(R.id.listitem_workreport_action);
	}

}
