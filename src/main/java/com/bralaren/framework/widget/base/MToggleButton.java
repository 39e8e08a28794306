/*
 * Toggle button that joins data binding through a ViewProxy, applying bound text, checked state,
 * click and checked-change listeners, background and visibility on each setDataContext. Every
 * constructor creates and registers the proxy, constructors given attributes fill it from XML, and
 * it is unregistered on detach. Exceptions raised while applying bound values are printed and
 * swallowed.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

public class MToggleButton extends ToggleButton implements IDataContext, IView {

	protected ViewProxy mProxy;

	public MToggleButton(Context context) {
		super(context);
		initializeView(context);
	}

	public MToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		// initializeView comes first because initializeAttr writes keys into the proxy it creates.
		initializeAttr(attrs, 0);
	}

	public MToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeView(context);
		initializeAttr(attrs, defStyle);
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
	 * For text, checked, click, checked-change and background, a true result from the proxy clears
	 * what XML set; an XML checked state, for example, becomes false until data is bound.
	 * Visibility keeps its inflated value.
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);
		// binding keys: 2 text, 4 checked, 10 click listener, 11 checked change listener, 0 background, 9 visibility
		if (mProxy.setBindingValue(2, a.getString(2))) {
			setText(null);
		}
		if (mProxy.setBindingValue(4, a.getString(4))) {
			setChecked(false);
		}
		if (mProxy.setBindingValue(10, a.getString(10))) {
			setOnClickListener(null);
		}
		if (mProxy.setBindingValue(11, a.getString(11))) {
			setOnCheckedChangeListener(null);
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
		// Unregisters before the framework detach; nothing here registers the view again on
		// reattach.
		mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int type, String value) {
		mProxy.setBindingValue(type, value);
	}

	/**
	 * Gives the data to the proxy, then applies the keys in order. Text goes through toString, so
	 * spans are not kept, and null clears it.
	 */
	@Override
	public void setDataContext(Object data) {
		mProxy.setDataContext(data);
		try {
			if (mProxy.hasBindingValue(2)) {
				Object value = mProxy.getBindingValue(2);
				if (value != null) {
					setText(value.toString());
				} else {
					setText(null);
				}
				// ToggleButton shows textOn or textOff whenever the state is set, so both take the
				// bound text.
				setTextOn(getText());
				setTextOff(getText());
			}
			// The previous item's bound listener is detached first, so applying this item's
			// checked state does not call it; the new one is attached below.
			if (mProxy.hasBindingValue(11)) {
				setOnCheckedChangeListener(null);
			}
			if (mProxy.hasBindingValue(4)) {
				Object value = mProxy.getBindingValue(4);
				// Only a Boolean counts; a String "true" or null leaves the button unchecked.
				if (value != null && value instanceof Boolean) {
					setChecked((Boolean) value);
				} else {
					setChecked(false);
				}
			}
			if (mProxy.hasBindingValue(10)) {
				Object listener = mProxy.getBindingValue(10);
				if (listener != null && listener instanceof OnClickListener) {
					setOnClickListener((OnClickListener) listener);
				} else {
					setOnClickListener(null);
				}
			}
			if (mProxy.hasBindingValue(11)) {
				Object listener = mProxy.getBindingValue(11);
				if (listener != null && listener instanceof CompoundButton.OnCheckedChangeListener) {
					setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) listener);
				} else {
					setOnCheckedChangeListener(null);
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
