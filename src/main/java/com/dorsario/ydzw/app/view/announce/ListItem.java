/*
 * Renders one announcement as a list row: a thumbnail of its first picture, a title prefixed with
 * the bracketed category name, the content text and a formatted date. Tapping the row or the
 * thumbnail goes through one ListItemClickListener. That listener reads the row's current data
 * item when the tap happens.
 */
package com.dorsario.ydzw.app.view.announce;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<AnnounceEntity> {
	
	@ViewInject(R.id.listitem_thumb)
	private MThumbImageView thumbView;
	@ViewInject(R.id.titleView)
	private TextView titleView;
	@ViewInject(R.id.contentView)
	private TextView contentView;
	@ViewInject(R.id.dateView)
	private TextView dateView;
	
	private View.OnClickListener clickListener = new ListItemClickListener(this);

	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_announce_listviewitem;
	}

	@Override
	protected void onApplyData() {
		// With a null or empty picture array, the thumbnail is given an empty URL.
		String thumbUrl = "";
		if(mDataItem.pics != null && mDataItem.pics.length > 0) {
			thumbUrl = StringUtils.getImageAnnounce(mDataItem.pics[0]);
		}
		thumbView.setImageUrl(thumbUrl);
		
		String type = AnnounceEntity.getCategoryName(mDataItem.types);
		String title = "[" + type + "]" + mDataItem.title;
		titleView.setText(title);
		
		String content = mDataItem.content;
		contentView.setText(content);
		
		String date = StringUtils.formatDateStamp(mDataItem.time);
		dateView.setText(date);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(clickListener);
		// The thumbnail gets the same listener as the row, so a tap on either opens the same
		// detail screen.
		thumbView.setOnClickListener(clickListener);
	}
}
