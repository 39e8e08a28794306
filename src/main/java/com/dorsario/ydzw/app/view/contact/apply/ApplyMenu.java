/*
 * Builds one popup, held statically and made from the application context, with refuse and delete
 * items. Each item's listener carries its status and reports through the callback set last.
 * Callers must call setDataSource before showing it, because the listeners read the apply and
 * callback fields at click time, so the same popup serves every row.
 */
package com.dorsario.ydzw.app.view.contact.apply;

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
import com.dorsario.ydzw.app.context.ContextConstant;
import com.dorsario.ydzw.app.entity.ApplyEntity;

/**
 * Shared popup on an application: refuse it (while it waits) or delete it.
 */
public class ApplyMenu extends PopupWindow {

	private static final byte[] lock = new byte[0];
	private static ApplyMenu instance = null;

	private ApplyMenu(Context context) {
		super(context);
		initializeView(context);
	}

	public static final ApplyMenu get() {
		// Creation is guarded by the lock so concurrent first calls share one instance.
		synchronized (lock) {
			if (instance == null) {
				instance = new ApplyMenu(BaseApplication.get());
			}
			return instance;
		}
	}

	private TextView refuseButton;
	private TextView deleteButton;

	protected void initializeView(Context context) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.view_contact_apply_menu, null);

		refuseButton = (TextView) contentView.findViewById(R.id.refuse);
		refuseButton.setOnClickListener(new MenuItemClickListener(this, ContextConstant.APPLY_REFUSE));

		deleteButton = (TextView) contentView.findViewById(R.id.delete);
		deleteButton.setOnClickListener(new MenuItemClickListener(this, ContextConstant.APPLY_DELETE));

		setContentView(contentView);
		setAnimationStyle(R.style.AnimationContactMenu);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes touches, and a tap outside or Back closes it.
		setFocusable(true);
	}

	ApplyEntity apply;
	ListView.IActionCallback actionCallback;

	public void setDataSource(ApplyEntity apply, ListView.IActionCallback callback) {
		this.apply = apply;
		this.actionCallback = callback;
		// Refuse is offered only to an application still waiting; an accepted or refused one shows
		// only delete.
		refuseButton.setVisibility(apply.status == ContextConstant.APPLY_NOTSET ? View.VISIBLE : View.GONE);
	}
}
