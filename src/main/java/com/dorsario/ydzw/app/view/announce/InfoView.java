/*
 * Shows one announcement's details inside a loading layout. When loading data is applied,
 * getAnnounceInfo creates an AnnounceModel on first use, switches to the loading state and
 * requests the announcement for announceId. AnnounceInfoCallback then either fills the view
 * through showAnnounce and enters the success state, or enters the error state. Picture thumbnails
 * use layout parameters computed in onApplyData from the screen width. The read and reading
 * counters get InfoReadClickListener instances carrying ReadedActivity and ReadingActivity.
 */
package com.dorsario.ydzw.app.view.announce;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.announce.ReadedActivity;
import com.dorsario.ydzw.app.activity.announce.ReadingActivity;
import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.model.AnnounceModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LoadingLayout;

public class InfoView extends LoadingLayout {
	@ViewInject(R.id.titleView)
	private TextView titleView;
	@ViewInject(R.id.dateView)
	private TextView dateView;
	@ViewInject(R.id.info_user)
	private TextView userView;
	@ViewInject(R.id.contentView)
	private TextView contentView;

	@ViewInject(R.id.info_imgs)
	private LinearLayout picsLayout;
	@ViewInject(R.id.info_readed)
	private TextView readedView;
	@ViewInject(R.id.info_reading)
	private TextView readingView;
	
	/**
	 * The id is sent to the model exactly as stored, so it must be set through setAnnounceId
	 * before onApplyLoadingData runs.
	 */
	String announceId;

	private AnnounceModel model;

	private LinearLayout.LayoutParams imageLayoutParams;

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null entity is ignored, leaving whatever was shown before. Otherwise the title is prefixed
	 * with the bracketed category name, so category X and title T display as "[X]T".
	 */
	final void showAnnounce(AnnounceEntity entity) {
		if (entity != null) {
			String type = AnnounceEntity.getCategoryName(entity.types);
			String title = "[" + type + "]" + entity.title;
			titleView.setText(title);

			dateView.setText(StringUtils.formatDateStamp(entity.time));

			if (entity.pics != null && entity.pics.length > 0) {
				// Old thumbnails are cleared first, so a reload does not duplicate pictures.
				picsLayout.removeAllViews();
				for (int i = 0; i < entity.pics.length; i++) {
					addPicture(entity.pics, i);
				}
				picsLayout.setVisibility(View.VISIBLE);
			} else {
				picsLayout.setVisibility(View.GONE);
			}
			
			contentView.setText(entity.content);
			
			String user = getResources().getString(R.string.announceInfoUser, entity.user);
			userView.setText(user);

			readedView.setText(getResources().getString(R.string.announce_readed, entity.readed));
			readingView.setText(getResources().getString(R.string.announce_reading, entity.reading));
		}
	}

	/**
	 * Each thumbnail receives the whole array plus its own index, so a tap opens the zoom screen
	 * on the full set at that position.
	 */
	private void addPicture(String[] pics, int index) {
		MThumbImageView img = new MThumbImageView(mContext);
		img.setLoadErrResID(R.drawable.mhero_error);
		img.setLoadingResID(R.drawable.mhero_loading);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String url = StringUtils.getImageAnnounce(pics[index]);
		img.setImageUrl(url);
		img.setOnClickListener(new InfoImageClickListener(this, pics, index));
		picsLayout.addView(img, imageLayoutParams);
	}

	private void getAnnounceInfo() {
		// The model is built once and reused. The context is passed only when it can run tasks;
		// otherwise null is passed.
		if (model == null) {
			ITaskContext context = (mContext instanceof ITaskContext) ? (ITaskContext) mContext
					: null;
			model = new AnnounceModel(context);
		}
		gotoLoading();
		model.getAnnounce(announceId, new AnnounceInfoCallback(this));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_announce_info;
	}

	@Override
	protected boolean hideContentOnAction() {
		return true;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		int width = (int) (WindowManager.get().getScreenWidth() - mContext
				.getResources().getDimension(R.dimen.viewPaddingH));
		// Thumbnails are as wide as the screen minus the horizontal padding, with height at 0.56
		// of the width. For example, a 1080-pixel screen with 40 pixels of padding gives 1040 by
		// 582, because 582.4 is truncated.
		int height = (int) (width * 0.56);
		imageLayoutParams = new LinearLayout.LayoutParams(width, height);
		imageLayoutParams.topMargin = (int) (getResources().getDimension(R.dimen.viewPaddingM));
	}

	@Override
	public void onApplyLoadingData() {
		super.onApplyLoadingData();
		getAnnounceInfo();
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		readedView.setOnClickListener(new InfoReadClickListener(this, ReadedActivity.class));
		readingView.setOnClickListener(new InfoReadClickListener(this, ReadingActivity.class));
	}
	
	public void setAnnounceId(String announceId) {
		this.announceId = announceId;
	}
}
