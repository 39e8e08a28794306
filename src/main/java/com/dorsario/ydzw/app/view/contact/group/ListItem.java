/*
 * Row view that the group ListView uses for every view type other than 1. It shows either an
 * avatar and name, or a name-only row using the group_create string when the bound entity reports
 * empty. One GroupChatClickListener is built per row, and it is attached to both the avatar and
 * the whole row, so either tap opens the group chat.
 */
package com.dorsario.ydzw.app.view.contact.group;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.GroupEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<GroupEntity> {

	@ViewInject(R.id.header)
	private MThumbImageView headerImage;
	
	@ViewInject(R.id.name)
	private TextView nameView;
	
	private OnClickListener clickListener;
	
	public ListItem(Context context) {
		super(context);
		// Built once here and reused on each bind, because the listener reads the row's current
		// data only when it is clicked.
		clickListener = new GroupChatClickListener(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.contact_group_list_item;
	}

	@Override
	protected void onApplyData() {
		// An empty entity hides the avatar entirely instead of showing a blank image, and replaces
		// the name with the group_create resource string.
		if (mDataItem.isEmpty()) {
			headerImage.setVisibility(View.GONE);
			nameView.setText(getResources().getString(R.string.group_create));
		} else {
			headerImage.setVisibility(View.VISIBLE);
			headerImage.setImageUrl(StringUtils.getImage(mDataItem.header));
			nameView.setText(mDataItem.name);
		}
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		// The avatar gets the same listener because it may consume its own clicks before the row
		// sees them.
		headerImage.setOnClickListener(clickListener);
		setOnClickListener(clickListener);
	}
}
