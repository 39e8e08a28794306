/*
 * Draws a pie chart: one wedge per entry, sized by its share of the summed values, inside a ring,
 * with optional titles joined to their wedges by horizontal leader lines. The constructor reads
 * styled attributes, onMeasure picks a size, and onDraw fits the radius to the view before drawing
 * the ring and then the wedges and titles. The centre point and the fitted radius are stored in
 * fields during onDraw and are read by the drawing helpers, so those helpers depend on onDraw
 * having set them first. Entries come from setDatas as ChartEntry objects.
 */
package com.bralaren.framework.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.bralaren.framework.R;
import com.bralaren.framework.utils.StringUtils;
import com.bralaren.framework.utils.UnitUtils;
import com.bralaren.framework.widget.base.MView;

import java.util.List;

/**
 * Its radius is kept in radiusWidth; a value of zero or less means it is fitted to the view at
 * draw time.
 */
public class PieChart extends MView {
	/** 标题与标题线之间的间距(dip) */
	protected static final int TITLE_LINE_MARGIN = 2;
	/** 饼形的圆心 */
	protected Point centre;
	/** 数据 */
	protected List<ChartEntry> chartData;
	/** 饼形外边缘环颜色 */
	protected int roundColor;
	/** 饼形外边缘环宽度 */
	protected float roundWidth;
	/** 饼形的半径 */
	protected float radiusWidth;
	/** 饼形标题字体大小 */
	protected float titleSize;
	/** 饼形标题是否显示 */
	protected boolean titleIsDisplayable;

	public PieChart(Context context) {
		this(context, null);
	}

	public PieChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 自定义属性
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.PieChart);

		roundColor = a.getColor(R.styleable.PieChart_ppcRoundColor,
				Color.parseColor("#F0F8FF"));
		roundWidth = a.getDimension(R.styleable.PieChart_ppcRoundWidth, 2);
		// MeasureSpec.UNSPECIFIED is 0, so without the attribute the radius starts unset and
		// onDraw fits it to the view.
		radiusWidth = a.getDimension(R.styleable.PieChart_ppcRadiusWidth,
				MeasureSpec.UNSPECIFIED);
		titleSize = a.getDimension(R.styleable.PieChart_ppcTitleSize, 22);
		titleIsDisplayable = a.getBoolean(
				R.styleable.PieChart_ppcTitleIsDisplayable, true);

		a.recycle();
	}

	/**
	 * 绘制饼形外边缘环
	 * 
	 * @param canvas
	 */
	protected void drawCircle(Canvas canvas) {
		// The stroke is centred on radiusWidth + roundWidth / 2, so the ring covers radiusWidth to
		// radiusWidth + roundWidth and lies just outside the wedges.
		Paint circlePaint = new Paint();
		circlePaint.setColor(roundColor);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(roundWidth);
		circlePaint.setAntiAlias(true);
		canvas.drawCircle(centre.x, centre.y, radiusWidth + roundWidth / 2,
				circlePaint);
	}

	/**
	 * 绘制饼形以及标题
	 * 
	 * @param canvas
	 */
	protected void drawPicData(Canvas canvas) {
		if (chartData != null) {
			float dataSum = 0;
			for (int i = 0; i < chartData.size(); i++)
				dataSum += chartData.get(i).getValue();
			// drawArc measures degrees clockwise from three o'clock, so -90 starts the first wedge
			// at twelve o'clock.
			int angle = -90;
			int rad = 0;
			ChartEntry data;
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);

			Paint roundPaint = new Paint();
			roundPaint.setStyle(Paint.Style.STROKE);
			roundPaint.setColor(roundColor);
			roundPaint.setStrokeWidth(1);
			roundPaint.setAntiAlias(true);

			// 绘制饼形
			for (int i = 0; i < chartData.size(); i++) {
				data = chartData.get(i);
				paint.setColor(data.getColor());
				RectF oval = new RectF(centre.x - radiusWidth, centre.y
						- radiusWidth, centre.x + radiusWidth, centre.y
						+ radiusWidth);
				// Each sweep is rounded to whole degrees; for values 1 and 2 (sum 3) the sweeps
				// are 120 and 240. If every value is zero the ratio is NaN, which Math.round turns
				// into 0, so no wedge shows.
				rad = Math.round((data.getValue() / dataSum * 360));
				canvas.drawArc(oval, angle, rad, true, paint);
				// 绘制边线
				canvas.drawArc(oval, angle, rad, true, roundPaint);
				angle += rad;
			}

			if (titleIsDisplayable) {
				// 绘制标题
				angle = 0;
				TextPaint titlePaint = new TextPaint();
				titlePaint.setTextSize(titleSize);
				// The leader line starts at 80% of the radius, inside its wedge.
				double tRadiusWidth = radiusWidth * 0.8;
				Paint linePaint = new Paint();
				linePaint.setStyle(Paint.Style.STROKE);
				linePaint.setStrokeWidth(UnitUtils.dip2pix(getContext(), 1));
				linePaint.setAntiAlias(true);
				for (int i = 0; i < chartData.size(); i++) {
					data = chartData.get(i);
					rad = Math.round((data.getValue() / dataSum * 360));
					double x = tRadiusWidth
							* Math.sin(2 * Math.PI * (rad / 2 + angle) / 360);
					double y = tRadiusWidth
							* Math.cos(2 * Math.PI * (rad / 2 + angle) / 360);
					Point linePoint = new Point((int) (centre.x + x),
							(int) (centre.y - y));
					Point lineStartPoint = new Point(linePoint.x, linePoint.y);
					// The line runs horizontally to 3dip outside the pie on the side of x; when x
					// is exactly 0 it goes to the left.
					Point lineEndPoint = new Point(
							(int) (centre.x + (x > 0 ? 1 : -1)
									* (radiusWidth + UnitUtils.dip2pix(
											getContext(),
											3))),
							lineStartPoint.y);
					linePaint.setColor(data.getTitleColor());
					canvas.drawLine(lineStartPoint.x, lineStartPoint.y,
							lineEndPoint.x, lineEndPoint.y, linePaint);
					Rect rect = new Rect();
					int margin = UnitUtils.dip2pix(getContext(),
							TITLE_LINE_MARGIN);
					titlePaint.setColor(data.getTitleColor());
					titlePaint.getTextBounds(data.getTitle(), 0, data
							.getTitle().length(), rect);
					// Right-side text starts just after the line end; left-side text ends just
					// before it. Adding half the text height to the baseline centres the text on
					// the line roughly.
					Point textPoint = new Point(
							x > 0 ? lineEndPoint.x + margin
									: lineEndPoint.x - rect.width() - margin,
							lineEndPoint.y + rect.height() / 2);
					canvas.drawText(data.getTitle(), textPoint.x, textPoint.y,
							titlePaint);
					angle += rad;
				}
			}
		}
	}

	/**
	 * 获得最大的标题宽度
	 * 
	 * @return 最大的标题宽度
	 */
	protected int getMaxTitleWidth() {
		// Returns 0 when titles are hidden, when there is no data, or when every title is empty.
		// Otherwise it returns the widest title plus a margin on each side. The result is the
		// space kept beside the pie.
		int retValue = 0;

		if (titleIsDisplayable && chartData != null) {
			Rect rect = new Rect();
			TextPaint titlePaint = new TextPaint();
			titlePaint.setTextSize(titleSize);
			int maxWidth = 0;
			for (ChartEntry data : chartData) {
				titlePaint.getTextBounds(data.getTitle(), 0, data.getTitle()
						.length(), rect);
				if (rect.width() > maxWidth)
					maxWidth = rect.width();
			}

			if (maxWidth > 0)
				maxWidth += UnitUtils.dip2pix(getContext(), TITLE_LINE_MARGIN) * 2;

			retValue = maxWidth;
		}

		return retValue;
	}

	/**
	 * 获取饼形的半径
	 */
	public float getRadiusWidth() {
		return radiusWidth;
	}

	/**
	 * 获取饼形外边缘环的颜色
	 */
	public int getRoundColor() {
		return roundColor;
	}

	/**
	 * 获取饼形外边缘环的宽度。
	 * 
	 * @return 饼形外边缘环的宽度。
	 */
	public float getRoundWidth() {
		return roundWidth;
	}

	/**
	 * 获得饼形标题是否显示
	 */
	public boolean getTitleIsDisplayable() {
		return titleIsDisplayable;
	}

	/**
	 * 获取标题字体大小。
	 * 
	 * @return 标题字体大小。
	 */
	public float getTitleSize() {
		return titleSize;
	}

	/**
	 * 根据 XML 布局文件 中的 layout_height 属性及其设置的大小，
	 * <br/><small>
	 * {@code wrap_content}: 自适应大小,
	 * <br/>
	 * {@code fill_parent}: 填充父容器,
	 * <br/>
	 * {@code具体大小}: 如 50dip
	 * <br/>
	 * </small>
	 * 及当前上下文计算出当前视图的合适高度。
	 * 
	 * @param measureSpec
	 *            来自父布局的详细信息，如图形将传递到此方法的高度测量规格（例如MATCH_PARENT
	 *            ，WRAP_CONTENT，或具体高度）。
	 * @return 返回适合的高度。
	 */
	protected int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// AT_MOST and EXACTLY both take the parent's size as given. Only UNSPECIFIED falls through
		// to a size of its own.
		if (specMode == MeasureSpec.AT_MOST
				|| specMode == MeasureSpec.EXACTLY) {
			return specSize;
		}
		if (radiusWidth > 0)
			specSize = (int) (radiusWidth * 2 + roundWidth * 2);
		else {
			specSize = UnitUtils.dip2pix(getContext(), 120);
		}

		return specSize;
	}

	/**
	 * 根据 XML 布局文件 中的 layout_width 属性及其设置的大小，
	 * <br/><small>
	 * {@code wrap_content}: 自适应大小,
	 * <br/>
	 * {@code fill_parent}: 填充父容器,
	 * <br/>
	 * {@code具体大小}: 如 50dip
	 * <br/>
	 * </small>
	 * 及当前上下文计算出当前视图的合适宽度。
	 * 
	 * @param measureSpec
	 *            来自父布局的详细信息，如图形将传递到此方法的宽度测量规格（例如MATCH_PARENT ，
	 *            WRAP_CONTENT，或具体宽度）。
	 * @return 返回适合的宽度。
	 */
	protected int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.AT_MOST
				|| specMode == MeasureSpec.EXACTLY) {
			return specSize;
		}
		if (radiusWidth > 0)
			specSize = (int) (radiusWidth * 2 + roundWidth * 2 + getMaxTitleWidth() * 2);
		else {
			// The fallback width is larger when titles are shown, to leave room for them.
			if (titleIsDisplayable)
				specSize = UnitUtils.dip2pix(getContext(), 200);
			else
				specSize = UnitUtils.dip2pix(getContext(), 120);
		}

		return specSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 圆点的位置，主要是为了绘制中心位置
		centre = new Point(getWidth() / 2, getHeight() / 2);
		int tRadiusWidth = (int) (centre.x - getMaxTitleWidth() - roundWidth);
		int tRadiusHeight = (int) (centre.y - roundWidth);
		// The radius shrinks to fit and the result is stored back into the field, so later
		// measures and draws start from it. For a 300×200 view with titles 40 wide and a ring of
		// 2, the limits are 108 and 98. An unset radius of 0 stays at 0 through both mins, so the
		// fallback picks 98.
		radiusWidth = Math.min(radiusWidth, tRadiusWidth);
		radiusWidth = Math.min(radiusWidth, tRadiusHeight);
		if (radiusWidth <= 0) {
			radiusWidth = Math.min(tRadiusWidth, tRadiusHeight);
		}
		// 绘制外边缘环
		drawCircle(canvas);
		// 绘制饼形以及标题
		drawPicData(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parameters are reused to hold the final pixel sizes, not measure specs.
		heightMeasureSpec = measureHeight(heightMeasureSpec);
		widthMeasureSpec = measureWidth(widthMeasureSpec);

		this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置数据
	 * 
	 * @param chartData
	 *            饼形数据
	 */
	public void setDatas(List<ChartEntry> chartData) {
		this.chartData = chartData;

		// Requests a redraw so the new entries appear.
		this.invalidate();
	}

	/**
	 * 设置饼形的半径
	 * 
	 * @param radiusWidth
	 *            设置饼形的半径。
	 */
	public void setRadiusWidth(float radiusWidth) {
		// Unlike setDatas, this and the other setters do not call invalidate, so the change shows
		// on the next redraw. A value of zero or less lets onDraw fit the radius.
		this.radiusWidth = radiusWidth;
	}

	/**
	 * 设置饼形外边缘环的颜色
	 * 
	 * @param roundColor
	 *            饼形外边缘环的颜色。
	 */
	public void setRoundColor(int roundColor) {
		this.roundColor = roundColor;
	}

	/**
	 * 设置饼形外边缘环的宽度
	 * 
	 * @param roundWidth
	 *            饼形外边缘环的宽度。
	 */
	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	/**
	 * 设置饼形标题是否显示
	 * 
	 * @param titleIsDisplayable
	 *            饼形标题是否显示。
	 */
	public void setTitleIsDisplayable(boolean titleIsDisplayable) {
		this.titleIsDisplayable = titleIsDisplayable;
	}

	/**
	 * 设置字体大小
	 * 
	 * @param titleSize
	 *            字体大小
	 */
	public void setTitleSize(float titleSize) {
		this.titleSize = titleSize;
	}

	/**
	 * 饼形数据实体
	 * 
	 */
	public static class ChartEntry {
		/** 值 */
		protected float value;
		/** 颜色 */
		protected int color;
		/** 描述 */
		protected String desc;
		/** 标题 */
		protected String title;
		/** 标题颜色 */
		protected int titleColor;

		/**
		 * 初始化实体，标题为格式化后的值
		 * 
		 * @param value
		 *            值
		 * @param color
		 *            颜色
		 * @param desc
		 *            描述
		 */
		public ChartEntry(float value, int color, String desc) {
			// The title is the formatted value, and the title colour is the same as the wedge
			// colour.
			this(value, color, StringUtils.getDecimalFormatString(value), color,
					desc);
		}

		/**
		 * 初始化实体
		 * 
		 * @param value
		 *            值
		 * @param color
		 *            颜色
		 * @param title
		 *            标题
		 * @param desc
		 *            描述
		 */
		public ChartEntry(float value, int color, String title, String desc) {
			// The title colour is the same as the wedge colour.
			this(value, color, title, color, desc);
		}

		/**
		 * 初始化实体
		 * 
		 * @param value
		 *            值
		 * @param color
		 *            颜色
		 * @param title
		 *            标题
		 * @param titleColor
		 *            标题颜色
		 * @param desc
		 *            描述
		 */
		public ChartEntry(float value, int color, String title, int titleColor,
				String desc) {
			this.value = value;
			this.color = color;
			this.title = title;
			this.titleColor = titleColor;
			this.desc = desc;
		}

		/**
		 * 获取颜色
		 */
		public int getColor() {
			return color;
		}

		/**
		 * 获取描述
		 */
		public String getDesc() {
			return desc;
		}

		/**
		 * 获取标题
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * 获取标题颜色
		 */
		public int getTitleColor() {
			return titleColor;
		}

		/**
		 * 获取值
		 */
		public float getValue() {
			return value;
		}
	}
}
