/*
 * A sign-in tile on the work screen that uses the small work layout with a fixed icon and title,
 * typed Void because it carries no data. The icon and the tile share a SignItemClickListener,
 * which checks the user's companies before opening the sign screen.
 */
package com.dorsario.ydzw.app.view.work;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class SignItem extends MRelativeLayout<Void>{
    
    @ViewInject(R.id.imgIcon)
	private ImageView imgIcon;
    @ViewInject(R.id.tvTitle)
	private TextView tvTitle;
    
    private OnClickListener clickListener = new SignItemClickListener(this);

	public SignItem(Context context) {
		super(context);
	}
	
	public SignItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.work_item_small;
	}

	@Override
	protected void onApplyData() {
		// The content is fixed resources, so mDataItem is not used.
		imgIcon.setImageResource(R.drawable.sign_icon);
		tvTitle.setText(R.string.work_sign);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The icon and the tile share one listener, so both taps behave alike.
		imgIcon.setOnClickListener(clickListener);
		setOnClickListener(clickListener);
	}

}
