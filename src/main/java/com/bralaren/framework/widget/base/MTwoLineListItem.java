/*
 * Two-line list item that only forwards data context, fragment and binding keys to a ViewProxy. It
 * reads no XML binding attributes and applies no bound values itself. Every constructor registers
 * the proxy, and it is unregistered on detach.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TwoLineListItem;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;

@Deprecated
public class MTwoLineListItem extends TwoLineListItem implements IDataContext, IView {
	
	protected ViewProxy mProxy;
	
	public MTwoLineListItem(Context context) {
		super(context);
		initializeView(context);
	}

	public MTwoLineListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
        initializeView(context);
	}

	public MTwoLineListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeView(context);
	}
	
	@Override
	public Object getDataContext() {
		return mProxy.getDataContext();
	}

	@Override
	public IFragment getFragment() {
		return mProxy.getFragment();
	}

	protected void initializeView(Context context){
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
	
	/**
	 * Only stores the data in the proxy; unlike the other widgets in this package, no view
	 * property is updated here.
	 */
	@Override
	public void setDataContext(Object data) {
		mProxy.setDataContext(data);
	}

	@Override
	public void setFragment(IFragment fragment) {
		mProxy.setFragment(fragment);
	}
	
}
