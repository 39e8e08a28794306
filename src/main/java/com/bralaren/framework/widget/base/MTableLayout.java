/*
 * Table layout that takes part in data binding by handing its data context, fragment and binding
 * keys to a ViewProxy, then applying the bound click listener, background and visibility itself.
 * The proxy is created and registered during construction. The attribute constructor fills it with
 * binding keys from XML, and it is unregistered when the view leaves its window. Each
 * setDataContext call gives the new data to the proxy first and then reads back each bound value.
 * The class also offers toast helpers and activity launchers that act only when the view's context
 * is an Activity.
 */
package com.bralaren.framework.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.widget.MToast;

public class MTableLayout extends TableLayout implements IDataContext, IView {

	/**
	 * Set in both constructors by initializeView before any attribute is read, so the other
	 * methods call it without a null check.
	 */
	protected ViewProxy mProxy;

	public MTableLayout(Context context) {
		super(context);
		initializeView(context);
	}

	public MTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initializeView must run before initializeAttr, which writes binding keys into the proxy
		// it creates. Only this constructor reads attributes; a view built in code gets its keys
		// through setBindingValue instead.
		initializeView(context);
		initializeAttr(attrs);
	}

	@Override
	public Object getDataContext() {
		return mProxy.getDataContext();
	}

	@Override
	public IFragment getFragment() {
		return mProxy.getFragment();
	}

	/**
	 * Reads the DataContext styleable and passes each raw string to the proxy under its key. When
	 * the proxy returns true for the click or background key, the value the superclass set from
	 * XML is cleared, so only setDataContext assigns it later. Visibility keeps its inflated
	 * value.
	 */
	protected void initializeAttr(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext);
		// binding keys: 10 click listener, 0 background, 9 visibility
		if (mProxy.setBindingValue(10, a.getString(10))) {
			setOnClickListener(null);
		}
		if (mProxy.setBindingValue(0, a.getString(0))) {
			setBackgroundResource(0);
		}
		mProxy.setBindingValue(9, a.getString(9));
		// The TypedArray must be recycled once all three keys have been read.
		a.recycle();
	}

	protected void initializeView(Context context) {
		mProxy = new ViewProxy(context, this);
		mProxy.registerView();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters from the proxy before the framework detach runs; registration happens only
		// in initializeView, so nothing here registers the view again if it is reattached.
		mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int type, String value) {
		mProxy.setBindingValue(type, value);
	}

	/**
	 * Gives the data to the proxy, then resolves each key that has a binding. A null or
	 * wrong-typed result resets the property to no click listener, background resource 0, or
	 * View.VISIBLE. For example, a bound Integer View.GONE hides the table, while a bound String
	 * "8" fails the Integer check and leaves it visible.
	 */
	@Override
	public void setDataContext(Object data) {
		mProxy.setDataContext(data);
		try {
			if (mProxy.hasBindingValue(10)) {
				Object listener = mProxy.getBindingValue(10);
				if (listener != null && listener instanceof OnClickListener) {
					setOnClickListener((OnClickListener) listener);
				} else {
					setOnClickListener(null);
				}
			}
			if (mProxy.hasBindingValue(0)) {
				Object value = mProxy.getBindingValue(0);
				if (value != null && value instanceof Integer) {
					ThemeHelper.setBackgroundResourceID(this, (Integer) value);
				} else {
					setBackgroundResource(0);
				}
			}
			if (mProxy.hasBindingValue(9)) {
				Object visibility = mProxy.getBindingValue(9);
				if (visibility != null && visibility instanceof Integer) {
					setVisibility((Integer) visibility);
				} else {
					setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setFragment(IFragment fragment) {
		mProxy.setFragment(fragment);
	}

	/**
	 * Toast helpers default to Toast.LENGTH_SHORT and forward to MToast.
	 */
	protected void showToastMessage(int messageID) {
		showToastMessage(messageID, android.widget.Toast.LENGTH_SHORT);
	}

	protected void showToastMessage(int messageID, int duration) {
		MToast.showToastMessage(messageID, duration);
	}

	protected void showToastMessage(String messageText) {
		showToastMessage(messageText, android.widget.Toast.LENGTH_SHORT);
	}

	protected void showToastMessage(String messageText, int duration) {
		MToast.showToastMessage(messageText, duration);
	}

	/**
	 * Launch helpers use the View's mContext and do nothing when it is not an Activity, for
	 * example when the view was built with an application context.
	 */
	protected void startActivity(Class<?> clazz) {
		if (mContext instanceof Activity) {
			((Activity) mContext).startActivity(new Intent(mContext, clazz));
		}
	}

	/**
	 * The caller's Intent is changed in place by setClass before launch; a null Intent launches
	 * nothing.
	 */
	protected void startActivity(Class<?> clazz, Intent data) {
		if (mContext instanceof Activity && data != null) {
			data.setClass(mContext, clazz);
			((Activity) mContext).startActivity(data);
		}
	}

	protected void startActivity(String action) {
		if (mContext instanceof Activity) {
			((Activity) mContext).startActivity(new Intent(action));
		}
	}

	/**
	 * Same pattern, but the Intent's existing action is overwritten.
	 */
	protected void startActivity(String action, Intent data) {
		if (mContext instanceof Activity && data != null) {
			data.setAction(action);
			((Activity) mContext).startActivity(data);
		}
	}

	/**
	 * Results arrive in the hosting Activity's onActivityResult, not in this view.
	 */
	protected void startActivityForResult(Class<?> clazz, int requestCode) {
		if (mContext instanceof Activity) {
			((Activity) mContext).startActivityForResult(new Intent(mContext, clazz), requestCode);
		}
	}

	protected void startActivityForResult(Class<?> clazz, Intent data, int requestCode) {
		if (mContext instanceof Activity && data != null) {
			data.setClass(mContext, clazz);
			((Activity) mContext).startActivityForResult(data, requestCode);
		}
	}

	protected void startActivityForResult(String action, int requestCode) {
		if (mContext instanceof Activity) {
			((Activity) mContext).startActivityForResult(new Intent(action), requestCode);
		}
	}

	protected void startActivityForResult(String action, Intent data, int requestCode) {
		if (mContext instanceof Activity && data != null) {
			data.setAction(action);
			((Activity) mContext).startActivityForResult(data, requestCode);
		}
	}

}
