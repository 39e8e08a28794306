/*
 * Table row with the same binding wiring as the table layout in this package. A ViewProxy is
 * created and registered at construction, click, background and visibility keys are read from XML,
 * and those three properties are applied on each setDataContext. Unlike the layout, it has no
 * toast or activity helpers.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableRow;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

public class MTableRow extends TableRow implements IDataContext, IView {

	protected ViewProxy mProxy;

	public MTableRow(Context context) {
		super(context);
		initializeView(context);
	}

	public MTableRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The proxy must exist before initializeAttr stores the XML binding keys in it.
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
	 * A true result from the proxy for the click or background key clears the XML-set value,
	 * leaving setDataContext as its only source.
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
		a.recycle();
	}

	protected void initializeView(Context context) {
		mProxy = new ViewProxy(context, this);
		mProxy.registerView();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters before the framework detach; nothing here registers the view again if it is
		// reattached.
		mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int type, String value) {
		mProxy.setBindingValue(type, value);
	}

	/**
	 * Missing or wrong-typed bound values reset to no listener, background 0 and View.VISIBLE. For
	 * example, a Boolean bound to visibility fails the Integer check and leaves the row visible.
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

}
