/*
 * Company search result row that shows a logo, a name and a code. It has a join button whose taps
 * go out through actionCallback rather than a whole-row click.
 */
package com.dorsario.ydzw.app.view.company;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<CompanyEntity>{
	
	@ViewInject(R.id.img_logo)
	protected MThumbImageView imgLogo;
	
	@ViewInject(R.id.name_view)
	protected TextView tvName;
	
	@ViewInject(R.id.tv_code)
	protected TextView tvCode;

	@ViewInject(R.id.btn_join)
	protected TextView btnJoin;
	
	public ListItem(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.company_list_item;
	}

	@Override
	protected void onApplyData() {
		// The stored logo value goes through StringUtils.getImage to produce the URL that the
		// thumbnail view loads.
		imgLogo.setImageUrl(StringUtils.getImage(mDataItem.logo));
		tvName.setText(mDataItem.name);
		// The code is inserted as the format argument of the string_item_company_code resource.
		tvCode.setText(getResources().getString(R.string.string_item_company_code, mDataItem.code));
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// Only the join button gets a listener, so tapping elsewhere on the row does nothing in
		// this class.
		btnJoin.setOnClickListener(new CompanyJoinClickListener(this));
	}

    public void setActionCallback(SearchListView.IActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    SearchListView.IActionCallback actionCallback;
}
