/*
 * Draws a bar with a background bitmap tiled over the whole view and two foreground bitmaps tiled
 * over a share of its width or height, each share a percentage from 0 to 100. A layer can add a
 * shade drawable at its fill edge and a text tip. setProgress and setProgress2 start a thread that
 * posts rising values through a Handler back to drawProgress and drawProgress2, which store the
 * percentage and invalidate. Bitmaps are recycled on detach and decoded again on attach from the
 * resource ids the setters recorded.
 */
package com.bralaren.framework.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bralaren.framework.utils.ImageUtils;
import com.bralaren.framework.widget.base.MImageView;

public class RectProgressBar extends MImageView {
	
	/**
	 * Bitmaps decoded by the setters; the matching bgResId, fgResId and fgResId2 let
	 * onAttachedToWindow decode them again after a detach.
	 */
	private BitmapDrawable	bgDrawable;
	private BitmapDrawable	fgDrawable;
	private BitmapDrawable	fgDrawable2;
	private int			bgResId;
	private int			fgResId;
	private int			fgResId2;
	private Drawable	fgShadeDrawable;
	private Drawable	fgShadeDrawable2;
	
	/**
	 * Percentages read by onDraw; the draw methods accept only values from 0 to 100 and leave the
	 * old value otherwise.
	 */
	private int			progress 			= 0;
	private int			progress2 			= 0;
	
	/**
	 * True fills from the left edge, false fills upward from the bottom edge.
	 */
	private boolean		horizontal			= false;
	private boolean		showFg;
	private boolean		showFg2;

	public RectProgressBar(Context context) {
		this(context, null);
	}

	public RectProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * tipPaint already exists here because field initializers run after super() and before this
	 * body; tipPaint2 has no initializer, so it is created here.
	 */
	public RectProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tipPaint.setStyle(Paint.Style.FILL);
		tipPaint.setColor(Color.rgb(100, 100, 100));
		tipPaint.setAntiAlias(true);  
 		tipPaint.setTypeface(Typeface.DEFAULT_BOLD); 
		tipPaint2 = new Paint(); 
		tipPaint2.setStyle(Paint.Style.FILL);
		tipPaint2.setColor(Color.rgb(240, 80, 143));
		tipPaint2.setAntiAlias(true);  
 		tipPaint2.setTypeface(Typeface.DEFAULT_BOLD); 
	}
	
	// drawProgress
	int targetProgress;
	/**
	 * Handler() binds to the looper of the thread that builds the view, so messages from the
	 * animator threads are handled there and drawProgress runs on that thread.
	 */
	Handler progressHandler = new RectProgressHandler(this);
	/**
	 * Each call starts a new thread; an earlier thread still counting keeps posting to the same
	 * handler.
	 */
	private synchronized void startAnimation(){
		new RectProgressAnimator(this).start();
	}
	int targetProgress2;
	Handler progressHandler2 = new RectSecondProgressHandler(this);
	private synchronized void startSecondAnimation(){
		new RectSecondProgressAnimator(this).start();
	}
	
	/**
	 * showFg is stored even when progress is out of range and ignored.
	 */
	public void drawProgress(int progress, boolean showFg){
		this.showFg = showFg;
		if(progress <=100 & progress >= 0){
			this.progress = progress;
			invalidate();
		}
	}

	public synchronized void drawProgress2(int progress2, boolean showFg2){
		this.showFg2 = showFg2;
		if(progress2 <=100 & progress2 >= 0){
			this.progress2 = progress2;
			invalidate();
		}
	}
	
	
	private void recycleDrawable(BitmapDrawable drawable){
		if (drawable != null) {
			Bitmap bitmap = drawable.getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
	
	/**
	 * False for a null drawable, so a layer whose setter was never called is not decoded on
	 * attach.
	 */
	private boolean isRecycled(BitmapDrawable drawable){
		return drawable != null && drawable.getBitmap() != null && drawable.getBitmap().isRecycled();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A recycled bitmap can't be drawn, so each layer recycled on detach is decoded again from
		// its stored id.
		if (isRecycled(bgDrawable)) setBgDrawable(bgResId);
		if (isRecycled(fgDrawable)) setFgDrawable(fgResId);
		if (isRecycled(fgDrawable2)) setFgDrawable2(fgResId2);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Bitmaps are recycled here; onAttachedToWindow decodes them again from their resources
		// when the view is reattached.
		recycleDrawable(bgDrawable);
		recycleDrawable(fgDrawable);
		recycleDrawable(fgDrawable2);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		//bg
		if (bgDrawable != null) {
			Bitmap bitmap = bgDrawable.getBitmap();
			if (horizontal) {
				ImageUtils.drawHRepeaterInPix(0, 0, getWidth(), getHeight(), bitmap, canvas);
			} else {
				ImageUtils.drawVRepeaterInPix(0, 0, getWidth(), getHeight(), bitmap, canvas);
			}
		}
		super.onDraw(canvas);
		
		//fg
		if (fgDrawable != null && showFg) {
			Bitmap bitmap = fgDrawable.getBitmap();
			if (horizontal) {
				// Fill width in pixels: width 400 at progress 50 gives 200; with a tip, tipOffset
				// 110 is taken off, giving 90 and leaving room for the text. For small progress it
				// can drop below zero, which yields an empty clip.
				int right = getWidth() * progress / 100;
				int startx = 0;
				if(tipText!=null)
					right -= tipOffset;
				canvas.save();
				canvas.clipRect(startx, 0, startx + right, getHeight());
				ImageUtils.drawHRepeaterInPix(startx, 0, startx + right, getHeight(), bitmap, canvas);
				canvas.restore();

				if (fgShadeDrawable != null) {
					canvas.save();
					// The shade sits just past the fill edge at its intrinsic size, aligned to the
					// top.
					canvas.clipRect(startx + right, 0, startx+ right + fgShadeDrawable.getIntrinsicWidth(), 
							fgShadeDrawable.getIntrinsicHeight());
					fgShadeDrawable.setBounds(startx + right, 0, startx + right
							+ fgShadeDrawable.getIntrinsicWidth(), fgShadeDrawable.getIntrinsicHeight());
					fgShadeDrawable.draw(canvas);
					canvas.restore();
				}
				
				if(tipText != null) {
					canvas.save();
					tipPaint.setTextSize(tipTextSize);
					float textLenght = tipPaint.measureText(tipText);
					// The clip runs from the fill edge over the measured text plus its margin, so
					// text never paints over the fill.
					canvas.clipRect(startx + right,  0, startx + right + textLenght + tipTextMarginLeft, getHeight());
					// The baseline centers the text vertically: height 100 and size 35 give
					// (100-35)/2 + 30*35/35 = 32 + 30 = 62.
					canvas.drawText(tipText, startx + right + tipTextMarginLeft, (getHeight() - tipTextSize) / 2 + 30*tipTextSize/35,tipPaint);
					canvas.restore();
				}
			} else {
				// The vertical fill grows upward: height 300 at 40 percent covers y 180 to 300.
				int bottom = getHeight() * progress / 100;
				canvas.save();
				canvas.clipRect(0, getHeight() - bottom, getWidth(), getHeight());
				ImageUtils.drawVRepeaterInPix(0, getHeight() - bottom, getWidth(), getHeight(), bitmap, canvas);
				canvas.restore();
			}
		}
		
		//fg2
		if (fgDrawable2 != null && showFg2) {
			Bitmap bitmap = fgDrawable2.getBitmap();
			if (horizontal) {
				int right = getWidth() * progress2 / 100;
				int startx = 0;
				canvas.save();
				canvas.clipRect(startx, 0, startx + right, getHeight());
				ImageUtils.drawHRepeaterInPix(startx, 0, startx + right, getHeight(), bitmap, canvas);
				canvas.restore();

				if (fgShadeDrawable2 != null) {
					canvas.save();
					canvas.clipRect(getWidth(), 
							0, getWidth() + fgShadeDrawable2.getIntrinsicWidth(), 
							fgShadeDrawable2.getIntrinsicHeight());
					fgShadeDrawable2.setBounds(startx + right, 0, startx + right
							+ fgShadeDrawable2.getIntrinsicWidth(), fgShadeDrawable2.getIntrinsicHeight());
					fgShadeDrawable2.draw(canvas);
					canvas.restore();
				}
			} else {
				int bottom = getHeight() * progress2 / 100;
				canvas.save();
				canvas.clipRect(0, getHeight() - bottom, getWidth(), getHeight());
				ImageUtils.drawVRepeaterInPix(0, getHeight() - bottom, getWidth(), getHeight(), bitmap, canvas);
				canvas.restore();

				if(tipText != null) {
					canvas.save();
					// The second tip is smaller: size 35 gives 2 + 3*35/5 = 23, drawn at x 0 that
					// many pixels above the top of the second fill.
					tipPaint2.setTextSize(2+3*tipTextSize/5);
					canvas.drawText(tipText, 0f,  getHeight() - bottom - (2+3*tipTextSize/5),tipPaint2);
					canvas.restore();
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	/**
	 * A fresh bitmap is decoded on each call; the id is kept for decoding again on reattach.
	 */
	public void setBgDrawable(int resid){
		bgResId = resid;
		Bitmap bitmap = ImageUtils.decodeResource(getResources(), resid);
		bgDrawable = new BitmapDrawable(getResources(), bitmap);
		invalidate();
	}
	
	public void setFgDrawable(int resid){
		fgResId = resid;
		Bitmap bitmap = ImageUtils.decodeResource(getResources(), resid);
		fgDrawable = new BitmapDrawable(getResources(), bitmap);
		invalidate();
	}
	
	public void setFgDrawable2(int resid){
		fgResId2 = resid;
		Bitmap bitmap = ImageUtils.decodeResource(getResources(), resid);
		fgDrawable2 = new BitmapDrawable(getResources(), bitmap);
		invalidate();
	}
	
	/**
	 * The shade drawables are not bitmaps managed here, so they are not recycled on detach.
	 */
	public void setFgShadeDrawableRes(int resid) {
		fgShadeDrawable = resources.getDrawable(resid);
		invalidate();
	}

	public void setFgShadeDrawableRes2(int resid) {
		fgShadeDrawable2 = resources.getDrawable(resid);
		invalidate();
	}

	/**
	 * No invalidate, so the new direction shows on the next draw.
	 */
	public void setIsHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}
	
	/**
	 * The animation always starts again from 0 rather than from the current progress; out-of-range
	 * values start nothing but still set showFg.
	 */
	public void setProgress(int progress, boolean showFg){
		this.showFg = showFg;
		if(progress <=100 & progress >= 0){
			this.targetProgress = progress;
			startAnimation();
		}
	}
	
	public synchronized void setProgress2(int progress, boolean showFg2){
		this.showFg2 = showFg2;
		if(progress <=100 & progress >= 0){
			this.targetProgress2 = progress;
			startSecondAnimation();
		}
	}
	
	/**
	 * Pixel sizes for the tip; tipOffset is taken off the horizontal fill only when tipText is
	 * set.
	 */
	private String tipText = null;
	private int tipTextSize = 35;
	private int tipTextMarginLeft = 20;
	private int tipOffset = 110;
	/**
	 * getResources works in a field initializer because the super constructor has already run and
	 * supplied the context.
	 */
	private Resources resources = getResources();
	private Paint tipPaint = new Paint();
	private Paint tipPaint2;
	
	public void setTipText(String tipText){
		// Overwrites any earlier size with one scaled to screen width, 35 at 768 px: 1080 px gives
		// 1080*35/768 = 49. Call setTipTextSize afterwards to override it; neither triggers a
		// redraw.
		this.tipTextSize = getContext().getResources().getDisplayMetrics().widthPixels * 35 / 768;
		this.tipText = tipText;
	}
	
	public void setTipTextSize(int tipTextSize){
		this.tipTextSize = tipTextSize;
	}
	
	public void setTipTextMarginLeft(int tipTextMarginLeft){
		this.tipTextMarginLeft = tipTextMarginLeft;
	}
}
