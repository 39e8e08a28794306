/*
 * Shows one network image in a child ImageView drawn through a matrix: mBaseMatrix fits the
 * drawable into the view, mSuppMatrix holds the user's zoom and pan on top, and applyMatrix
 * multiplies the two and corrects the pan after every change. Touches feed a ScaleGestureDetector
 * for pinch zoom and a GestureDetector for drag, double tap and single tap. setImageUrl either
 * loads at once or, off Wifi and when the subclass gives a tap-to-load image, shows that image and
 * waits for a single tap before calling loadImage. ImageFetcher reports download start, progress
 * and finish through the ProcessCallback methods, which drive the subclass's optional loading bar.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralaren.framework.cache.image.ImageFetcher;
import com.bralaren.framework.cache.image.ImageWorker;
import com.bralaren.framework.net.NetType;
import com.bralaren.framework.utils.HttpUtils;
import com.bralaren.framework.widget.imageview.IZoomImageView;

/**
 * 可缩放的网络图片：双指缩放、拖动、双击放大/还原，单击回调 {@link #setOnSingleTapListener}。
 * 非WiFi网络下先显示“点击加载”图，单击后才下载。下载时居中显示子类提供的进度条。
 */
public abstract class MZoomImageView extends FrameLayout implements IZoomImageView, ImageWorker.ProcessCallback
{
	/**
	 * Upper limit for the mSuppMatrix scale, four times the fitted size; the lower limit used by
	 * the gestures is 1, the fitted size itself.
	 */
	protected static final float MAX_SCALE = 4f;
	protected static final float DOUBLE_TAP_SCALE = 2f;

	protected ImageView mImageView;
	protected ILoadingBar mLoadingBar;
	protected String mImageUrl;
	/** 等待单击后加载 */
	protected boolean mWaitTapToLoad;
	protected View.OnClickListener mSingleTapListener;

	/** The image fitted into the view; zoom is relative to it. */
	private final Matrix mBaseMatrix = new Matrix();
	/**
	 * User zoom and pan, applied after mBaseMatrix; getScale reads its x scale.
	 */
	private final Matrix mSuppMatrix = new Matrix();
	/**
	 * Scratch product of the base and user matrices handed to the ImageView, reused so no Matrix
	 * is built on each gesture step.
	 */
	private final Matrix mDrawMatrix = new Matrix();
	private final RectF mRect = new RectF();
	private ScaleGestureDetector mScaleDetector;
	private GestureDetector mGestureDetector;

	public MZoomImageView(Context context)
	{
		super(context);
		initializeView(context);
	}

	public MZoomImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initializeView(context);
	}

	public MZoomImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initializeView(context);
	}

	protected abstract int getLoadErrResID();

	protected abstract int getLoadingResID();

	protected abstract int getTapToLoadResID();

	protected abstract ILoadingBar getLoadingBar();

	protected void initializeView(Context context)
	{
		// Overriding both setters makes every new drawable, including the loading, error and
		// tap-to-load images, refit to the view and drop any zoom.
		mImageView = new ImageView(context)
		{
			@Override
			public void setImageDrawable(Drawable drawable)
			{
				super.setImageDrawable(drawable);
				resetMatrix();
			}

			@Override
			public void setImageResource(int resId)
			{
				super.setImageResource(resId);
				resetMatrix();
			}
		};
		// setImageMatrix only takes effect with the MATRIX scale type.
		mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Called during construction, so a subclass must not depend on its own fields here; a
		// non-null result is cast to View and must be one.
		mLoadingBar = getLoadingBar();
		if (mLoadingBar != null)
		{
			View bar = (View) mLoadingBar;
			addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			bar.setVisibility(GONE);
		}

		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				float scale = getScale();
				float factor = detector.getScaleFactor();
				// Clamps the factor so scale times factor stays between 1 and MAX_SCALE: at scale
				// 3 a factor of 1.5 becomes 4/3, giving 4; at scale 1 a factor of 0.8 becomes 1.
				factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
				mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e)
			{
				// Returning true on down lets the detector go on to report scrolls and taps for
				// this gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
			{
				if (getScale() > 1f)
				{
					// The distances are previous minus current position, so they are negated to
					// move the image with the finger; at fitted size drags are ignored.
					mSuppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e)
			{
				if (getScale() > 1f)
				{
					// A zoomed image returns to the fitted size; otherwise it doubles around the
					// tapped point.
					mSuppMatrix.reset();
				}
				else
				{
					mSuppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e)
			{
				// A confirmed single tap comes only when no second tap follows, so a double tap
				// never starts the load or fires the listener.
				if (mWaitTapToLoad)
				{
					loadImage();
				}
				else if (mSingleTapListener != null)
				{
					mSingleTapListener.onClick(MZoomImageView.this);
				}
				return true;
			}
		});
	}

	@Override
	public void setImageUrl(String url)
	{
		mImageUrl = url;
		mSuppMatrix.reset();
		// A zero tap-to-load id means the image always loads at once, whatever the network.
		if (getTapToLoadResID() != 0 && HttpUtils.getNetworkType(getContext()) != NetType.Wifi)
		{
			mWaitTapToLoad = true;
			mImageView.setImageResource(getTapToLoadResID());
		}
		else
		{
			loadImage();
		}
	}

	protected void loadImage()
	{
		// Cleared first so the next single tap goes to the tap listener instead of loading again.
		mWaitTapToLoad = false;
		ImageFetcher.get().loadImage(mImageView, mImageUrl, getLoadingResID(), getLoadErrResID(), false, this);
	}

	@Override
	public void setOnSingleTapListener(View.OnClickListener listener)
	{
		mSingleTapListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Both detectors see every event, and returning true keeps the whole gesture in this view.
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// While zoomed the drag pans the image instead of turning the page.
		getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// The base matrix depends on the view size, so it is rebuilt on every size change.
		resetMatrix();
	}

	/**
	 * 图片居中缩放到完整显示在控件内，并清除缩放。
	 */
	protected void resetMatrix()
	{
		Drawable drawable = mImageView.getDrawable();
		mBaseMatrix.reset();
		mSuppMatrix.reset();
		int width = getWidth();
		int height = getHeight();
		// Before layout, or for a drawable without an intrinsic size, the base stays identity.
		if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
		{
			mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			// CENTER keeps the aspect ratio: a 1000x500 image in a 500x800 view scales by 0.5 to
			// 500x250 and sits 275 from the top.
			mBaseMatrix.setRectToRect(mRect, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/** 当前相对于适配大小的缩放倍数 */
	protected float getScale()
	{
		// Only MSCALE_X is read; zoom always uses equal x and y factors and pans do not change it.
		float[] values = new float[9];
		mSuppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Keeps the zoomed image over the view: centred when smaller, edges not pulled inside when larger.
	 */
	private void applyMatrix()
	{
		Drawable drawable = mImageView.getDrawable();
		if (drawable != null)
		{
			mDrawMatrix.set(mBaseMatrix);
			mDrawMatrix.postConcat(mSuppMatrix);
			mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			mDrawMatrix.mapRect(mRect);
			// Maps the drawable bounds through the current matrices, then adds the per-axis
			// correction from fix to mSuppMatrix.
			mSuppMatrix.postTranslate(fix(mRect.left, mRect.right, getWidth()), fix(mRect.top, mRect.bottom, getHeight()));
		}
		// Rebuilt after the correction so the drawn matrix includes it.
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		mImageView.setImageMatrix(mDrawMatrix);
	}

	private static float fix(float start, float end, int size)
	{
		// Content no larger than the view is centred: start 10, end 210, size 400 gives (400 -
		// 200) / 2 - 10 = 90, moving start to 100.
		if (end - start <= size)
		{
			return (size - (end - start)) / 2 - start;
		}
		// Larger content may not leave a gap at either edge: start 30 shifts by -30; start -500,
		// end 300, size 400 shifts by 100 so the end meets the edge.
		if (start > 0)
		{
			return -start;
		}
		return end < size ? size - end : 0;
	}

	@Override
	public void onProcessStart(Object data)
	{
		if (mLoadingBar != null)
		{
			// Each download start resets the bar to zero progress before showing it.
			mLoadingBar.setProgress(0, -1);
			((View) mLoadingBar).setVisibility(VISIBLE);
		}
	}

	@Override
	public void onProcessProgress(Object data, long current, long total)
	{
		if (mLoadingBar != null)
		{
			mLoadingBar.setProgress(current, total);
		}
	}

	@Override
	public void onProcessFinish(Object data, Bitmap bitmap)
	{
		// The bitmap is not used here; finishing only hides the bar.
		if (mLoadingBar != null)
		{
			((View) mLoadingBar).setVisibility(GONE);
		}
	}
}
