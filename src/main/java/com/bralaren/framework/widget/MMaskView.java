/*
 * Draws an image and then covers everything outside a rounded rectangle or an oval with a solid
 * color, so the image appears clipped to that shape. The shape is held in a cached ARGB mask
 * bitmap sized to the view, which onDraw rebuilds when the size changes and onDetachedFromWindow
 * frees.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MImageView;

public class MMaskView extends MImageView
{
	private static final Xfermode DST_OUT_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	/**
	 * Corner radius in pixels, used only for the rounded-rectangle shape; the XML value is read
	 * with getDimension.
	 */
	private float mRadius = 5;
	private int mBackgroundColor = Color.WHITE;
	/**
	 * 0 selects a rounded rectangle, any other value an oval.
	 */
	private int mShape = 0;
	
	private Bitmap mMaskBitmap;
	private Paint mMaskPaint;
	
	public MMaskView(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);

		// Reads attributes by index: 2 is the background color, 0 the shape, 1 the radius, each
		// keeping the field default when absent.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MMaskView);
		mBackgroundColor = mTypedArray.getColor(2, mBackgroundColor);
		mShape = mTypedArray.getInt(0, mShape);
		mRadius = mTypedArray.getDimension(1, mRadius);
		mTypedArray.recycle();
	}
	
	public MMaskView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public MMaskView(Context context)
	{
		this(context, null, 0);
	}
	
	protected Bitmap createMask()
	{
		// Sized from the current view size. A 0 width or height makes createBitmap throw, and the
		// exception is swallowed in onDraw. onDraw rebuilds the mask when the size changes later.
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		
		float w = getWidth();
		float h = getHeight();
		RectF rect = new RectF(0, 0, w, h);
		
		if(mShape == 0)
		{
			canvas.drawRoundRect(rect, mRadius, mRadius, paint);
		}
		else
		{
			canvas.drawOval(rect, paint);
		}
		
		return mask;
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		if(mMaskBitmap != null)
		{
			if(!mMaskBitmap.isRecycled())
			{
				mMaskBitmap.recycle();
			}
			// Nulled so the next onDraw builds a new mask if the view is attached again.
			mMaskBitmap = null;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		try
		{
			if(mMaskPaint == null)
			{
				mMaskPaint = new Paint();
				mMaskPaint.setFilterBitmap(false);
				mMaskPaint.setXfermode(DST_OUT_XFERMODE);
			}

			// Draws into an offscreen layer so DST_OUT clears only the color fill, not the image
			// drawn by super.onDraw.
			final int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
			canvas.drawColor(mBackgroundColor);

			if(mMaskBitmap == null || mMaskBitmap.isRecycled()
					|| mMaskBitmap.getWidth() != getWidth() || mMaskBitmap.getHeight() != getHeight())
			{
				mMaskBitmap = createMask();
			}
			// DST_OUT erases the fill wherever the mask's black shape is opaque, leaving color
			// only outside the shape; restoring the layer composites that frame over the image.
			canvas.drawBitmap(mMaskBitmap, 0, 0, mMaskPaint);
			canvas.restoreToCount(sc);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
