/*
 * Lets the user pick one image from the media store in two steps on one screen: a bucket list,
 * then the images of the tapped bucket, with both lists in the same container and only one
 * visible. Arguments are read in onQueryArguments, which setContentView in onCreate runs before
 * the views are found, so mReplaceMode is known when the delete button is shown or hidden. A
 * tapped image reaches onChoosed either directly, after compressAlbumFinish, or after the crop
 * activity returns through onActivityResult; onChoosed sets RESULT_CHOOSED and finishes. Back,
 * from the key or the button, first steps from the images to the buckets and only then closes the
 * activity.
 */
package com.bralaren.framework.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bralaren.framework.R;
import com.bralaren.framework.utils.FileUtils;
import com.bralaren.framework.widget.album.AlbumEntity;
import com.bralaren.framework.widget.album.AlbumView;
import com.bralaren.framework.widget.album.AlbumView$IAlbumCallback;
import com.bralaren.framework.widget.album.BucketEntity;
import com.bralaren.framework.widget.album.BucketView;
import com.bralaren.framework.widget.album.BucketView$IBucketCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * 从系统相册选一张图片：先列出相册，点相册后列出其中的图片，点图片即选中。
 * <p>参数：crop(boolean) 裁剪，cropwidth/cropheight 裁剪尺寸；compress(boolean) 压缩；
 * replacemode(boolean) 显示删除按钮。</p>
 * <p>结果：选中时为 {@link #RESULT_CHOOSED}，extra "data" 为图片的Uri；删除时为 {@link #RESULT_DELETED}。</p>
 * <p>布局(getContentViewResId)中：photochooser_content 放相册和图片列表，photochooser_back 返回，
 * photochooser_delete 删除。</p>
 */
public abstract class PhotoChooserActivity extends BaseActivity implements BucketView$IBucketCallback, AlbumView$IAlbumCallback {

	/**
	 * Based on RESULT_FIRST_USER so both codes stay apart from RESULT_OK and RESULT_CANCELED.
	 */
	public static final int RESULT_CHOOSED = RESULT_FIRST_USER;
	public static final int RESULT_DELETED = RESULT_FIRST_USER + 1;
	protected static final int REQUESTCODE_CROP = 1;

	protected boolean mCrop;
	protected int mCropWidth;
	protected int mCropHeight;
	protected boolean mCompress;
	protected boolean mReplaceMode;
	/**
	 * Target file of the crop; set in startCrop and read when the crop result comes back.
	 */
	protected File mCropFile;

	protected ViewGroup mContainer;
	protected View mBackButton;
	protected View mDeleteButton;
	protected ChooserBucketView mBucketView;
	protected ChooserAlbumView mAlbumView;

	protected abstract int getContentViewResId();

	/**
	 * 压缩、裁剪后的图片所在目录
	 */
	public static String CachePicFolder() {
		return FileUtils.getCachePath() + File.separator + "photochooser";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate, so the delegate has already put the activity on the stack;
		// initContentView then runs the argument, find and bind hooks.
		setContentView(getContentViewResId());
	}

	@Override
	protected void onQueryArguments(Intent args) {
		mCrop = args.getBooleanExtra("crop", false);
		// The size defaults to 400 x 400; width and height serve both as aspect ratio and as
		// output size, so 400 x 300 crops at 4:3 to 400 x 300 pixels.
		mCropWidth = args.getIntExtra("cropwidth", 400);
		mCropHeight = args.getIntExtra("cropheight", 400);
		mCompress = args.getBooleanExtra("compress", false);
		mReplaceMode = args.getBooleanExtra("replacemode", false);
	}

	@Override
	protected void onFindView() {
		mContainer = (ViewGroup) findViewById(R.id.photochooser_content);
		mBackButton = findViewById(R.id.photochooser_back);
		mDeleteButton = findViewById(R.id.photochooser_delete);
		// Both lists are created in code, not in the layout; the bucket view starts loading in its
		// constructor, while the album view waits for a tapped bucket.
		mBucketView = new ChooserBucketView(this);
		mAlbumView = new ChooserAlbumView(this);
		mContainer.addView(mBucketView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mContainer.addView(mAlbumView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Starts on the bucket list; onBucketClicked and onBackClicked swap the two visibilities.
		mAlbumView.setVisibility(View.GONE);
		mDeleteButton.setVisibility(mReplaceMode ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onBindListener() {
		mBucketView.setBucketCallback(this);
		mAlbumView.setAlbumCallback(this);
		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackClicked();
			}
		});
		mDeleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes with no data Intent; the caller tells the outcome from the result code
				// alone.
				setResult(RESULT_DELETED);
				finish();
			}
		});
	}

	/**
	 * 在图片列表时回到相册列表，否则关闭。
	 */
	protected void onBackClicked() {
		if (mAlbumView.getVisibility() == View.VISIBLE) {
			// Cleared so an image picked before going back is not still selected when a bucket is
			// opened again.
			mAlbumView.clearSelection();
			mAlbumView.setVisibility(View.GONE);
			mBucketView.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the first down event of a held key, so holding back
		// steps one level instead of closing at once; returning true stops the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackClicked();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBucketClicked(BucketEntity bucket) {
		// The id is set before onApplyData so the load uses the new bucket.
		mAlbumView.setBucketId(bucket.id);
		mAlbumView.onApplyData();
		mBucketView.setVisibility(View.GONE);
		mAlbumView.setVisibility(View.VISIBLE);
	}

	@Override
	public void checkAlbumChanged(int selected, AlbumEntity entity, int totalCount) {
		// Any value of selected other than 1 is ignored; ChooserAlbumView lets at most one image
		// be selected.
		if (selected != 1) {
			return;
		}
		// The media store id of the image becomes a content Uri, which both the crop intent and
		// the plain result use.
		Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entity.id);
		if (mCrop) {
			// Cleared first, so a cancelled crop leaves the user on the image list with nothing
			// selected.
			mAlbumView.clearSelection();
			startCrop(uri);
		} else if (mCompress) {
			// The selection is what compressAlbum works on; the result comes in compressAlbumFinish.
			mAlbumView.compressAlbum();
		} else {
			onChoosed(uri);
		}
	}

	@Override
	public void compressAlbumFinish(ArrayList<String> compressPathes) {
		// The selection is cleared even when compression returned no path; then no result is set
		// and the activity stays open.
		mAlbumView.clearSelection();
		if (compressPathes != null && compressPathes.size() > 0) {
			// Only the first path is used, since at most one image is selected.
			onChoosed(Uri.fromFile(new File(compressPathes.get(0))));
		}
	}

	/**
	 * 用系统裁剪把图片裁成 cropwidth x cropheight，没有裁剪程序时直接返回原图。
	 */
	protected void startCrop(Uri uri) {
		File folder = new File(CachePicFolder());
		folder.mkdirs();
		// The millisecond timestamp gives each crop its own file in the cache folder.
		mCropFile = new File(folder, "crop" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", mCropWidth);
		intent.putExtra("aspectY", mCropHeight);
		intent.putExtra("outputX", mCropWidth);
		intent.putExtra("outputY", mCropHeight);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		// With return-data false, the crop is written to this file instead of coming back inside
		// the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// With no activity for the crop action, the uncropped content Uri is returned.
		if (intent.resolveActivity(getPackageManager()) == null) {
			onChoosed(uri);
			return;
		}
		startActivityForResult(intent, REQUESTCODE_CROP);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A crop that does not end with RESULT_OK sets no result and leaves the activity on the
		// image list.
		if (requestCode == REQUESTCODE_CROP && resultCode == RESULT_OK && mCropFile != null) {
			onChoosed(Uri.fromFile(mCropFile));
		}
	}

	/**
	 * 返回选中的图片
	 */
	protected void onChoosed(Uri uri) {
		Intent data = new Intent();
		// Stored under the extra key data: a content Uri for a plain choice or a crop fallback, a
		// file Uri after compression or cropping.
		data.putExtra("data", uri);
		setResult(RESULT_CHOOSED, data);
		finish();
	}

	/**
	 * 相册列表，创建完成后才开始扫描（扫描结果经由子类构造完成后才有的Handler返回）。
	 */
	protected static class ChooserBucketView extends BucketView {
		/**
		 * Still false while the superclass constructor runs, so a loadBucket call made from there
		 * does nothing.
		 */
		private boolean mConstructed;

		public ChooserBucketView(Context context) {
			super(context);
			mConstructed = true;
			// Loading starts only here, once the subclass is fully built.
			loadBucket();
		}

		@Override
		protected void loadBucket() {
			if (mConstructed) {
				super.loadBucket();
			}
		}

		@Override
		protected View getLoadingView() {
			return new ProgressBar(mContext);
		}

		@Override
		protected boolean getAutoLoading() {
			return false;
		}
	}

	/**
	 * 一个相册中的图片，一次只能选中一张，点相册后才加载。
	 */
	protected static class ChooserAlbumView extends AlbumView {
		private boolean mConstructed;

		public ChooserAlbumView(Context context) {
			super(context);
			// Unlike the bucket view, no load starts here; onBucketClicked sets the bucket and
			// calls onApplyData.
			mConstructed = true;
		}

		@Override
		protected void loadAlbum() {
			if (mConstructed) {
				super.loadAlbum();
			}
		}

		@Override
		protected boolean canSelectMoreItem() {
			// True only while nothing is selected, which holds the selection to one image.
			return getSelectedOrginAlbumCount() < 1;
		}

		@Override
		protected View getLoadingView() {
			return new ProgressBar(mContext);
		}

		@Override
		protected boolean getAutoLoading() {
			return false;
		}

		void clearSelection() {
			ArrayList<AlbumEntity> albums = mGridView.getDataSource();
			if (albums != null) {
				for (AlbumEntity album : albums) {
					album.select = false;
				}
			}
			// Refreshes even when there is no data, so the grid redraws the cleared state.
			mGridView.notifyDataSetChanged();
		}
	}
}
