/*
 * Renders the remove-members cell of the user grid: a fixed subtract icon with a blank label,
 * inside the ordinary item layout. Taps on the cell or its icon reach GridRemoveClickListener,
 * which calls the one-argument onRemoveUserClicked, unlike the per-user removal in GridItem.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

public class GridRemove extends MRelativeLayout<UserInfoEntity> {
	
	@ViewInject(R.id.text1)
	private TextView textView;
	
	@ViewInject(R.id.thumb)
	private MThumbImageView imageView;
	
	private View.OnClickListener clickListener = new GridRemoveClickListener(this);
	
	/**
	 * GridRemoveClickListener reads this on every click, so setting it later still takes effect;
	 * while null, taps are no-ops.
	 */
	GridView.IActionCallback actionCallback;
	
	public GridRemove(Context context) {
		super(context);
	}
	
	public void setActionCallback(GridView.IActionCallback callback) {
		this.actionCallback = callback;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_dialog_item;
	}

	@Override
	protected void onApplyData() {
		// Every image slot gets the subtract icon, so loading or error states never replace it.
		imageView.setImageResource(R.drawable.btn_general_sub);
		imageView.setLoadingResID(R.drawable.btn_general_sub);
		imageView.setLoadErrResID(R.drawable.btn_general_sub);
		imageView.setBackgroundResource(R.drawable.btn_general_sub);
		
		textView.setText(" ");
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		setOnClickListener(clickListener);
		imageView.setOnClickListener(clickListener);
	}

}
