/*
 * Draws one month as a grid: a row of weekday titles, an optional separator line and six rows of
 * seven clickable cells, styled from the owning MCalendar. setContainer must come first, then
 * setDate, which builds the layout once through initialize and fills every cell through
 * fillContent. fillContent records each cell's Date in dates and sets its text and style on a
 * TextView it creates on first fill, covering closing days of the previous month, the month itself
 * and opening days of the next. refreshDate refills without changing year or month. Cells are
 * found by child position, so the order in which title, separator and grid are added matters.
 */
package com.bralaren.framework.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralaren.framework.widget.base.MLinearLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>日历主体内容</p>
 */
public class MCalendarItem extends MLinearLayout {
	
	/**
	 * Six rows of seven always suffice: the longest case, a 31-day month starting in column 6,
	 * needs 6 + 31 = 37 of the 42 cells.
	 */
	protected int ROWS_COUNT = 6;

	protected int COLS_COUNT = 7;

	/**
	 * Owning calendar, set by setContainer; nearly every method reads style values from it, so it
	 * must be set before initialize or fillContent.
	 */
	protected MCalendar mCalendar;
	
	protected boolean mInitialized;
	
	/**
	 * 当前移到到的日期，包含上下月
	 */
	protected Date[][] dates = new Date[ROWS_COUNT][COLS_COUNT];
	
	/**
	 * Full year and month from 1 to 12, as passed to setDate; fillContent converts them to Date's
	 * counting.
	 */
	protected int mYear;

	protected int mMonth;

	protected ICalendar.OnCalendarClickListener onCalendarClickListener;

	public MCalendarItem(Context context) {
		super(context);
	}
	
	/**
	 * The grid's vertical layout has weight 7 against the title's 0.9, so it takes 7 / 7.9 of the
	 * height the separator leaves; each row has weight 1 and each cell equal width. Cells start
	 * empty and get their TextView in fillContent.
	 */
	protected void createContent() {
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0,
				7f));
		addView(linearLayout);
		
		for (int row = 0; row < ROWS_COUNT; row++) {
			LinearLayout itemLayout = new LinearLayout(getContext());
			itemLayout.setOrientation(LinearLayout.HORIZONTAL);
			itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0,
					1f));
			linearLayout.addView(itemLayout);
			
			for (int col = 0; col < COLS_COUNT; col++) {
				RelativeLayout relativeLayout = new RelativeLayout(getContext());
				relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				itemLayout.addView(relativeLayout);

				// Each cell gets its own DateClickListener bound to this item.
				relativeLayout.setOnClickListener(new DateClickListener(MCalendarItem.this));
			}
		}
	}
	
	protected void createSeparator() {
		// getDateView and getDateTextView check the same flag to decide whether to skip this
		// child.
		if (mCalendar.isSeparatorShow()) {
			View view = new View(getContext());
			view.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					mCalendar.getSeparatorHeight()));
			view.setBackgroundColor(mCalendar.getSeparatorColor());
			addView(view);
		}
	}

	protected void createTitle() {
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0, 0.9f));
		addView(linearLayout);

		for (int col = 0; col < COLS_COUNT; col++) {
			TextView textView = new TextView(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.FILL_PARENT, 1);
			layoutParams.gravity = Gravity.CENTER;
			textView.setLayoutParams(layoutParams);
			textView.setGravity(Gravity.CENTER);
			// titleTexts needs at least COLS_COUNT entries, or this throws.
			textView.setText(mCalendar.getTitleTexts()[col]);
			textView.setTextSize(mCalendar.getTitleFontSize());

			int titleColor = mCalendar.getTitleColor();
			// A weekend title color of 0 turns the special color off; otherwise the first and last
			// columns use it.
			if (mCalendar.getWeekendTitleColor() != 0
					&& (col == 0 || col == COLS_COUNT - 1)) {
				titleColor = mCalendar.getWeekendTitleColor();
			}

			textView.setTextColor(titleColor);

			linearLayout.addView(textView);
		}
	}

	/**
	 * 填充表格内容
	 */
	@SuppressWarnings("deprecation")
	protected void fillContent() {
		try {
			// Date takes years since 1900 and months from 0; getDay then gives the weekday of the
			// 1st, 0 meaning Sunday, which is column 0.
			Date date = new Date(mYear - 1900, mMonth - 1, 1);

			int weekNumber = date.getDay();
			// getDateNum takes the same 1900-based year and 0-based month that Date returns.
			int dateNumber = getDateNum(date.getYear(), date.getMonth());
			// day counts this month's days placed so far; j counts next-month days used to pad the
			// end of the grid.
			int day = 1;
			int j = 1;

			for (int row = 0; row < ROWS_COUNT; row++) {
				for (int col = 0; col < COLS_COUNT; col++) {
					// Entered once, at the first cell, only when the month does not start in
					// column 0; it fills columns 0 to weekNumber - 1 in one pass.
					if (row == 0 && col == 0 && weekNumber != 0) {
						// 填充第一行第一个格子，日历第一行的格子有可能包含上月结束日期
						int year, month;
						// January rolls back to December of the previous year.
						if (date.getMonth() == 0) {
							year = date.getYear() - 1;
							month = 11;
						} else {
							year = date.getYear();
							month = date.getMonth() - 1;
						}
						int lastMaxDate = getDateNum(year, month);// 上个月最大日期
						// A month starting on Wednesday has weekNumber 3; if the previous month
						// has 30 days, firstDay is 30 - 3 + 1 = 28 and columns 0 to 2 get 28, 29
						// and 30.
						int firstDay = lastMaxDate - weekNumber + 1;
						for (int l = 0; l < weekNumber; l++) {
							dates[0][l] = new Date(year, month, firstDay + l);
							
							RelativeLayout relativeLayout= getDateView(0, l);
							TextView textView;
							relativeLayout.setGravity(Gravity.CENTER);
							// Reuses the TextView from an earlier fill; only the first fill
							// creates it.
							if (relativeLayout.getChildCount()>0){
								textView = (TextView) relativeLayout.getChildAt(0);
							}else{
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT,
										LinearLayout.LayoutParams.FILL_PARENT);
								textView = new TextView(getContext());
								textView.setTextSize(mCalendar.getContentFontSize());
								textView.setLayoutParams(layoutParams);
								textView.setGravity(Gravity.CENTER);
								relativeLayout.addView(textView);
							}
							// When hidden, the cell still keeps its Date in dates and its style,
							// but shows no text.
							if (mCalendar.isLastMonthShow()) {
								textView.setText(Integer.toString(firstDay + l));
							} else {
								textView.setText(null);
							}
							
							// 判断是否是需要标记的日期
							if (isFlagDay(dates[0][l])){
								textView.setBackgroundResource(mCalendar
										.getFlagDayBgResId());
								textView.setTextColor(mCalendar
										.getFlagDayFgColor());
								if (mCalendar.getFlagDayFontBold()){
									textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
								}else{
									textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
								}
								
							}else{
								// 不同步清理背景、和设置字体
								textView.setBackgroundColor(Color.TRANSPARENT);
								textView.setTextColor(mCalendar
										.getLastMonthColor());
								textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
							}
						}
						// Skips the columns just filled: the loop's increment then moves col to
						// weekNumber, the cell of the 1st.
						col = weekNumber - 1;
					} else {
						RelativeLayout relativeLayout = getDateView(row, col);
						TextView textView;
						relativeLayout.setGravity(Gravity.CENTER);
						if (relativeLayout.getChildCount()>0){
							textView = (TextView) relativeLayout.getChildAt(0);
						}else{
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT,
									LinearLayout.LayoutParams.FILL_PARENT);
							textView = new TextView(getContext());
							textView.setLayoutParams(layoutParams);
							textView.setGravity(Gravity.CENTER);
							relativeLayout.addView(textView);
						}
						textView.setTextSize(mCalendar.getContentFontSize());
						// Cells up to the month's last day show this month; every later cell shows
						// the next month from 1 onward.
						if (day <= dateNumber) {
							dates[row][col] = new Date(date.getYear(), date
									.getMonth(), day);

							textView.setText(Integer.toString(day));
							// The today cell gets the selected style and is not checked against
							// the flags, so a flagged today still looks selected.
							if (mCalendar.getToday().getDate() == day
									&& mCalendar.getToday().getMonth() == date
											.getMonth()
									&& mCalendar.getToday().getYear() == date
											.getYear()
							) {
								// A nonzero background resource takes precedence over the
								// background color.
								if (mCalendar.getSelectDayBgResId() != 0){
									textView.setBackgroundResource(mCalendar.getSelectDayBgResId());
								}else{
									// 选择日期单元格处理
									textView.setBackgroundColor(mCalendar
											.getSelectDayBgColor());
								}
								textView.setTextColor(mCalendar
										.getSelectDayFgColor());
								textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
							} else {

								int contentColor = mCalendar.getContentColor();
								// A weekend color of 0 leaves columns 0 and 6 in the normal
								// content color; this applies only to days of the shown month.
								if (mCalendar.getWeekendColor() != 0
										&& (col == 0 || col == COLS_COUNT - 1)) {
									// 修改字体颜色为周末颜色
									contentColor = mCalendar.getWeekendColor();
								}
								
								// 判断是否是需要标记的日期
								if (isFlagDay(dates[row][col])){
									textView.setBackgroundResource(mCalendar
											.getFlagDayBgResId());
									textView.setTextColor(mCalendar
											.getFlagDayFgColor());
									if (mCalendar.getFlagDayFontBold()){
										textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
									}else{
										textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
									}
									
								}else{
									// 不同步清理背景、和设置字体
									textView.setBackgroundColor(Color.TRANSPARENT);
									textView.setTextColor(contentColor);
									textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
								}
							}

							day++;
						} else {
							Date date2;
							// December rolls into January of the next year.
							if (date.getMonth() == 11) {
								// 日期到了12月，设置好12月日期，再++直接变为了13，所以要处理
								date2 = new Date(date.getYear() + 1, 0, j);
							} else {
								date2 = new Date(date.getYear(),
										date.getMonth() + 1, j);
							}
							// Next-month cells still record their real Date, so flags match them
							// even when their text is hidden.
							dates[row][col] = date2;
							
							if (mCalendar.isLastMonthShow()) {
								textView.setText(Integer.toString(j));
							} else {
								textView.setText(null);
							}

							// 判断是否是需要标记的日期
							if (isFlagDay(dates[row][col])){
								textView.setBackgroundResource(mCalendar
										.getFlagDayBgResId());
								textView.setTextColor(mCalendar
										.getFlagDayFgColor());
								if (mCalendar.getFlagDayFontBold()){
									textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
								}else{
									textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
								}
								
							}else{
								// 不同步清理背景、和设置字体
								textView.setBackgroundColor(Color.TRANSPARENT);
								textView.setTextColor(mCalendar
										.getLastMonthColor());
								textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
							}
							j++;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure is printed and ends the fill, leaving later cells as they were.
			e.printStackTrace();
		}
	}

	/**
	 * 得到某年某月的天数
	 */
	protected int getDateNum(int year, int month) {
		// Year is counted from 1900 and month from 0, as in Date; after clear, setting only year
		// and month makes getActualMaximum return that month's length, 29 for February of a leap
		// year.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year + 1900);// 那年
		calendar.set(Calendar.MONTH, month);// 那月,西方月份为0-11
		// 获得这个月的最大日期(就是一个月有多少天)
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Same lookup as getDateView, but returns the cell's TextView, or null before the first fill
	 * has created it.
	 */
	protected TextView getDateTextView(int row, int col) {
		int index = 0;
		
		if (mCalendar.isSeparatorShow()) {
			index++;
		}
		
		index++;// title
		
		// Children are title, then separator if shown, then grid, so the grid sits at index 1 or
		// 2.
		LinearLayout rowLayout = (LinearLayout)getChildAt(index);
		LinearLayout colLayout = (LinearLayout)rowLayout.getChildAt(row);
		RelativeLayout relativeLayout = (RelativeLayout)colLayout.getChildAt(col);
		if (relativeLayout != null && relativeLayout.getChildCount()>0){
			return (TextView) relativeLayout.getChildAt(0);
		}else{
			return null;
		}
	}
	
	protected RelativeLayout getDateView(int row, int col) {
		int index = 0;

		if (mCalendar.isSeparatorShow()) {
			index++;
		}

		index++;// title
		
		LinearLayout rowLayout = (LinearLayout)getChildAt(index);
		LinearLayout colLayout = (LinearLayout)rowLayout.getChildAt(row);
		return (RelativeLayout)colLayout.getChildAt(col);
	}

	public int getMonth() {
		return mMonth;
	}

	public int getYear() {
		return mYear;
	}

	/**
	 * Needs mCalendar set; runs once, so padding, titles and separator keep the calendar's values
	 * from this moment.
	 */
	public void initialize() {
		if (!mInitialized) {
			mInitialized = true;
			int borderPadding = mCalendar.getBorderPadding();
			setPadding(borderPadding, borderPadding, borderPadding,
					borderPadding);

			createTitle();
			createSeparator();
			createContent();
		}
	}
	
	@Override
	protected void initializeView(Context context) {
		super.initializeView(context);
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/**
	 * 检测日期是否要被标记
	 */
	protected boolean isFlagDay(Date date){
		// Scans the list comparing only year, month and day of month, so time of day is ignored; a
		// null list or null entries never match.
		boolean result = false;
		
		if (mCalendar.getDayFlags() != null){
			for (int i=0; i< mCalendar.getDayFlags().size();i++){
				Date flagDate = mCalendar.getDayFlags().get(i);
				if (flagDate != null
						&& flagDate.getYear() == date.getYear()
						&& flagDate.getMonth() == date.getMonth()
						&& flagDate.getDate() == date.getDate()){
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Refills the current year and month to pick up new flags or a new today; needs an earlier
	 * setDate, since it does not build the layout.
	 */
	public void refreshDate(){
		fillContent();
	}
	
	public void setContainer(MCalendar calendar) {
		mCalendar = calendar;
	}

	/**
	 * Builds the layout on first use, then stores year and month and fills the grid.
	 */
	public void setDate(int year, int month) {
		initialize();

		mYear = year;
		mMonth = month;
		fillContent();
	}
	
	public void setOnCalendarClickListener(ICalendar.OnCalendarClickListener listener){
		onCalendarClickListener = listener;
	}
	
}
