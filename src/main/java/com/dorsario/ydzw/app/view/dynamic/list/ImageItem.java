/*
 * Feed row that shows up to three picture thumbnails in addition to the header, text and action
 * bar that ListItem binds. Each thumbnail opens the same detail screen as the row, and pictures
 * beyond the third are not shown.
 */
package com.dorsario.ydzw.app.view.dynamic.list;

import android.content.Context;
import android.view.View;

import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ImageItem extends ListItem {

	private MThumbImageView firstImage;
	
	private MThumbImageView secondImage;
	
	private MThumbImageView thirdImage;
	
	public ImageItem(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.dynamic_list_image_item;
	}
	
	@Override
	protected void onFindView() {
		super.onFindView();
		firstImage = (MThumbImageView)findViewById(R.id.first_image);
		secondImage = (MThumbImageView)findViewById(R.id.second_image);
		thirdImage = (MThumbImageView)findViewById(R.id.third_image);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		firstImage.setOnClickListener(mClickListener);
		secondImage.setOnClickListener(mClickListener);
		thirdImage.setOnClickListener(mClickListener);
	}
	
	@Override
	protected void onApplyData() {
		// The superclass fills the shared header, text and action bar before the thumbnails are
		// set.
		super.onApplyData();
		// Slot i shows pics[i] only when the array has more than i entries; for example, two
		// pictures fill the first two slots and hide the third. Hidden slots are INVISIBLE rather
		// than GONE, so they still take their space in the layout.
		if (mDataItem.pics != null && mDataItem.pics.length > 0) {
			if(mDataItem.pics.length > 0){
				firstImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[0]));
				firstImage.setVisibility(View.VISIBLE);
			}else{
				firstImage.setVisibility(View.INVISIBLE);
			}
			if(mDataItem.pics.length > 1){
				secondImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[1]));
				secondImage.setVisibility(View.VISIBLE);
			}else{
				secondImage.setVisibility(View.INVISIBLE);
			}
			if(mDataItem.pics.length > 2){
				thirdImage.setImageUrl(StringUtils.getImageDynamic(mDataItem.pics[2]));
				thirdImage.setVisibility(View.VISIBLE);
			}else{
				thirdImage.setVisibility(View.INVISIBLE);
			}
		} else {
			firstImage.setVisibility(View.INVISIBLE);
			secondImage.setVisibility(View.INVISIBLE);
			thirdImage.setVisibility(View.INVISIBLE);
		}
	}
}
