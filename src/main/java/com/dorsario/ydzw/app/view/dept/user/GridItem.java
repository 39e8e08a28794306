/*
 * Renders one real user in the grid: an avatar loaded from the user's header through
 * StringUtils.getImage, the name, and a remove badge that is visible only while the owning
 * IEditable reports edit mode. Taps on the cell or the avatar go to GridItemClickListener, which
 * may open the user's detail. Taps on the badge go to GridItemRemoveClickListener, which reports
 * this item's user to the action callback.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class GridItem extends MRelativeLayout<UserInfoEntity> {
	
	@ViewInject(R.id.text1)
	private TextView nameView;
	
	@ViewInject(R.id.thumb)
	private MThumbImageView avatarView;
	
	@ViewInject(R.id.edit)
	private ImageView removeView;
	
	private View.OnClickListener clickListener = new GridItemClickListener(this);
	
	GridView.IActionCallback actionCallback;
	
	/**
	 * Usually the owning GridView. While it is null, the remove badge keeps its layout's default
	 * visibility and taps always open the detail.
	 */
	IEditable editable;
	
	public GridItem(Context context) {
		super(context);
	}
	
	public void setActionCallback(GridView.IActionCallback callback) {
		this.actionCallback = callback;
	}
	
	public void setEditableCallback(IEditable callback) {
		this.editable = callback;
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_dialog_item;
	}

	@Override
	protected void onApplyData() {
		avatarView.setImageUrl(StringUtils.getImage(mDataItem.header));
		nameView.setText(mDataItem.name);
		if (editable != null) {
			removeView.setVisibility(editable.isEditModel() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		removeView.setOnClickListener(new GridItemRemoveClickListener(this));
		
		setOnClickListener(clickListener);
		avatarView.setOnClickListener(clickListener);
	}

}
