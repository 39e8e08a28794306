/*
 * Row for a single contact. onApplyData fills the avatar, name, checkbox and role icon from the
 * bound ContactEntity. onBindListener wires the row and the avatar to one shared click listener,
 * the allot button to the department-change flow, and the checkbox to the entity's selection flag.
 * The owning list sets the action callback and checkbox visibility after construction, and the
 * flags take effect at the next onApplyData.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;

public class ListItem extends MRelativeLayout<ContactEntity> {
	@ViewInject(R.id.vw_name)
	private TextView nameView;
	@ViewInject(R.id.contact_img)
	private MThumbImageView avatar;
	@ViewInject(R.id.vw_role)
	private ImageView roleIcon;
	@ViewInject(R.id.vw_allot)
	private Button allotButton;
	@ViewInject(R.id.vw_checkbox)
  	private CheckBox checkBox;
	
	/**
	 * Both flags default to false, so the allot button and the checkbox stay hidden unless a
	 * setter enables them before data is applied.
	 */
	private boolean showAllot;
	private boolean showCheckBox;
	
	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_contact_list_item;
	}

	@Override
	protected void onApplyData() {
		avatar.setImageUrl(StringUtils.getImage(mDataItem.header));
		nameView.setText(mDataItem.name);
		allotButton.setVisibility(showAllot ? VISIBLE : GONE);
		checkBox.setVisibility(showCheckBox ? VISIBLE : GONE);
		checkBox.setChecked(mDataItem.isselected);

		// A resource id of 0 means no role icon, so the icon view is hidden instead of keeping a
		// previous image.
		int resId = UserRoleUtils.getDisplayRoleResId(mDataItem.roleId);
		if (resId == 0) {
			roleIcon.setVisibility(GONE);
		} else {
			roleIcon.setVisibility(VISIBLE);
			roleIcon.setImageResource(resId);
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(clickListener);
		avatar.setOnClickListener(clickListener);
		allotButton.setOnClickListener(new AllotClickListener(this));
		checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
	}
	
	/**
	 * A single instance serves both the whole row and the avatar, so tapping either one reports
	 * the same contact.
	 */
	private OnClickListener clickListener = new ListItemClickListener(this);
	
	/**
	 * Package-visible so ListItemClickListener can read it; while it is null, taps are ignored.
	 */
	ListView.IContactCallback contactCallback;
	public void setActionCallback(ListView.IContactCallback actionCallback) {
		this.contactCallback = actionCallback;
	}
	
	public void setShowAllot(boolean state) {
		showAllot = state;
	}
	
	public void setShowCheckBox(boolean state) {
		showCheckBox = state;
	}
}
