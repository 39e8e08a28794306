/*
 * Hosts a ViewPager of month pages from YEAR_FROM through YEAR_TO and holds the styling, date
 * flags, highlighted day and listeners that each MCalendarItem page reads while it draws. Nothing
 * is built until initialize runs: it creates the view cache, the pager, its adapter and page
 * listener, and moves to the requested month. Page index and month convert both ways as index =
 * (year - 1970) * 12 + month - 1. Setting flags or today refills every page view already created,
 * while the other setters only store their value.
 */
package com.bralaren.framework.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bralaren.framework.utils.UnitUtils;
import com.bralaren.framework.widget.base.MRelativeLayout;
import com.bralaren.framework.widget.viewpager.ViewPager;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>日历控件</p>
 */
public class MCalendar extends MRelativeLayout {
	
	/**
	 * Page index 0 is January of this year.
	 */
	protected static final int YEAR_FROM = 1970;

	/**
	 * Last year that has pages; static, so it is shared by every MCalendar and overwritten by each
	 * one's initializeView.
	 */
	protected static int YEAR_TO = 2050;

	/**
	 * Lets initialize build the pager once; later calls do nothing, even when given another year
	 * and month.
	 */
	protected boolean mInitialized;
	
	protected boolean mSetTodayOnClicked;
	
	/**
	 * 同时显示年月数
	 */
	protected int mViewCount = 3;
	
	/**
	 * The day in this month that fillContent draws with the selected-day style; compared by year,
	 * month and day of month only.
	 */
	protected Date today = new Date();

	/**
	 * Applied as padding on all four sides of each page when that page is first built.
	 */
	protected int borderPadding;
	
	protected int titleColor = Color.BLACK;
	
	/**
	 * 日历标题文字大小
	 */
	protected int titleFontSize;

	/**
	 * 日历标题分别是 日一二三四五六
	 */
	protected String[] titleTexts = new String[] { "日", "一", "二", "三", "四",
			"五", "六" };

	/**
	 * 日历标题下面是否显示横线
	 */
	protected boolean separatorShow = true;
	
	/**
	 * 日历标题下面横线颜色
	 */
	protected int separatorColor = Color.GRAY;
	
	/**
	 * 日历标题下面横线高度
	 */
	protected int separatorHeight = 1;
	
	/**
	 * 日历内容字体颜色
	 */
	protected int contentColor = Color.BLACK;
	
	/**
	 * 日历内容字体大小
	 */
	protected int contentFontSize;

	/**
	 * 是否显示上月结束处和下月开始处日期
	 */
	protected boolean lastMonthShow = true;
	
	/**
	 * 上月下月日期颜色
	 */
	protected int lastMonthColor = Color.GRAY;
	
	/**
	 * 周末标题颜色
	 */
	protected int weekendTitleColor = 0xFF00FF00;// 默认周末列标题颜色
	
	/**
	 * 周末日期颜色
	 */
	protected int weekendColor = 0xFF00FF00;// 默认周末列颜色

	/**
	 * 选中日期背景颜色
	 */
	protected int selectDayBgColor = 0xFF0000FF;// 默认选日期的单元格背景颜色
	
	/**
	 * 选中日期背景资源
	 */
	protected int selectDayBgResId = 0;

	/**
	 * 选中日期的字体颜色
	 */
	protected int selectDayFgColor = 0xFFFFFFFF;
	
	/**
	 * 需要标记的日期背景资源
	 */
	protected int flagDayBgResId = 0;
	
	/**
	 * 需要标记的日期字体颜色
	 */
	protected int flagDayFgColor = 0xFF00FF00;
	
	protected boolean flagDayFontBold = true;
	
	/**
	 * Page view cache sized from mViewCount in initialize and filled lazily by the adapter; a null
	 * slot is a view not yet created.
	 */
	protected MCalendarItem[] mViews;
	
	protected ViewPager mViewPager;
	
	/**
	 * Dates to mark; isFlagDay matches them by year, month and day of month and skips null
	 * entries.
	 */
	protected ArrayList<Date> mDayFlags;
	
	/**
	 * 日历点击日期回调监听器
	 */
	protected ICalendar.OnCalendarClickListener onCalendarClickListener;
	/**
	 * Receives the year and month of each newly selected page; may be null.
	 */
	protected ICalendar.OnCalendarDateChangedListener onCalendarDateChangedListener;
	/**
	 * Given to each page view the adapter creates.
	 */
	protected ICalendar.OnCalendarClickListener mCalendarClickListener = new CalendarClickListener(this);

	public MCalendar(Context context) {
		super(context);
	}

	public MCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public int getBorderPadding() {
		return borderPadding;
	}
	
	public int getContentColor() {
		return contentColor;
	}
	
	public int getContentFontSize() {
		return contentFontSize;
	}
	
	/**
	 * Needs initialize first, since mViewPager is created there; index 14 gives 14 % 12 + 1 = 3.
	 */
	public int getCurrentMonth(){
		return mViewPager.getCurrentItem() % 12 + 1;
	}
	
	/**
	 * Index 14 gives 14 / 12 + 1970 = 1971; also needs initialize first.
	 */
	public int getCurrentYear(){
		return mViewPager.getCurrentItem() / 12 + YEAR_FROM;
	}

	public ArrayList<Date> getDayFlags() {
		return mDayFlags;
	}
	
	public int getFlagDayBgResId() {
		return flagDayBgResId;
	}
	
	public int getFlagDayFgColor() {
		return flagDayFgColor;
	}
	
	public boolean getFlagDayFontBold () {
		return flagDayFontBold;
	}
	
	public int getLastMonthColor() {
		return lastMonthColor;
	}

	public int getSelectDayBgColor() {
		return selectDayBgColor;
	}
	
	public int getSelectDayBgResId() {
		return selectDayBgResId;
	}

	public int getSelectDayFgColor() {
		return selectDayFgColor;
	}
	
	public int getSeparatorColor() {
		return separatorColor;
	}
	
	public int getSeparatorHeight() {
		return separatorHeight;
	}	
	
	public int getTitleColor() {
		return titleColor;
	}
	
	public int getTitleFontSize() {
		return titleFontSize;
	}
	
	public String[] getTitleTexts() {
		return titleTexts;
	}
	
	public Date getToday() {
		return today;
	}
	
	/**
	 * One page per month of each year inclusive: with YEAR_TO at 2050 that is 12 * 81 = 972 pages,
	 * indices 0 to 971.
	 */
	protected int getViewPagerCount() {
		return 12 * (YEAR_TO - YEAR_FROM + 1);
	}
	
	public int getWeekendColor() {
		return weekendColor;
	}
	
	public int getWeekendTitleColor() {
		return weekendTitleColor;
	}
	
	/**
	 * Moves one page forward, staying on the last page when already there.
	 */
	public void gotoNextMonth(){
		int index = mViewPager.getCurrentItem() + 1;
		if (index > getViewPagerCount() - 1) {
			index = getViewPagerCount() - 1;
		}
		mViewPager.setCurrentItem(index);
	}
	
	/**
	 * Moves one page back, staying on page 0 when already there.
	 */
	public void gotoPrevMonth(){
		int index = mViewPager.getCurrentItem() - 1;
		if (index < 0) {
			index = 0;
		}
		mViewPager.setCurrentItem(index);
	}
	
	/**
	 * 设置当前日期为今天
	 */
	public void initialize() {
		// Date.getYear counts from 1900 and getMonth from 0, hence the added 1900 and 1.
		initialize(new Date().getYear() + 1900, new Date().getMonth() + 1);
	}

	/**
	 * 设置当前日期
	 */
	public void initialize(int year, int month) {
		if (!mInitialized) {
			mInitialized = true;
			
			// The cache length is taken from mViewCount here, so mViewCount has to be set before
			// this first call.
			mViews = new MCalendarItem[mViewCount];
			
			mViewPager = new ViewPager(getContext());
			addView(mViewPager, new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mViewPager.setAdapter(new MCalendar$TabPagerAdapter(this));
			mViewPager.setOnPageChangeListener(new MCalendar$TabPageChangeListener(this));

			// March 1971 gives (1971 - 1970) * 12 + 3 - 1 = 14.
			mViewPager.setCurrentItem((year - YEAR_FROM) * 12 + month - 1);
		}
	}
	
	@Override
	protected void initializeView(Context context) {
		super.initializeView(context);
		// Sets the last paged year to thirty years after the current one, which also changes the
		// page count getViewPagerCount reports.
		YEAR_TO = new Date().getYear() + 1900 +30;
		
		// Default padding and font sizes are converted from density-independent units to pixels
		// for this context.
		borderPadding = UnitUtils.dip2pix(getContext(), 10);
		titleFontSize = UnitUtils.dip2pix(getContext(), 18);
		contentFontSize = UnitUtils.dip2pix(getContext(), 18);
	}

	public boolean isLastMonthShow() {
		return lastMonthShow;
	}
	
	public boolean isSeparatorShow() {
		return separatorShow;
	}

	public void setBorderPadding(int borderPadding) {
		this.borderPadding = borderPadding;
	}
	
	public void setContentColor(int contentColor) {
		this.contentColor = contentColor;
	}
	
	public void setContentFontSize(int contentFontSize) {
		this.contentFontSize = contentFontSize;
	}
	
	/**
	 * Stores the list by reference and refills each page already created so marks show at once;
	 * before initialize mViews is null and nothing is redrawn.
	 */
	public void setDayFlags(ArrayList<Date> flags){
		mDayFlags = flags;
		if(mViews!=null){
			for(int i=0;i<mViews.length;i++){
				if(mViews[i]!=null){
					mViews[i].refreshDate();
				}
			}
		}
	}

	public void setFlagDayBgResId(int flagDayBgResId) {
		this.flagDayBgResId = flagDayBgResId;
	}
	
	public void setFlagDayFgColor(int flagDayFgColor) {
		this.flagDayFgColor = flagDayFgColor;
	}
	
	public void setFlagDayFontBold(boolean flagDayFontBold) {
		this.flagDayFontBold = flagDayFontBold;
	}
	
	public void setLastMonthColor(int lastMonthColor) {
		this.lastMonthColor = lastMonthColor;
	}

	public void setLastMonthShow(boolean lastMonthShow) {
		this.lastMonthShow = lastMonthShow;
	}
	
	public void setOnCalendarClickListener(ICalendar.OnCalendarClickListener listener){
		this.onCalendarClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(ICalendar.OnCalendarDateChangedListener listener) {
		this.onCalendarDateChangedListener = listener;
	}
	
	public void setSelectDayBgColor(int selectDayBgColor) {
		this.selectDayBgColor = selectDayBgColor;
	}
	
	public void setSelectDayBgResId(int selectDayBgResId) {
		this.selectDayBgResId = selectDayBgResId;
	}

	public void setSelectDayFgColor(int selectDayFgColor) {
		this.selectDayFgColor = selectDayFgColor;
	}
	
	public void setSeparatorColor(int separatorColor) {
		this.separatorColor = separatorColor;
	}
	
	public void setSeparatorHeight(int separatorHeight) {
		this.separatorHeight = separatorHeight;
	}	
	
	public void setSeparatorShow(boolean separatorShow) {
		this.separatorShow = separatorShow;
	}
	
	public void setSetTodayOnClicked(boolean setTodayOnClicked) {
		this.mSetTodayOnClicked = setTodayOnClicked;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
	
	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}
	
	/**
	 * Needs at least seven entries, one per column starting with column 0; pages already built
	 * keep their titles.
	 */
	public void setTitleTexts(String[] titleTexts) {
		this.titleTexts = titleTexts;
	}
	
	/**
	 * Refills created pages the same way as setDayFlags, so the highlighted day moves on each of
	 * them.
	 */
	public void setToday(Date date){
		today = date;
		if(mViews!=null){
			for(int i=0;i<mViews.length;i++){
				if(mViews[i]!=null){
					mViews[i].refreshDate();
				}
			}
		}
	}
	
	public void setWeekendColor(int weekendColor) {
		this.weekendColor = weekendColor;
	}
	
	public void setWeekendTitleColor(int weekendTitleColor) {
		this.weekendTitleColor = weekendTitleColor;
	}
	
}
