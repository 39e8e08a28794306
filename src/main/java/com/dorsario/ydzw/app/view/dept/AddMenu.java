/*
 * Process-wide popup menu offering add-department and add-store actions. One instance is built
 * lazily on the application context. Each item's listener dismisses the popup before notifying
 * whichever IMenuItemClickListener was set last.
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

public class AddMenu extends PopupWindow {
	
	/**
	 * Zero-length array used only as the monitor for lazy creation in get.
	 */
	private static final byte[] lock = new byte[0];
	private static AddMenu instance = null;
	
	private AddMenu(Context context) {
		super(context);
		initializeView(context);
	}
	
	/**
	 * The lock makes concurrent first calls build a single instance; because that instance is
	 * shared, it keeps one listener for all callers.
	 */
	public static final AddMenu get() {
		synchronized (lock) {
			if (instance == null) {
				instance = new AddMenu(BaseApplication.get());
			}
			return instance;
		}
	}
	
	private TextView addDeptButton;
	private TextView addStoreButton;
	
	protected void initializeView(Context context) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.view_contact_dept_add_menu, null);

		addDeptButton = (TextView) contentView.findViewById(R.id.dept);
		addDeptButton.setOnClickListener(new AddDeptClickListener(this));
		
		addStoreButton = (TextView) contentView.findViewById(R.id.store);
		addStoreButton.setOnClickListener(new AddStoreClickListener(this));

		setContentView(contentView);
		setAnimationStyle(R.style.AnimationContactMenu);
		// Transparent, so only the inflated layout is visible; PopupWindow uses the background
		// drawable when handling touches outside the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable so the popup receives key events, such as back to dismiss it.
		setFocusable(true);
	}
	
	/**
	 * Read by both item listeners; each setMenuListener call replaces the previous caller's
	 * listener.
	 */
	AddMenu.IMenuItemClickListener menuListener;
	
	public void setMenuListener(AddMenu.IMenuItemClickListener listener) {
		this.menuListener = listener;
	}
	
	public interface IMenuItemClickListener {
		public void onAddDeptItemClick(View view);
		public void onAddStoreItemClick(View view);
	}

}
