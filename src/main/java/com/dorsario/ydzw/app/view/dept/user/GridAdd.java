/*
 * Renders the add-member cell of the user grid: a fixed add icon with a blank label, inside the
 * same layout as ordinary user cells. Taps on the cell or its icon reach GridAddClickListener,
 * which reads the actionCallback field at click time and calls onAddUserClicked.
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

public class GridAdd extends MRelativeLayout<UserInfoEntity> {
	
	@ViewInject(R.id.text1)
	private TextView textView;
	
	@ViewInject(R.id.thumb)
	private MThumbImageView imageView;
	
	/**
	 * One listener instance serves both the cell and its thumbnail, so either tap produces the
	 * same single callback.
	 */
	private View.OnClickListener clickListener = new GridAddClickListener(this);
	
	/**
	 * Package-private so GridAddClickListener can read it on each click; while null, taps do
	 * nothing.
	 */
	GridView.IActionCallback actionCallback;
	
	public GridAdd(Context context) {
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
		// The add icon fills the image, loading, error and background slots, so the thumbnail
		// shows it whatever state the image loader reports.
		imageView.setImageResource(R.drawable.btn_general_add);
		imageView.setLoadingResID(R.drawable.btn_general_add);
		imageView.setLoadErrResID(R.drawable.btn_general_add);
		imageView.setBackgroundResource(R.drawable.btn_general_add);
		
		textView.setText(" ");
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		setOnClickListener(clickListener);
		imageView.setOnClickListener(clickListener);
	}

}
