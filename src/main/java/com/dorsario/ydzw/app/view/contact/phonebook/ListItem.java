/*
 * Person row in the phone book list. It shows the avatar, name and an optional role icon. Based on
 * the user status, it shows either the action button or a status text, and the secondary button is
 * hidden in both cases. onBindListener wires the secondary button to PhoneBookItemClickListener
 * and the action button to ActionButtonClickListener.
 */
package com.dorsario.ydzw.app.view.contact.phonebook;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.PhoneBookEntity;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;

/**
 * 通讯录--> ListView item
 * 
 * 
 */
public class ListItem extends MRelativeLayout<PhoneBookEntity> {

	@ViewInject(R.id.header)
	private MThumbImageView headerImage;
	
	@ViewInject(R.id.name)
	private TextView nameView;
	
	@ViewInject(R.id.role_image)
	private ImageView roleImage;
	
	@ViewInject(R.id.common_action_button)
	private Button actionButton;
	
	@ViewInject(R.id.phone_book_group_secondary)
	private Button secondaryButton;
	
	@ViewInject(R.id.invite_status)
	private TextView statusText;
	
	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.phonebook_list_item;
	}

	@Override
	protected void onApplyData() {
		headerImage.setImageUrl(StringUtils.getImage(mDataItem.header));
		nameView.setText(mDataItem.name);
        
		// A resource id of 0 means the role has no icon, so the ImageView is hidden rather than
		// left showing a previous row's icon.
		int imgId = UserRoleUtils.getDisplayRoleResId(mDataItem.roleId);
        if( imgId == 0 )
        	roleImage.setVisibility(View.GONE);
        else {
        	roleImage.setVisibility(View.VISIBLE);
        	roleImage.setImageResource(imgId);
        }

		// Status 2 hides both buttons and shows the status text; any other value shows only the
		// action button. Visibility is set in both branches so that reused rows never keep the
		// previous state.
		switch (mDataItem.getUserStatus()) {
		case 2:
			actionButton.setVisibility(View.GONE);
			secondaryButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			break;
		default:
			actionButton.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.GONE);
			statusText.setVisibility(View.GONE);
			break;
		}
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The secondary button is bound here even though onApplyData always hides it.
		secondaryButton.setOnClickListener(new PhoneBookItemClickListener(this));
		actionButton.setOnClickListener(new ActionButtonClickListener(this));
	}
}
