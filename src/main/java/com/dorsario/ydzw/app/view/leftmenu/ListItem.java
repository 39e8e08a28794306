/*
 * Company row in the left menu showing the company name with a trailing icon. Pending applications
 * get the verifying icon; other companies get the selected icon when they are the user's current
 * company and the unselected icon otherwise.
 */
package com.dorsario.ydzw.app.view.leftmenu;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

public class ListItem extends MRelativeLayout<CompanyEntity> {

	@ViewInject(R.id.nameText)
	private TextView nameText;
	
	/**
	 * This is package-private so that CompanyClickListener can read it. It is null until
	 * setActionCallback is called, and while it is null, taps do nothing.
	 */
	ListView.IActionCallback actionCallback;
	
	public ListItem(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.leftmenu_list_item;
	}
	
	@Override
	protected void onApplyData() {
		nameText.setText(mDataItem.name);
		if (mDataItem.applying) {
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_corp_verifying, 0);
		} else {
			// id is compared with equals, so it must be non-null for any company that is not
			// applying.
			if (mDataItem.id.equals(UserEntity.get().getCompanyId())) {
				nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_corp_selected, 0);
			} else {
				nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_corp_unselect, 0);
			}
		}
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The listener reads actionCallback at tap time, so the callback can be set after the
		// listeners are bound.
		setOnClickListener(new CompanyClickListener(this));
	}
	
	public void setActionCallback(ListView.IActionCallback actionCallback) {
		this.actionCallback = actionCallback;
	}
}
