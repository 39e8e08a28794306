/*
 * Text view that joins data binding through a ViewProxy, applying bound text, click listener,
 * background, text color and visibility on each setDataContext. It can also report to an optional
 * measure listener two heights: the one its text would need with no limit, and the one it gets
 * under its current line or pixel limit. When OSUtils.hasJellyBean() is false, the line and height
 * setters record the last limit in mMaximum and mMaxMode so getMaxLines can answer. onMeasure
 * relies on that answer to restore the limit after measuring.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.RemotableViewMethod;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.utils.OSUtils;

public class MTextView extends TextView implements IDataContext, IView {

	/**
	 * Modes for mMaximum: LINES means a line count, PIXELS means a height in pixels.
	 */
	protected static final int LINES = 1;
	protected static final int PIXELS = 2;

	protected ViewProxy mProxy;
	/**
	 * Starts as Integer.MAX_VALUE in LINES mode, meaning no line limit until a setter records one.
	 */
	protected int mMaximum = Integer.MAX_VALUE;
	protected int mMaxMode = LINES;
	protected IMeasureListener mMeasureListener;

	public MTextView(Context context) {
		super(context);
		initializeView(context);
	}

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
		initializeAttr(attrs, 0);
	}

	public MTextView(Context context, AttributeSet attrs, int defStyle) {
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

	@Override
	public int getMaxLines() {
		// TextView.getMaxLines exists from Jelly Bean on and returns -1 when the limit is in
		// pixels; the fallback copies that rule from the recorded mode.
		if (OSUtils.hasJellyBean()) {
			return super.getMaxLines();
		} else {
			return (mMaxMode == LINES) ? mMaximum : -1;
		}
	}

	/**
	 * Keys come from the DataContext styleable, resolved against defStyle. A true result from the
	 * proxy for text, click or background clears the XML value so only setDataContext sets it;
	 * text color and visibility keep their inflated values.
	 */
	protected void initializeAttr(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);
		// binding keys: 2 text, 10 click listener, 0 background, 1 text color, 9 visibility
		if (mProxy.setBindingValue(2, a.getString(2))) {
			setText(null);
		}
		if (mProxy.setBindingValue(10, a.getString(10))) {
			setOnClickListener(null);
		}
		if (mProxy.setBindingValue(0, a.getString(0))) {
			setBackgroundResource(0);
		}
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
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures twice: first with no line limit to get the full height, then with the saved
		// limit restored. Example: with text that wraps to 5 lines and maxLines 2, heightFull is
		// the 5-line height and heightLimit the 2-line height.
		if (mMeasureListener != null) {
			int lines = getMaxLines();
			// A pixel limit (lines == -1) is saved here because setMaxLines below replaces it and,
			// on older platforms, also overwrites mMaximum.
			int pixels = (lines == -1) ? (OSUtils.hasJellyBean() ? getMaxHeight() : mMaximum) : -1;
			setMaxLines(Integer.MAX_VALUE);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int heightFull = getMeasuredHeight();
			// Restoring through the overridden setters also puts mMaximum and mMaxMode back on
			// older platforms.
			if (lines == -1) {
				setMaxHeight(pixels);
			} else {
				setMaxLines(lines);
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int heightLimit = getMeasuredHeight();
			// The view keeps the second, limited measurement as its size.
			mMeasureListener.onMeasured(heightFull, heightLimit);
			setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setBindingValue(int type, String value) {
		mProxy.setBindingValue(type, value);
	}

	/**
	 * Gives the data to the proxy, then resolves each bound key. A CharSequence keeps its spans,
	 * any other object is shown via String.valueOf (Integer 42 becomes "42"), and null clears the
	 * text.
	 */
	@Override
	public void setDataContext(Object data) {
		mProxy.setDataContext(data);
		try {
			if (mProxy.hasBindingValue(2)) {
				Object value = mProxy.getBindingValue(2);
				if (value != null) {
					if (value instanceof CharSequence) {
						setText((CharSequence) value);
					} else {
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
			// Unlike the other keys, a missing or non-Integer color leaves the current text color
			// unchanged.
			if (mProxy.hasBindingValue(1)) {
				Object value = mProxy.getBindingValue(1);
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
			e.printStackTrace();
		}
	}

	@Override
	public void setFragment(IFragment fragment) {
		mProxy.setFragment(fragment);
	}

	@Override
	@RemotableViewMethod
	public void setHeight(int pixels) {
		super.setHeight(pixels);
		if (!OSUtils.hasJellyBean()) {
			this.mMaximum = pixels;
			this.mMaxMode = PIXELS;
		}
	}

	@Override
	@RemotableViewMethod
	public void setLines(int lines) {
		super.setLines(lines);
		if (!OSUtils.hasJellyBean()) {
			this.mMaximum = lines;
			this.mMaxMode = LINES;
		}
	}

	@Override
	@RemotableViewMethod
	public void setMaxHeight(int maxHeight) {
		super.setMaxHeight(maxHeight);
		if (!OSUtils.hasJellyBean()) {
			this.mMaximum = maxHeight;
			this.mMaxMode = PIXELS;
		}
	}

	@Override
	@RemotableViewMethod
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		if (!OSUtils.hasJellyBean()) {
			this.mMaximum = maxlines;
			this.mMaxMode = LINES;
		}
	}

	/**
	 * Passing null returns onMeasure to a single measure pass.
	 */
	public void setMeasureListener(IMeasureListener listener) {
		this.mMeasureListener = listener;
	}
	
}
