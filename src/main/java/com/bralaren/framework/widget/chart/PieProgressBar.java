/*
 * Draws a pie chart of progress over max inside the view's padding: a filled background circle, a
 * wedge from startAngle, an optional outline and an optional centred percentage. Values come from
 * PieProgressBar attributes, with the field values as defaults. setProgress redraws at once, while
 * animateProgress hands a clamped target to a PieProgressHandler driven by message 0, which is
 * cleared on detach.
 */
package com.bralaren.framework.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MView;

/**
 * 饼形进度条：按 progress / max 画扇形，可带外圈和百分比文字。
 */
public class PieProgressBar extends MView {
	/** 当前进度 */
	int progress;
	/** 动画每步的间隔(毫秒) */
	int stepDelay = 10;
	protected int max = 100;
	/** 起始角度，-90为12点方向 */
	protected float startAngle = -90;
	protected float strokeWidth;
	protected int backgroundColor = Color.LTGRAY;
	protected int progressColor = Color.BLUE;
	protected int strokeColor = Color.GRAY;
	protected boolean showStroke = true;
	protected boolean showText = true;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final PieProgressHandler progressHandler = new PieProgressHandler(this);

	public PieProgressBar(Context context) {
		// Both shorter constructors chain to the three-argument one, so MView's attribute binding
		// and the setup below run on every construction path.
		this(context, null);
	}

	public PieProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PieProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The default outline is 2dp and the default text 14sp, both converted with the display
		// density before the XML values may override them.
		strokeWidth = getResources().getDisplayMetrics().density * 2;
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieProgressBar, defStyle, 0);
		progress = a.getInt(R.styleable.PieProgressBar_progress, progress);
		max = a.getInt(R.styleable.PieProgressBar_max, max);
		startAngle = a.getFloat(R.styleable.PieProgressBar_startAngle, startAngle);
		strokeWidth = a.getDimension(R.styleable.PieProgressBar_strokeWidth, strokeWidth);
		backgroundColor = a.getColor(R.styleable.PieProgressBar_backgroundColor, backgroundColor);
		progressColor = a.getColor(R.styleable.PieProgressBar_progressColor, progressColor);
		strokeColor = a.getColor(R.styleable.PieProgressBar_strokeColor, strokeColor);
		showStroke = a.getBoolean(R.styleable.PieProgressBar_showStroke, showStroke);
		showText = a.getBoolean(R.styleable.PieProgressBar_showText, showText);
		textPaint.setTextSize(a.getDimension(R.styleable.PieProgressBar_android_textSize, textPaint.getTextSize()));
		textPaint.setColor(a.getColor(R.styleable.PieProgressBar_android_textColor, textPaint.getColor()));
		a.recycle();
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * 立即设置进度，超出[0, max]时取边界值。
	 */
	public void setProgress(int value) {
		// With max 100, a value of 150 becomes 100 and -5 becomes 0.
		progress = Math.max(0, Math.min(max, value));
		invalidate();
	}

	/**
	 * 每隔stepDelay毫秒前进一步，逐步变化到target。
	 */
	public void animateProgress(int target) {
		progressHandler.setTarget(Math.max(0, Math.min(max, target)));
		// Dropping any queued step before sending a new one keeps a single animation chain running
		// toward the latest target.
		progressHandler.removeMessages(0);
		progressHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onDetachedFromWindow() {
		progressHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The outline is centred on the oval's edge, so shrinking the oval by half the stroke
		// width keeps the outline inside the padding.
		float half = showStroke ? strokeWidth / 2 : 0;
		oval.set(getPaddingLeft() + half, getPaddingTop() + half,
				getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
		float size = Math.min(oval.width(), oval.height());
		// Insets the longer side to make a centred square: a 200x100 area gives a size of 100 and
		// an inset of 50 on each horizontal side.
		oval.inset((oval.width() - size) / 2, (oval.height() - size) / 2);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(backgroundColor);
		canvas.drawOval(oval, paint);
		if (max > 0) {
			paint.setColor(progressColor);
			// useCenter true draws a wedge: progress 25 of 100 sweeps 90 degrees clockwise from
			// -90 to 0, that is, from twelve to three o'clock. The max > 0 test avoids dividing by
			// zero.
			canvas.drawArc(oval, startAngle, 360f * progress / max, true, paint);
		}
		if (showStroke) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(strokeColor);
			canvas.drawOval(oval, paint);
		}
		if (showText && max > 0) {
			// ascent is negative, so subtracting half of descent plus ascent shifts the baseline
			// until the text's middle sits at the centre.
			float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
			// Integer division truncates, so progress 1 of max 3 shows 33%.
			canvas.drawText(progress * 100 / max + "%", oval.centerX(), y, textPaint);
		}
	}
}
