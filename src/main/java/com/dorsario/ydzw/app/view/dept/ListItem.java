/*
 * Department list row that renders one DeptEntity and reports taps through ItemClickListener to
 * the callback set by ListView. Its look depends on the type copied from the model: type 0 shows a
 * triangle icon instead of a header image, and other types show the entity's header image. An
 * empty entry shows placeholder text, and a selected entry shows a check mark.
 */
package com.dorsario.ydzw.app.view.dept;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<DeptEntity> {
	
	@ViewInject(R.id.header)
	private MThumbImageView headerImage;
	
	@ViewInject(R.id.name)
	private TextView nameView;
	
	@ViewInject(R.id.selected)
	private ImageView selectedIcon;
	
	/**
	 * Copied from the model's type by ListView.getLayoutView; if it is never set it stays 0, which
	 * selects the triangle style.
	 */
	private int type;
	
	public ListItem(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.view_contact_dept_listitem;
	}

	@Override
	protected void onApplyData() {
		// Placeholder entries hide the header image and show a fixed string; ItemClickListener
		// also ignores taps on them.
		if (mDataItem.isEmpty()) {
			this.headerImage.setVisibility(View.GONE);
			this.nameView.setText(getResources().getString(R.string.empty));
		} else {
			if (type == 0) {
				this.headerImage.setVisibility(View.GONE);
				this.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_triangle, 0, 0, 0);
			} else {
				this.headerImage.setVisibility(View.VISIBLE);
				this.headerImage.setImageUrl(StringUtils.getImage(mDataItem.header));
			}
			this.nameView.setText(mDataItem.name);
		}
		// Applied to every entry, placeholder included, so the selection marked in
		// ListView.transferDataSource is visible.
		this.selectedIcon.setVisibility(mDataItem.selected ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		setOnClickListener(new ItemClickListener(this));
	}
	
	ListView.IActionCallback actionCallback;
	
	public void setActionCallback(ListView.IActionCallback callback) {
		this.actionCallback = callback;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
}
