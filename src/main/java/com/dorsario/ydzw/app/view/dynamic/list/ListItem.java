/*
 * Base feed row: subclasses supply the layout, and this class finds the shared header, text and
 * action bar views, wires their clicks and fills them from the bound DynamicEntity. onBindListener
 * and onApplyData use the fields that onFindView sets, so the view lookup has to run before either
 * of them.
 */
package com.dorsario.ydzw.app.view.dynamic.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.view.dynamic.ActionBar;
import com.dorsario.ydzw.utils.StringUtils;

public abstract class ListItem extends MRelativeLayout<DynamicEntity> {

	protected MThumbImageView imgHeader;
	
	protected TextView tvUser;
	
	protected TextView tvTime;
	
	protected TextView tvDept;
	
	protected TextView tvContent;
	
	protected ActionBar uvAction;
	
	/**
	 * Each row gets one listener, created with the row; it handles taps on the row itself, the
	 * avatar and, in ImageItem, the thumbnails, and all of these open the detail screen.
	 */
	protected View.OnClickListener mClickListener = new DynamicInfoClickListener(this);
	
	public ListItem(Context context) {
		super(context);
	}
	
	@Override
	protected void onFindView() {
		super.onFindView();
		imgHeader = (MThumbImageView)findViewById(R.id.img_header);
		tvUser = (TextView)findViewById(R.id.tvUser);
		tvTime = (TextView)findViewById(R.id.tvTime);
		tvDept = (TextView)findViewById(R.id.tvDept);
		tvContent = (TextView)findViewById(R.id.tvContent);
		uvAction = (ActionBar)findViewById(R.id.uvAction);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(mClickListener);
		imgHeader.setOnClickListener(mClickListener);
		// The action bar's comment control gets its own listener, which also sets the comment
		// flag.
		uvAction.setCommentClicked(new CommentClickListener(this));
	}
	
	@Override
	protected void onApplyData() {
		// The avatar path and the timestamp go through StringUtils before display, and the action
		// bar receives the whole entity.
		imgHeader.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
		tvUser.setText(mDataItem.userName);
		tvTime.setText(StringUtils.formatDateStamp(mDataItem.time));
		tvDept.setText(mDataItem.dept);
		tvContent.setText(mDataItem.content);
		uvAction.setDataSource(mDataItem);
	}
}
