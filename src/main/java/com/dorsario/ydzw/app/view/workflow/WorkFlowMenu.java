/*
 * One shared popup menu with an "all items" option and a "my items" option. get() builds the
 * single instance on first call, under a lock, from the application context. initializeView
 * inflates the layout, attaches a listener to each option, and sets the animation, a transparent
 * background, wrap-content size and focus. Each option listener dismisses the popup, then calls
 * the one IMenuItemClickListener set through setMenuClickListener. Because the instance is shared,
 * the listener set last applies to every caller.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralaren.framework.BaseApplication;
import com.dorsario.ydzw.R;

public class WorkFlowMenu extends PopupWindow {
	/**
	 * A zero-length array used only as the monitor for get().
	 */
	private static final byte[] LOCK = new byte[0];
	
	/**
	 * Kept for the life of the process once built.
	 */
	private static WorkFlowMenu instance = null;
	
	private TextView allItemView; // 所有条目
	
	private TextView myItemView; // 我的条目
	
	/**
	 * Read by both option listeners; while null, an option click only dismisses the popup.
	 */
	IMenuItemClickListener menuClickListener;
	
	private WorkFlowMenu(Context context) {
		super(context);
		initializeView(context);
	}
	
	public static final WorkFlowMenu get() {
		synchronized (LOCK) {
			if (instance == null) {
				// Uses the application context, so the menu does not depend on the context of any
				// one screen.
				instance = new WorkFlowMenu(BaseApplication.get());
			}
			return instance;
		}
	}
	
	protected void initializeView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a null root the layout's own root size params are ignored, which is why width and
		// height are set below.
		View layoutView = inflater.inflate(R.layout.widget_item_workflow_menu, null);
		allItemView = (TextView)layoutView.findViewById(R.id.item_workflow_menu_all);
		allItemView.setOnClickListener(new WorkFlowMenuAllClickListener(this));
		myItemView = (TextView)layoutView.findViewById(R.id.item_workflow_menu_my);
		myItemView.setOnClickListener(new WorkFlowMenuMyClickListener(this));
		setContentView(layoutView);
		setAnimationStyle(R.style.topMenuStyle);
		// ColorDrawable(0) is fully transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A focusable popup takes focus, so the back key and touches outside it dismiss it.
		setFocusable(true);
	}
	
	/**
	 * 设置菜单选项点击事件回调
	 * @param listener
	 * @see WorkFlowMenuAllClickListener
	 * @see WorkFlowMenuMyClickListener
	 */
	public void setMenuClickListener(IMenuItemClickListener listener) {
		this.menuClickListener = listener;
	}
	
	public interface IMenuItemClickListener {
		
		/**
		 * 当所有条目选项点击回调方法
		 * @param view
		 */
		void onAllItemClick(View view);
		
		/**
		 * 当我的条目选项点击回调方法
		 * @param view
		 */
		void onMyItemClick(View view);
	}
}
