/*
 * Image view that spins using the anim_rotateview animation with a RotateInterpolator bound to
 * this view, starting whenever it becomes visible and stopping otherwise.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MImageView;

/**
 * 可动画旋转的控件
 */
public class MRotateView extends MImageView
{
	protected int mFrameCount;
	protected int mDuration;
	protected Animation mAnimation;
	
	public MRotateView(Context context)
	{
		super(context);
	}
	
	public MRotateView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void initializeAttr(AttributeSet attrs, int defStyleAttr)
	{
		super.initializeAttr(attrs, defStyleAttr);
		
		TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MRotateView);
		// Attribute index 0 is the frame count (default 12) and index 1 the duration in ms
		// (default 1000).
		mFrameCount = mTypedArray.getInt(0, 12);
		mDuration = mTypedArray.getInt(1, 1000);
		mTypedArray.recycle();
		
		if(getVisibility() == View.VISIBLE)
		{
			startAnimation();
		}
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		if(visibility == View.VISIBLE)
		{
			startAnimation();
		}
		else
		{
			stopAnimation();
			clearAnimation();
		}
	}

	public void startAnimation()
	{
		startAnimation(mFrameCount, mDuration);
	}
	
	public void startAnimation(int count, int duration)
	{
		// Stores the values so the no-argument overload reuses them next time.
		mDuration = duration;
		mFrameCount = count;
		if(mAnimation == null)
		{
			mAnimation  = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotateview);
			mAnimation.setInterpolator(new RotateInterpolator(this));
		}
		// Cancel and reset before restarting so a running cycle begins again with the new
		// duration.
		mAnimation.cancel();
		mAnimation.reset();
		mAnimation.setDuration(mDuration);
		startAnimation(mAnimation);
	}
	
	public void stopAnimation()
	{
		if(mAnimation != null)
		{
			mAnimation.cancel();
			mAnimation.reset();
			// Dropped so the next start loads the animation and interpolator again.
			mAnimation = null;
		}
	}
}
