/*
 * Provides one shared popup menu with three text items, built once from the application context.
 * Each item's click listener dismisses the popup and then calls the listener last stored through
 * setMenuClickListener. It passes the tapped view, a zero-based position (0, 1 or 2) and that
 * item's current text. Because the instance is shared, a new listener replaces the previous one
 * for every caller.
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

public class AnnouceMenu extends PopupWindow {
	private static final byte[] lock = new byte[0];
	private static AnnouceMenu instance = null;

	/**
	 * These fields are package-visible so the item click listeners can read each item's text when
	 * they report a tap.
	 */
	TextView firstItem;
	TextView secondItem;
	TextView thirdItem;

	IMenuItemClickListener listener;
	
	public static final AnnouceMenu get() {
		// The instance is built lazily while holding the lock, so concurrent first calls still
		// yield a single popup.
		synchronized (lock) {
			if (instance == null) {
				instance = new AnnouceMenu(BaseApplication.get());
			}
			return instance;
		}
	}

	private AnnouceMenu(Context context) {
		super(context);
		initializeView(context);
	}

	protected void initializeView(Context context) {
		View layout = LayoutInflater.from(context).inflate(R.layout.view_announce_menu, null);
		firstItem = (TextView) layout.findViewById(R.id.announce_menu1);
		firstItem.setOnClickListener(new AnnouceMenuFirstItemClickListener(this));
		secondItem = (TextView) layout.findViewById(R.id.announce_menu2);
		secondItem.setOnClickListener(new AnnouceMenuSecondItemClickListener(this));
		thirdItem = (TextView) layout.findViewById(R.id.announce_menu3);
		thirdItem.setOnClickListener(new AnnouceMenuThirdItemClickListener(this));

		setContentView(layout);
		setAnimationStyle(R.style.MenuAnimationFade);
		setBackgroundDrawable(new ColorDrawable(0));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
	}

	public void setMenuClickListener(IMenuItemClickListener listener) {
		this.listener = listener;
	}

	public interface IMenuItemClickListener {
		public void onItemClick(View v, int pos, String text);
	}

}
