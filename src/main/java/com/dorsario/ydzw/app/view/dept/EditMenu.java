/*
 * Process-wide popup holding a single edit action, created lazily on the application context. Its
 * item listener dismisses the popup and then notifies the last listener registered through
 * setDataSource, which sets the click listener rather than any data.
 */
package com.dorsario.ydzw.app.view.dept;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralaren.framework.BaseApplication;
import com.dorsario.ydzw.R;

public class EditMenu extends PopupWindow {
	
	private static final byte[] lock = new byte[0];
	private static EditMenu instance = null;
	
	private EditMenu(Context context) {
		super(context);
		initializeView(context);
	}
	
	/**
	 * Locked so concurrent first calls create one shared instance.
	 */
	public static final EditMenu get() {
		synchronized (lock) {
			if (instance == null) {
				instance = new EditMenu(BaseApplication.get());
			}
			return instance;
		}
	}
	
	private TextView editButton;
	
	protected void initializeView(Context context) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.view_contact_dept_menu, null);

		editButton = (TextView) contentView.findViewById(R.id.edit);
		editButton.setOnClickListener(new EditClickListener(this));

		setContentView(contentView);
		setAnimationStyle(R.style.AnimationContactMenu);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
	}
	
	/**
	 * Shared by every user of the singleton; each setDataSource call replaces it.
	 */
	EditMenu.IMenuItemClickListener menuListener;
	
	public void setDataSource(EditMenu.IMenuItemClickListener listener) {
		this.menuListener = listener;
	}
	
	public interface IMenuItemClickListener {
		public void onEditItemClick(View view);
	}

}
