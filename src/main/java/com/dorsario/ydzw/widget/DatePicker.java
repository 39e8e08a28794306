/*
 * Date picker dialog with year, month and day wheels. The year wheel runs from 1900 to the current
 * year, the month wheel from 1 to 12, and updateDayWheel rebuilds the day wheel from the chosen
 * year and month. The wheels exist only after onCreate. setDate therefore stores its string, and
 * onCreate applies it later if the dialog had not been created yet. getDate reads the three wheel
 * values back as yyyy-MM-dd. dayWheel, date and actionCallback are package-private so the adapter
 * and button listeners in this package can use them.
 */
package com.dorsario.ydzw.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bralaren.framework.utils.CalendarUtils;
import com.bralaren.framework.widget.wheel.MWheelView;
import com.dorsario.ydzw.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期选择器
 */
public class DatePicker extends Dialog {

	private MWheelView yearWheel;

	private MWheelView monthWheel;

	MWheelView dayWheel;

	private Button okButton;

	private Button cancelButton;

	String date;
	
	IActionCallback actionCallback;

	/**
	 * 按所选年月更新日期滚轮
	 */
	final void updateDayWheel() {
		// The earlier day position is kept when the month changes; on the first build the adapter
		// is null and the day starts at position 0.
		int defaultPosition = 0;
		if (dayWheel.getAdapter() != null) {
			// 切换到新月份后day值还原为以前选择的值
			defaultPosition = dayWheel.getSelectedItemPosition();
		}
		
		int selectedYear = (Integer) (((NumericWheelAdapter) yearWheel.getAdapter()).getItem(yearWheel.getSelectedItemPosition()));
		int selectedMonth = (Integer) (((NumericWheelAdapter) monthWheel.getAdapter()).getItem(monthWheel.getSelectedItemPosition()));
		// The day range is 1 to the last day of the selected month, so the adapter count equals
		// that last day.
		NumericWheelAdapter adapter = new NumericWheelAdapter(this, getContext(), dayWheel, 1, CalendarUtils.getLastDayOfMonth(selectedYear, selectedMonth));
		dayWheel.setAdapter(adapter);

		// Clamps to the new month's end: if day 31 (position 30) is selected and the new month has
		// 30 days, the count is 30, so position 29, day 30, is selected.
		if (defaultPosition < adapter.getCount()) {
			dayWheel.setSelection(defaultPosition);
		} else {
			dayWheel.setSelection(adapter.getCount() - 1);
		}
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public DatePicker(Context context){
		super(context, R.style.MDialogStyle);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);
		// Android only allows requestWindowFeature before content is set, so this call has to come
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView;
		contentView = inflater.inflate(R.layout.widget_datepicker, null);
		setContentView(contentView);
	}

	/**
	 * 获取当前日期
	 * 
	 * @return 日期字符串
	 */
	public String getDate() {
		int selectedYear = (Integer) (((NumericWheelAdapter) yearWheel.getAdapter()).getItem(yearWheel.getSelectedItemPosition()));
		int selectedMonth = (Integer) (((NumericWheelAdapter) monthWheel.getAdapter()).getItem(monthWheel.getSelectedItemPosition()));
		int selectedDay = (Integer) (((NumericWheelAdapter) dayWheel.getAdapter()).getItem(dayWheel.getSelectedItemPosition()));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// The deprecated Date constructor takes years since 1900 and a 0-based month, hence the
		// two offsets.
		Date date = new Date(selectedYear - 1900, selectedMonth - 1, selectedDay);
		return format.format(date);
	}

	/**
	 * 绑定控件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		yearWheel = (MWheelView) findViewById(R.id.yearWheel);
		monthWheel = (MWheelView) findViewById(R.id.monthWheel);
		dayWheel = (MWheelView) findViewById(R.id.dayWheel);

		okButton = (Button) findViewById(R.id.okButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);

		Date nowDate = new Date();
		// Position 0 is 1900, so a year's position is year minus 1900, the same mapping setDate
		// and reset use.
		yearWheel.setAdapter(new NumericWheelAdapter(this, getContext(), yearWheel, 1900, nowDate.getYear() + 1900));
		yearWheel.setSelection(nowDate.getYear() + 1900 - 1900);
		
		monthWheel.setAdapter(new NumericWheelAdapter(this, getContext(), monthWheel, 1, 12));
		// getMonth is 0-based, which matches month positions (position 0 is month 1).
		monthWheel.setSelection(nowDate.getMonth());
		
		// The day wheel is built for today's year and month before today's day position (day minus
		// 1) is selected.
		updateDayWheel();
		dayWheel.setSelection(nowDate.getDate() - 1);
		// Applies a date that setDate stored before the wheels existed.
		if (date != null) {
			setDate(date);
		}

		okButton.setOnClickListener(new DatePickerOkListener(this));
		cancelButton.setOnClickListener(new DatePickerCancelListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press of back cancels the dialog and consumes the key; repeats and other keys
		// return false without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			cancel();
			return true;
		}
		return false;
	}

	/**
	 * 重置
	 */
	public void reset() {
		Date now = new Date();
		// The null checks let reset run before onCreate, when it changes nothing.
		if (yearWheel != null) {
			yearWheel.setSelection(now.getYear() + 1900 - 1900);
		}
		if (monthWheel != null) {
			monthWheel.setSelection(now.getMonth());
		}
		if (dayWheel != null) {
			dayWheel.setSelection(now.getDate() - 1);
		}
	}
	
	/**
	 * 设置回调接口
	 * 
	 * @param actionCallback
	 *            回调接口
	 * 
	 */
	public void setActionCallback(IActionCallback actionCallback) {
		this.actionCallback = actionCallback;
	}

	/**
	 * 回调接口
	 */
	public interface IActionCallback {

		/**
		 * 确定按钮点击事件
		 * 
		 * @param button
		 *            确定按钮
		 */
		void onOkClicked(View button);
	}

	/**
	 * 设置日期
	 * @param date yyyy-MM-dd 格式的日期，无法解析时使用当前日期
	 */
	public void setDate(String date) {
		// Stored so that onCreate can reapply the date if the wheels are not built yet.
		this.date = date;
		Date nowDate = new Date();
		
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			nowDate = format.parse(date);
		} catch (ParseException e) {
			// An unparseable string falls back to today.
			nowDate = new Date();
		}
		
		int _year = nowDate.getYear() + 1900;
		int _month = nowDate.getMonth() + 1;
		int _day = nowDate.getDate();
		
		if (yearWheel != null) {
			// Years map to positions as year minus 1900, months as month minus 1 and days as day
			// minus 1.
			yearWheel.setSelection(_year - 1900);
		}
		if (monthWheel != null) {
			monthWheel.setSelection(_month - 1);
		}
		if (dayWheel != null) {
			dayWheel.setSelection(_day - 1);
		}
	}
}
