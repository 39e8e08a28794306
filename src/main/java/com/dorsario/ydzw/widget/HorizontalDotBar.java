/*
 * Horizontal bar of up to five dot images whose data item is the dot count. onApplyData clamps the
 * count to 0 through 5, removes surplus children from the end, adds padded ImageViews for missing
 * ones and then redraws the icons. The child at currentIndex shows the selected drawable and the
 * rest show the unselected one. setCurrentIndex clamps the index to the existing children.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsario.ydzw.R;
import com.bralaren.framework.widget.layoutview.MLinearLayout;

public class HorizontalDotBar extends MLinearLayout<Integer> {

	private int currentIndex = 0; // 指向当前的子View

	public HorizontalDotBar(Context context) {
		super(context);
	}

	public HorizontalDotBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initializeLayout(Context context) {
		super.initializeLayout(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	@Override
	protected void onApplyData() {
		if(mDataItem<0){
			mDataItem = 0;
		}
		if(mDataItem>5){
			mDataItem = 5;
		}
		// Children are removed from the end, so the remaining dots keep their positions.
		for(int i = getChildCount()-1;i>=mDataItem;i--){
			removeViewAt(i);
		}
		final int padding = (int)getResources().getDimension(R.dimen.horizontal_dot_space);
		// New dots get only left padding, which spaces them by the horizontal_dot_space dimension.
		for(int i = getChildCount();i<mDataItem;i++){
			ImageView view = new ImageView(mContext);
			view.setPadding(padding, 0, 0, 0);
			addView(view);
		}
		refreshDotSource();
	}
	
	protected void refreshDotSource(){
		for(int i = 0;i<getChildCount();i++){
			ImageView view =  (ImageView)getChildAt(i);
			view.setImageResource(i==this.currentIndex?R.drawable.icon_dot_sel:R.drawable.icon_dot_unsel);
		}
	}

	public void setCurrentIndex(int index) {
		if(index<0)index= 0;
		// With no children this yields -1, so no dot is highlighted; an index left over from a
		// larger count likewise matches no child until it is set again.
		index = (index>getChildCount()-1)?(getChildCount()-1):index;
		this.currentIndex = index;
		refreshDotSource();
	}

}
