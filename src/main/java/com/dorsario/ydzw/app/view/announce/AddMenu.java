/*
 * Provides one shared popup menu with two tappable text items, built once from the application
 * context and reused by every caller. Each item has its own click listener. That listener
 * dismisses the popup and then reports a position to the listener last stored through
 * setMenuListener: 1 for the first item and 2 for the second. Because the instance is shared,
 * storing a listener replaces whatever an earlier caller set.
 */
package com.dorsario.ydzw.app.view.announce;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralaren.framework.BaseApplication;
import com.dorsario.ydzw.R;

public class AddMenu extends PopupWindow {
	private static final byte[] lock = new byte[0];
	private static AddMenu instance = null;

	private TextView firstItem;
	private TextView secondItem;

	IMenuItemClickListener listener;

	public static final AddMenu get() {
		// The instance is created on the first call while holding the lock, so racing first calls
		// cannot build two popups.
		synchronized (lock) {
			if (instance == null) {
				instance = new AddMenu(BaseApplication.get());
			}
			return instance;
		}
	}

	private AddMenu(Context context) {
		super(context);
		initializeView(context);
	}
	
	protected void initializeView(Context context) {
		View layout = LayoutInflater.from(context).inflate(R.layout.view_dynamic_add, null);
		firstItem = (TextView)layout.findViewById(R.id.dynamic_add_item1);
		firstItem.setOnClickListener(new AddMenuFirstItemClickListener(this));
		secondItem = (TextView)layout.findViewById(R.id.dynamic_add_item2);
		secondItem.setOnClickListener(new AddMenuSecondItemClickListener(this));

		setContentView(layout);
		setAnimationStyle(R.style.MenuAnimationFade);
		setBackgroundDrawable(new ColorDrawable(0));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
	}

	public void setMenuListener(IMenuItemClickListener listener) {
		this.listener = listener;
	}
	
	public interface IMenuItemClickListener {
		public void onItemClick(View v, int pos);
	}

}
