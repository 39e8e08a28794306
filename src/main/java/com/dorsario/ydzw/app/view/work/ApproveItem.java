/*
 * An approval tile on the work screen that uses the small work layout with a fixed icon and title.
 * It is typed Void because nothing varies per item. Taps on the icon or the tile go to one
 * ApproveItemClickListener, which checks the user's companies before opening approvals.
 */
package com.dorsario.ydzw.app.view.work;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class ApproveItem extends MRelativeLayout<Void>{
    
    @ViewInject(R.id.imgIcon)
	private ImageView imgIcon;
    @ViewInject(R.id.tvTitle)
	private TextView tvTitle;
    
    private OnClickListener clickListener = new ApproveItemClickListener(this);

	public ApproveItem(Context context) {
		super(context);
	}
	
	public ApproveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.work_item_small;
	}

	@Override
	protected void onApplyData() {
		// Constant content, so applying data ignores mDataItem entirely.
		imgIcon.setImageResource(R.drawable.approve_icon);
		tvTitle.setText(R.string.work_approves);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The icon and the tile share one listener, so both taps behave alike.
		imgIcon.setOnClickListener(clickListener);
		setOnClickListener(clickListener);
	}

}
