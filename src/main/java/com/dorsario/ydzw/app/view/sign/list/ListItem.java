/*
 * A row for one sign record: it fills the time, avatar, user name, sign-type icon and address from
 * a SignEntity. Taps on the avatar or the name go to a shared ListItemClickListener, which checks
 * canGotoUserActivity before opening the user's page. Subclasses override only that hook to make
 * taps do nothing while keeping the same layout and data binding.
 */
package com.dorsario.ydzw.app.view.sign.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.SignEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<SignEntity> {

	@ViewInject(R.id.tvTime)
	protected TextView tvTime;
	@ViewInject(R.id.imgHeader)
	protected MThumbImageView imgHeader;
	@ViewInject(R.id.tvUser)
	protected TextView tvUser;
	@ViewInject(R.id.imgType)
	protected ImageView imgType;
	@ViewInject(R.id.tvLocation)
	protected TextView tvLocation;
	
	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.list_item_sign;
	}

	@Override
	protected void onApplyData() {
		// The time text comes from StringUtils.formatTimeStamp, and the avatar URL is built from
		// userHeader by StringUtils.getImage.
		tvTime.setText(StringUtils.formatTimeStamp(mDataItem.signtime));
		imgHeader.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
		tvUser.setText(mDataItem.userName);
		imgType.setImageResource(mDataItem.getSignResourceId());
		tvLocation.setText(mDataItem.address);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		imgHeader.setOnClickListener(mClickListener);
		tvUser.setOnClickListener(mClickListener);
	}

	/**
	 * One listener per row, created when the field is initialised. It reads mDataItem at click
	 * time, so after a rebind it uses the row's current record.
	 */
	protected View.OnClickListener mClickListener = new ListItemClickListener(this);

	/**
	 * Checked on every avatar or name tap. It returns true here, and subclasses return false to
	 * turn off the jump to the user page.
	 */
	protected boolean canGotoUserActivity(){
		return true;
	}
}
