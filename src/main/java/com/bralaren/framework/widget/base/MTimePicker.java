/*
 * Time picker that joins data binding through a ViewProxy, applying the bound click listener,
 * background and visibility each time setDataContext receives data. Every constructor creates and
 * registers the proxy, and it is unregistered on detach. Constructors given attributes also store
 * XML binding keys in it, resolved against any defStyle.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

public class MTimePicker extends TimePicker implements IDataContext, IView {
	
	protected ViewProxy mProxy;
	
	public MTimePicker(Context context) {
		super(context);
		initializeView(context);
	}

	public MTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		// initializeView comes first because initializeAttr writes into the proxy it creates.
		initializeAttr(attrs, 0);
	}
	
	public MTimePicker(Context context, AttributeSet attrs, int defStyle) {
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
	 * A true result from the proxy for the click or background key clears the value set from XML,
	 * so setDataContext becomes its only source.
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);
		// binding keys: 10 click listener, 0 background, 9 visibility
		if(mProxy.setBindingValue(10, a.getString(10))){
			setOnClickListener(null);
		}
		if(mProxy.setBindingValue(0, a.getString(0))){
			setBackgroundResource(0);
		}
		mProxy.setBindingValue(9, a.getString(9));
		a.recycle();
	}
		
	protected void initializeView(Context context){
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
	 * The picked time itself is not bound; only the listener, background and visibility change. A
	 * null or wrong-typed value resets to no listener, background 0 and View.VISIBLE.
	 */
	@Override
	public void setDataContext(Object data) {
		mProxy.setDataContext(data);
		try {
			if(mProxy.hasBindingValue(10)){
				Object listener = mProxy.getBindingValue(10);
				if(listener != null && listener instanceof OnClickListener){
					setOnClickListener((OnClickListener)listener);
				} else {
					setOnClickListener(null);
				}
			}
			if(mProxy.hasBindingValue(0)){
				Object value = mProxy.getBindingValue(0);
				if(value != null && value instanceof Integer){
					ThemeHelper.setBackgroundResourceID(this, (Integer)value);
				} else {
					setBackgroundResource(0);
				}
			}
			if(mProxy.hasBindingValue(9)){
				Object visibility = mProxy.getBindingValue(9);
				if(visibility != null && visibility instanceof Integer){
					setVisibility((Integer)visibility);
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
