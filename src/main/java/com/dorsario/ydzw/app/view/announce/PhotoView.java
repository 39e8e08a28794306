/*
 * Lets a user pick up to three photos in a horizontal strip, uploading each one and keeping the
 * returned picture strings in order. Tapping a thumbnail or the trailing add button records its
 * position in mIndex and starts PhotoChooserActivity. The host passes the result to
 * onActivityResult, which either uploads the chosen photo or deletes the recorded one.
 * PhotoUploadCallback then reaches onNewOrUpdateCallback, which appends or replaces a thumbnail.
 * Thumbnails always stay before the add button, so index i in mPictures matches child i.
 */
package com.dorsario.ydzw.app.view.announce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.utils.UnitUtils;
import com.bralaren.framework.widget.base.MHorizontalScrollView;
import com.bralaren.framework.widget.base.MImageView;
import com.bralaren.framework.widget.base.MLinearLayout;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;
import com.dorsario.ydzw.activity.PhotoChooserActivity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;

public class PhotoView extends MHorizontalScrollView implements View.OnClickListener {

	/**
	 * Holds the returned strings of uploaded pictures in thumbnail order. getPictures hands out
	 * this list itself.
	 */
	protected ArrayList<String> mPictures;

	protected MLinearLayout mVGContent;
	protected MImageView mImgDefault;
	/**
	 * Child position of the last tapped view, or -1 when no choice is pending.
	 */
	protected int mIndex;
	protected Context mContext;
	protected int mImageWidth;
	protected int mImageHeight;
	protected CommonModel mCommonModel;
	/**
	 * Sent with each upload and used to build thumbnail URLs: 2 uses getImageAnnounce, and any
	 * other value uses getImageDynamic.
	 */
	protected int mPhotoType;
	
	/**
	 * Counts every child, including the add button. The strip therefore holds at most three
	 * thumbnails, and the button disappears once the third is added.
	 */
	protected static final int MAXCOUNT = 3;
	

	public PhotoView(Context context) {
		super(context);
		initializeLayout(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeLayout(context);
	}
	
	/**
	 * The model is built once. The host context is cast to LoadingActivity to show its loading
	 * state, so this view must live in such an activity.
	 */
	private void uploadPhoto(Uri uri) {
		if(mCommonModel == null) {
			ITaskContext context = (getContext() instanceof ITaskContext) ? (ITaskContext) getContext() : null;
			mCommonModel = new CommonModel(context);
		}
		OSUtils.hideSoftInput(getContext());
		
		((LoadingActivity) (getContext())).gotoLoading();
		mCommonModel.uploadPic(uri, mPhotoType, new PhotoUploadCallback(this));
	}

	protected void addDefaultView() {
		if (mImgDefault == null) {
			mImgDefault = new MImageView(mContext);
			mImgDefault.setImageResource(R.drawable.ic_add_photo_normal);
			mImgDefault.setScaleType(ImageView.ScaleType.CENTER);
			mImgDefault.setOnClickListener(this);
		}

		// The parent check keeps the button from being added twice; the count check leaves it out
		// once three thumbnails fill the strip.
		if (mVGContent.getChildCount() < MAXCOUNT && mImgDefault.getParent() == null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mImageWidth, mImageHeight);
			params.gravity = Gravity.CENTER_VERTICAL;
			mVGContent.addView(mImgDefault, params);
		}
	}

	public ArrayList<String> getPictures() {
		return mPictures;
	}

	protected void initializeLayout(Context context) {
		mContext = context;
		mIndex = -1;
		mPictures = new ArrayList<String>();
		mImageWidth = (int) mContext.getResources().getDimension(R.dimen.viewImageSmallWidth);
		mImageHeight = (int) mContext.getResources().getDimension(R.dimen.viewImageSmallHeight);
		seContentView();
		addDefaultView();
		hideFadingEdge();
	}

	// 1: a photo was chosen, 2: the selected photo was deleted
	public void onActivityResult(int requestCode, Intent data) {
		// Any other request code is ignored. A result without a "data" extra, or with a null uri,
		// uploads nothing.
		if (requestCode == 1) {
			if (data != null && data.hasExtra("data")) {
				Uri uri = data.getParcelableExtra("data");
				if (uri != null) {
					uploadPhoto(uri);
				}
			}
		} else if (requestCode == 2) {
			onDeleteCallback();
		}
	}
		
	@Override
	public void onClick(View v) {
		mIndex = mVGContent.indexOfChild(v);

		// Every thumbnail tap asks for replace mode; only the add button asks for a new photo.
		boolean replaceMode = !v.equals(mImgDefault);
		if (getContext() instanceof Activity) {
			Activity activity = (Activity) getContext();
			Intent intent = new Intent(activity, PhotoChooserActivity.class);
			intent.putExtra("replacemode", replaceMode);
			intent.putExtra("crop", false);
			intent.putExtra("compress", true);
			activity.startActivityForResult(intent, 1001);
		}
	}

	protected void onDeleteCallback() {
		// Only a recorded position inside the strip that is not the add button is removed, from
		// both the views and mPictures. For example, with three thumbnails and no button, deleting
		// position 1 leaves two thumbnails and brings the button back.
		if (mIndex >= 0 && mIndex <= mVGContent.getChildCount() - 1) {
			int idx = mVGContent.indexOfChild(mImgDefault);
			if (mIndex != idx) {
				mVGContent.removeViewAt(mIndex);
				mPictures.remove(mIndex);
				addDefaultView();
			}
		}
		mIndex = -1;
	}

	protected void onNewOrUpdateCallback(String picture) {
		if (!StringUtils.isEmpty(picture)) {
			int idx = mVGContent.indexOfChild(mImgDefault);
			// Tapping the add button appends a thumbnail: the button is removed, the thumbnail is
			// added, and the button is re-added last. Starting from the button alone, mIndex 0
			// matches it, so the thumbnail ends at 0 and the button at 1.
			if (mIndex == idx) {
				mPictures.add(picture);
				mVGContent.removeView(mImgDefault);
				
				MThumbImageView img = new MThumbImageView(mContext);
				img.setLoadingResID(R.drawable.mhero_loading);
				img.setLoadErrResID(R.drawable.mhero_error);
				if(mPhotoType == 2) {
					img.setImageUrl(StringUtils.getImageAnnounce(picture));
				} else {
					img.setImageUrl(StringUtils.getImageDynamic(picture));
				}
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setOnClickListener(this);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mImageWidth, mImageHeight);
				params.gravity = Gravity.CENTER_VERTICAL;
				params.rightMargin = UnitUtils.dip2pix(getContext(), 12);
				mVGContent.addView(img, params);
				
				addDefaultView();
				scrollToRight();
		
			} else if (mIndex >= 0 && mIndex <= mVGContent.getChildCount() - 1) {
				// Replacing swaps the string at mIndex in place and reloads that position's
				// existing thumbnail from the new URL.
				mPictures.remove(mIndex);
				mPictures.add(mIndex, picture);
				MThumbImageView img = (MThumbImageView) mVGContent.getChildAt(mIndex);
				if(mPhotoType == 2) {
					img.setImageUrl(StringUtils.getImageAnnounce(picture));
				} else {
					img.setImageUrl(StringUtils.getImageDynamic(picture));
				}
			}
		}
		mIndex = -1;
	}

	protected void seContentView() {
		int padding = (int) getResources().getDimension(R.dimen.announce_pic_vg_padding);
		mVGContent = new MLinearLayout(mContext);
		mVGContent.setOrientation(LinearLayout.HORIZONTAL);
		mVGContent.setPadding(padding, padding, padding, padding);
		addView(mVGContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	
	public void setPhotoType(int photoType) {
		this.mPhotoType = photoType;
	}
}
