/*
 * Horizontal tab strip built from child views found by subclass-supplied ids: each one found gets
 * a TabClickListener with its index, and setTabIndex asks the subclass to focus one and unfocus
 * the rest. When drawIndicator is set, setViewPager installs MTabBar$PageListener on the pager,
 * which records the scroll position and offset. onDraw then paints an indicator bar along the
 * bottom that slides between adjacent children. The pager's earlier listener is kept and still
 * receives each event.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.bralaren.framework.R;
import com.bralaren.framework.activity.ITabContext;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.widget.layoutview.MLinearLayout;
import com.bralaren.framework.widget.viewpager.ViewPager;

public abstract class MTabBar extends MLinearLayout<Void>
{
	protected Paint rectPaint;
	protected ITabContext listener = null;
	
	protected View[] childviewList;
	protected ViewPager viewPager;

	protected int currentPosition = 0;
	protected float currentPositionOffset = 0f;
	
	protected int indicatorHeight = 8;
	protected int indicatorColor = 0xff666666;
	protected int indicatorColorResId = 0;
	protected boolean drawIndicator;
	protected ViewPager.OnPageChangeListener delegatePageListener;
	protected final MTabBar$PageListener pageListener = new MTabBar$PageListener(this);
	
	public MTabBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Converts the default 8 dp to pixels before the attribute may override it.
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);

		TypedArray dta = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		// 指示器颜色
		indicatorColorResId = dta.getResourceId(1, indicatorColorResId);
		// A resolved color of 0 keeps the default 0xff666666.
		int color = ThemeHelper.getResourceColor(indicatorColorResId);
		if(color != 0)
		{
			indicatorColor = color;
		}
		drawIndicator = dta.getBoolean(0, drawIndicator);
		// Attribute index 5 gives the height in pixels, replacing the converted default when set.
		indicatorHeight = dta.getDimensionPixelSize(5, indicatorHeight);
		dta.recycle();
	}

	/**
	 * Skips attribute reading, so the indicator is off and its height stays 8 unconverted.
	 */
	public MTabBar(Context context)
	{
		super(context);
	}

	protected abstract void focusChildView(int index, View v);

	protected abstract int[] getChildViewResIDs();

	@Override
	protected void initializeLayout(Context context)
	{
		super.initializeLayout(context);
		// Layouts skip onDraw by default; this enables it so the indicator can be painted.
		setWillNotDraw(false);
	}

	@Override
	protected void onApplyData()
	{
	}

	@Override
	public void onApplyTheme(String theme)
	{
	}

	@Override
	protected void onBindListener()
	{
		int[] childviewResIDList = getChildViewResIDs();
		// With no ids, childviewList stays null and setTabIndex does nothing.
		if(childviewResIDList == null || childviewResIDList.length <= 0)
		{
			return;
		}

		childviewList = new View[childviewResIDList.length];
		for(int i = 0; i < childviewResIDList.length; i++)
		{
			View v = findViewById(childviewResIDList[i]);
			childviewList[i] = v;
			// An id that is not found leaves a null slot, which setTabIndex skips.
			if(v != null)
			{
				v.setOnClickListener(new TabClickListener(this, i));
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if(isInEditMode() || !drawIndicator || viewPager == null)
		{
			return;
		}

		int height = getHeight();

		if(rectPaint == null)
		{
			rectPaint = new Paint();
			rectPaint.setAntiAlias(true);
			rectPaint.setStyle(Paint.Style.FILL);
			// The color is captured once, when the paint is first created.
			rectPaint.setColor(indicatorColor);
		}

		// Uses this layout's child at the page index, so page positions must match child order.
		View currentTab = this.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();

		if(currentPositionOffset > 0f && currentPosition < getChildCount() - 1)
		{
			View nextTab = getChildAt(currentPosition + 1);
			float nextTabLeft = nextTab.getLeft();
			float nextTabRight = nextTab.getRight();

			// Example: current tab at 0..100, next at 100..200, offset 0.25 gives an indicator
			// from 25 to 125.
			lineLeft = lineLeft * (1 - currentPositionOffset) + currentPositionOffset * nextTabLeft;
			lineRight = lineRight * (1 - currentPositionOffset) + currentPositionOffset * nextTabRight;
		}

		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
	}

	@Override
	protected void onFindView()
	{
	}

	public void setListener(ITabContext listener)
	{
		this.listener = listener;
	}

	public void setTabIndex(int position)
	{
		if(childviewList == null)
		{
			return;
		}

		for(int i = 0; i < childviewList.length; i++)
		{
			if(childviewList[i] == null)
			{
				continue;
			}
			// A position outside the array unfocuses every tab.
			if(i == position)
			{
				focusChildView(i, childviewList[i]);
			}
			else
			{
				unfocusChildView(i, childviewList[i]);
			}
		}
	}
	
	public void setViewPager(ViewPager viewPager)
	{
		// Without the indicator the pager is neither stored nor listened to.
		if(!drawIndicator)
		{
			return;
		}

		this.viewPager = viewPager;
		if(viewPager.getAdapter() == null)
		{
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		// Keeps the pager's current listener as the delegate before replacing it.
		delegatePageListener = viewPager.getOnPageChangeListener();
		viewPager.setOnPageChangeListener(pageListener);
	}

	protected abstract void unfocusChildView(int index, View v);
}
