/*
 * Grid cell showing one user's avatar, with the header path passed through StringUtils.getImage.
 * headerImage is assigned through the @ViewInject annotation, because nothing here calls
 * findViewById.
 */
package com.dorsario.ydzw.app.view.dynamic.praise;

import android.content.Context;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class GridItem extends MRelativeLayout<UserInfoEntity> {

	@ViewInject(R.id.headerImage)
	private MThumbImageView headerImage;
	
	public GridItem(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.dynamic_praise_item;
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
	}
	
	@Override
	protected void onApplyData() {
		headerImage.setImageUrl(StringUtils.getImage(mDataItem.header));
	}
}
