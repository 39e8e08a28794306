/*
 * Gender choice dialog with a male and a female button. The current choice is shown by a selected
 * or unselected icon drawn on each button's left side, using "0" for male and "1" for female.
 * show(gender) stores the value and updates the icons if the buttons exist; otherwise onCreate
 * reads the stored value when it finds them. Clicks go to listeners that receive this dialog, and
 * genderCallback is package-private so they can reach it.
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

import com.dorsario.ydzw.R;

/**
 * 性别选择器
 */
public class GenderPicker extends Dialog {

	Button maleButton;
	
	Button femaleButton;
	
	String gender;
	
	IGenderCallback genderCallback;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public GenderPicker(Context context){
		super(context, R.style.MDialogStyle);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView;
		contentView = inflater.inflate(R.layout.widget_genderpicker, null);
		setContentView(contentView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		maleButton = (Button) findViewById(R.id.maleButton);
		femaleButton = (Button) findViewById(R.id.femaleButton);
		
		maleButton.setOnClickListener(new GenderMaleClickListener(this));
		femaleButton.setOnClickListener(new GenderFemaleClickListener(this));
		
		// On first display the buttons are found only here, so the gender stored by show is
		// applied now.
		maleButton.setCompoundDrawablesWithIntrinsicBounds("0".equals(gender) ? R.drawable.icon_selected : R.drawable.icon_unselected, 0, 0, 0);
		femaleButton.setCompoundDrawablesWithIntrinsicBounds("1".equals(gender) ? R.drawable.icon_selected : R.drawable.icon_unselected, 0, 0, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press of back cancels the dialog and consumes the key; other keys return
		// false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			cancel();
			return true;
		}
		return false;
	}
	
	/**
	 * 设置回调接口
	 * 
	 * @param genderCallback
	 *            回调接口
	 * 
	 */
	public void setGenderCallback(IGenderCallback genderCallback) {
		this.genderCallback = genderCallback;
	}
	
	/**
	 * 显示
	 * @param gender
	 */
	public void show(String gender) {
		// Stored before showing because the buttons may not exist until onCreate runs.
		this.gender = gender;
		
		if(maleButton != null) {
			maleButton.setCompoundDrawablesWithIntrinsicBounds("0".equals(this.gender) ? R.drawable.icon_selected : R.drawable.icon_unselected, 0, 0, 0);
		}
		
		if(femaleButton != null) {
			femaleButton.setCompoundDrawablesWithIntrinsicBounds("1".equals(this.gender) ? R.drawable.icon_selected : R.drawable.icon_unselected, 0, 0, 0);
		}
		
		// super.show() creates the dialog on first use, which triggers onCreate.
		super.show();
	}

	/**
	 * 回调接口
	 */
	public interface IGenderCallback {
		
		/**
		 * 按钮点击
		 * @param button 被点击的按钮
		 * @param gender 性别
		 */
		void onButtonClicked(Button button, String gender);
	}
}
