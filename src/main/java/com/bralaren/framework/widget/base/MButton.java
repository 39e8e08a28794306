/*
 * A Button whose text, click listener, background, text color and visibility can come from a data
 * context. The constructors create and register a ViewProxy, and XML attributes give it the
 * binding paths. Each setDataContext call resolves the bound values through the proxy and applies
 * them. The proxy is unregistered on detach.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * Button with bindings for text, click, background, text color and visibility, like MTextView.
 */
public class MButton extends Button implements IDataContext, IView {

	protected ViewProxy mProxy;

	public MButton(Context context) {
		super(context);
		initializeView(context);
	}

	public MButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		// initializeView must run first, because initializeAttr writes into mProxy.
		initializeAttr(attrs, 0);
	}

	public MButton(Context context, AttributeSet attrs, int defStyle) {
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

	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);
		// binding keys: 2 text, 10 click listener, 0 background, 1 text color, 9 visibility
		if (mProxy.setBindingValue(2, a.getString(2))) {
			// When the proxy returns true for the text path, the XML text is dropped so only the
			// bound value appears.
			setText(null);
		}
		if (mProxy.setBindingValue(10, a.getString(10))) {
			setOnClickListener(null);
		}
		if (mProxy.setBindingValue(0, a.getString(0))) {
			setBackgroundResource(0);
		}
		// Text color and visibility keep their XML values until a data context arrives.
		mProxy.setBindingValue(1, a.getString(1));
		mProxy.setBindingValue(9, a.getString(9));
		a.recycle();
	}

	protected void initializeView(Context context) {
		mProxy = new ViewProxy(context, this);
		mProxy.registerView();
	}

	@Override
	protected void onDetachedFromWindow() {
		mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	@Override
	public void setBindingValue(int type, String value) {
		mProxy.setBindingValue(type, value);
	}

	@Override
	public void setDataContext(Object data) {
		// The proxy gets the new data first so the getBindingValue calls below resolve against it.
		mProxy.setDataContext(data);
		try {
			if (mProxy.hasBindingValue(2)) {
				Object value = mProxy.getBindingValue(2);
				if (value != null) {
					if (value instanceof CharSequence) {
						setText((CharSequence) value);
					} else {
						// Other values are shown through String.valueOf, so an Integer 5 becomes
						// the text "5" rather than a resource lookup.
						setText(String.valueOf(value));
					}
				} else {
					setText(null);
				}
			}
			if (mProxy.hasBindingValue(10)) {
				Object listener = mProxy.getBindingValue(10);
				if (listener != null && listener instanceof OnClickListener) {
					setOnClickListener((OnClickListener) listener);
				} else {
					// A bound value that is not an OnClickListener clears the listener.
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
			if (mProxy.hasBindingValue(1)) {
				Object value = mProxy.getBindingValue(1);
				// Unlike the other bindings, a missing or non-Integer color leaves the current
				// color unchanged.
				if (value != null && value instanceof Integer) {
					ThemeHelper.setTextColor(this, (Integer) value);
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
			// An exception in one binding skips the bindings after it in this pass.
			e.printStackTrace();
		}
	}

	@Override
	public void setFragment(IFragment fragment) {
		mProxy.setFragment(fragment);
	}
}
