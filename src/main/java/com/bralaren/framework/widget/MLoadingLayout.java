/*
 * Wraps a content view with optional blank and error views and a required loading view, all
 * stacked full-size in this layout, and switches which one is visible as the load status changes.
 * Construction builds the four views, runs the setup hooks in a fixed order, then marks the status
 * INITIALIZED. After that, onResume starts loading through onApplyLoadingData when the status is
 * INITIALIZED, or ERROR with retry enabled. Subclasses supply the views through the resource-id or
 * view getters and call the goto methods as their load proceeds. Children added to this layout
 * outside the build step are redirected into the content view.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bralaren.framework.common.ViewInjectUtils;
import com.bralaren.framework.manager.ITheme;
import com.bralaren.framework.manager.ThemeManager;
import com.bralaren.framework.widget.base.MRelativeLayout;

public abstract class MLoadingLayout extends MRelativeLayout implements ITheme, IViewCycle
{
	/** 初始化状态 */
	public static final int INITIALIZED = 1;
	/** 加载状态 */
	public static final int LOADING = 2;
	/** 加载成功 */
	public static final int SUCCESSFUL = 4;
	/** 加载失败 */
	public static final int ERROR = 5;
	
	/**
	 * Status before initializeLayout has finished; mStatus holds it during construction.
	 */
	public static final int NOTSET = 0x00;
	
	/**
	 * Default delay in milliseconds, returned by getLoadingDelay, before a delayed loading request
	 * fires.
	 */
	protected static final int DELAY_SHOWLOADING = 500;
	
	/**
	 * Message code posted by gotoLoading(true) and removed by gotoBlank, gotoError and
	 * gotoSuccessful, so a pending delayed request is dropped once a result arrives.
	 */
	protected static final int WHAT_SHOWLOADING = 0x00;
	
	/** 布局上下文 */
	public Context mContext;
	
	/** 加载失败 */
	protected View ErrorView;
	/** 加载过程显示的界面 */
	protected View LoadingView;
	/** 加载成功显示的界面 */
	protected View ContentView;
	/** 空白页面 */
	protected View BlankView;

	/** 是否应用了样式表 */
	protected boolean mApplyTheme;
	
	/** 为true时子界面直接添加到本布局，否则添加到ContentView */
	private boolean mAddingContent;
	/**
	 * One fade-out shared by every hideViewInAnim call and created on first use; its listener is
	 * replaced on each call, so only the latest listener is attached.
	 */
	private AlphaAnimation mHideAnimation;
	/**
	 * Already set when the constructors call initializeLayout, since field initializers run right
	 * after the superclass constructor returns.
	 */
	protected Handler mHandler = new LoadingHandler(this);
	/**
	 * Holds one of the status constants; onResume and the goto methods read it to skip repeated
	 * transitions.
	 */
	protected int mStatus = NOTSET;
	
	/**
	 * Each constructor runs initializeLayout after the superclass constructor, so the overridable
	 * hooks run before any subclass field initializers; overrides must not rely on subclass fields
	 * set by initializers.
	 */
	public MLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initializeLayout(context);
	}
	
	public MLoadingLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initializeLayout(context);
	}

	public MLoadingLayout(Context context)
	{
		super(context);
		initializeLayout(context);
	}
	
	/**
	 * While mAddingContent is true, which holds only inside setContentView, children go into this
	 * layout; at other times, for example children declared for this layout in XML, they are
	 * placed inside ContentView when it is a ViewGroup.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		if(mAddingContent)
		{
			super.addView(child, index, params);
		}
		else if(ContentView instanceof ViewGroup)
		{
			((ViewGroup)ContentView).addView(child, index, params);
		}
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout)
	{
		// Returns false without adding outside setContentView, so only the state views are laid
		// out directly in this layout.
		return mAddingContent ? super.addViewInLayout(child, index, params, preventRequestLayout) : false;
	}

	/**
	 * Hook: when false, onResume never starts loading by itself.
	 */
	protected boolean getAutoLoading()
	{
		return true;
	}

	/**
	 * Each *ResId hook takes precedence over the matching *View hook; 0 means no resource, so the
	 * view hook is asked next.
	 */
	protected int getBlankResId()
	{
		return 0;
	}
	
	protected View getBlankView()
	{
		return null;
	}
	
	/** 界面状态 */
	public int getStatus()
	{
		return mStatus;
	}
	
	protected int getErrorResId()
	{
		return 0;
	}
	
	protected View getErrorView()
	{
		return null;
	}

	protected int getLayoutResId()
	{
		return 0;
	}
	
	protected View getLayoutView()
	{
		return null;
	}

	protected int getLoadingDelay()
	{
		return DELAY_SHOWLOADING;
	}
	
	protected int getLoadingResId()
	{
		return 0;
	}
	
	protected View getLoadingView()
	{
		return null;
	}

	/**
	 * Hook: when true, each onResume that finds the status ERROR starts a new load.
	 */
	protected boolean getRetryOnError()
	{
		return true;
	}
	
	/**
	 * Records SUCCESSFUL rather than a separate state, so onResume does not start a reload while
	 * the blank view is shown.
	 */
	public void gotoBlank()
	{
		mHandler.removeMessages(WHAT_SHOWLOADING);
		
		if(LoadingView != null)
		{
			LoadingView.setVisibility(GONE);
		}
		if(ContentView != null)
		{
			ContentView.setVisibility(GONE);
		}
		if(ErrorView != null)
		{
			ErrorView.setVisibility(GONE);
		}
		if(BlankView != null)
		{
			BlankView.setVisibility(VISIBLE);
		}
		mStatus = SUCCESSFUL;
	}

	public void gotoError()
	{
		gotoError(null);
	}
	
	public void gotoError(Animation.AnimationListener listener)
	{
		// The pending delayed request is removed even when already in ERROR; the early return then
		// keeps the fade and listener from running twice.
		mHandler.removeMessages(WHAT_SHOWLOADING);
		
		if(mStatus == ERROR)
		{
			return;
		}

		// With animation the loading view fades out and the listener goes to the fade; without
		// animation the listener is not used.
		if(useAnimation())
		{
			hideViewInAnim(LoadingView, listener);
		}
		else if(LoadingView != null)
		{
			LoadingView.setVisibility(GONE);
		}

		if(ContentView != null)
		{
			ContentView.setVisibility(GONE);
		}
		if(BlankView != null)
		{
			BlankView.setVisibility(GONE);
		}
		if(ErrorView != null)
		{
			ErrorView.setVisibility(VISIBLE);
		}
		mStatus = ERROR;
	}

	public void gotoLoading()
	{
		gotoLoading(false);
	}

	public void gotoLoading(boolean delay)
	{
		if(delay)
		{
			// With delay true this only posts WHAT_SHOWLOADING after getLoadingDelay() ms (500 by
			// default) and neither checks nor changes mStatus.
			mHandler.sendEmptyMessageDelayed(WHAT_SHOWLOADING, getLoadingDelay());
		}
		else
		{
			if(mStatus == LOADING)
			{
				return;
			}
			
			if(ContentView != null)
			{
				// Content stays visible while loading only when hideContentOnAction is overridden
				// to return false.
				ContentView.setVisibility(hideContentOnAction() ? GONE : VISIBLE);
			}
			if(BlankView != null)
			{
				BlankView.setVisibility(GONE);
			}
			if(ErrorView != null)
			{
				ErrorView.setVisibility(GONE);
			}
			if(LoadingView != null)
			{
				LoadingView.setVisibility(VISIBLE);
			}

			mStatus = LOADING;
		}
	}
	
	public void gotoSuccessful()
	{
		gotoSuccessful(null);
	}
	
	public void gotoSuccessful(Animation.AnimationListener listener)
	{
		mHandler.removeMessages(WHAT_SHOWLOADING);

		// Fades the loading view only on a change into SUCCESSFUL; repeated calls just hide it and
		// reapply the visibilities.
		if(useAnimation() && mStatus != SUCCESSFUL)
		{
			hideViewInAnim(LoadingView, listener);
		}
		else if(LoadingView != null)
		{
			LoadingView.setVisibility(GONE);
		}

		if(BlankView != null)
		{
			BlankView.setVisibility(GONE);
		}
		if(ErrorView != null)
		{
			ErrorView.setVisibility(GONE);
		}

		if(ContentView != null)
		{
			ContentView.setVisibility(VISIBLE);
		}
		mStatus = SUCCESSFUL;
	}

	protected boolean hideContentOnAction()
	{
		return true;
	}
	
	protected void hideViewInAnim(View view, Animation.AnimationListener listener)
	{
		// A null view is ignored, and the listener is then never notified.
		if(view != null)
		{
			if(mHideAnimation == null)
			{
				mHideAnimation = new AlphaAnimation(1.0F, 0.0F);
				mHideAnimation.setDuration(1000);
			}
			mHideAnimation.setAnimationListener(new HideAnimationListener(this, listener, view));
			view.startAnimation(mHideAnimation);
		}
	}

	protected void initializeLayout(Context context)
	{
		mContext = context;

		// Order matters: the views must exist before injection and lookup, and ErrorView must be
		// set before onBindListener gives it the retry click listener.
		setContentView();
		onInjectView();
		onFindView();
		onBindListener();
		onApplyData();
		onChangeTheme();
		// Set last, so the first onResume sees INITIALIZED and starts the first load.
		mStatus = INITIALIZED;
	}

	protected void onApplyData()
	{
	}

	/** 应用动态数据 */
	public void onApplyLoadingData()
	{
		gotoLoading();
	}
	
	@Override
	public void onApplyTheme(String theme)
	{
	}

	protected void onBindListener()
	{
		if(ErrorView != null)
		{
			ErrorView.setOnClickListener(new ErrorRetryClickListener(this));
		}
	}

	/** 切换样式表 */
	protected final void onChangeTheme()
	{
		// Reads the current theme from ThemeManager and forwards it to mProxy through the final
		// overload.
		onChangeTheme(ThemeManager.get().getTheme());
	}
	
	@Override
	public final void onChangeTheme(String theme)
	{
		mProxy.onChangeTheme(theme);
	}

	@Override
	public void onDestroy()
	{
	}

	protected void onFindView()
	{
	}

	protected void onInjectView()
	{
		ViewInjectUtils.onInjectView(this);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
	}

	@Override
	public void onPause()
	{
	}

	@Override
	public void onRestart()
	{
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
	}

	@Override
	public void onResume()
	{
		// Example: after construction mStatus is INITIALIZED, so the first onResume calls
		// gotoLoading and moves to LOADING; later resumes while LOADING or SUCCESSFUL do nothing,
		// and one after ERROR reloads only if getRetryOnError is true.
		if(getAutoLoading())
		{
			if(mStatus == INITIALIZED || (mStatus == ERROR && getRetryOnError()))
			{
				onApplyLoadingData();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onStop()
	{
	}

	protected void setContentView()
	{
		// Lets addView put the state views into this layout instead of redirecting them into
		// ContentView; reset at the end.
		mAddingContent = true;
		
		// 初始化内容界面
		int layout_id = getLayoutResId();
		if(layout_id != 0)
		{
			ContentView = LayoutInflater.from(mContext).inflate(layout_id, null, false);
		}
		if(ContentView == null)
		{
			ContentView = getLayoutView();
		}
		if(ContentView == null)
		{
			// Falls back to an empty MRelativeLayout so redirected children have a container when
			// no layout is supplied.
			ContentView = new MRelativeLayout(mContext);
		}
		// Adding order sets stacking: content at the bottom, then blank, error and loading on top.
		// Inflating with a null root drops the XML root's layout params, so MATCH_PARENT is given
		// here.
		addView(ContentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// 初始化空白界面
		layout_id = getBlankResId();
		if(layout_id != 0)
		{
			BlankView = LayoutInflater.from(mContext).inflate(layout_id, null, false);
		}
		if(BlankView == null)
		{
			BlankView = getBlankView();
		}
		if(BlankView != null)
		{
			addView(BlankView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			BlankView.setVisibility(GONE);
		}
		
		// 初始化错误提示界面
		layout_id = getErrorResId();
		if(layout_id != 0)
		{
			ErrorView = LayoutInflater.from(mContext).inflate(layout_id, null, false);
		}
		if(ErrorView == null)
		{
			ErrorView = getErrorView();
		}
		if(ErrorView != null)
		{
			addView(ErrorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			ErrorView.setVisibility(GONE);
		}
		
		// 初始化加载中界面
		layout_id = getLoadingResId();
		if(layout_id != 0)
		{
			LoadingView = LayoutInflater.from(mContext).inflate(layout_id, null, false);
		}
		if(LoadingView == null)
		{
			LoadingView = getLoadingView();
		}
		// Unlike the other three views, a loading view is required.
		if(LoadingView == null)
		{
			throw new IllegalStateException("you should override getLoadingResId or getLoadingView method");
		}
		addView(LoadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LoadingView.setVisibility(GONE);

		mAddingContent = false;
	}
	
	protected boolean useAnimation()
	{
		return true;
	}
}
