/*
 * A ScrollView with helpers for scrolling to either end, hiding the fading edge, restyling the
 * vertical scrollbar, showing toasts and starting activities from the view's context. It takes
 * part in data binding only by delegating context, fragment and binding paths to a ViewProxy. No
 * property of the view is updated from bound values, and no XML binding attributes are read. The
 * proxy is registered at construction and unregistered on detach, and a Handler is created lazily
 * on the first scroll request.
 */
package com.bralaren.framework.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 封装的 ScrollView, 提供业务开发时需要的相关方法
 */
public class MScrollView extends ScrollView implements IDataContext, IView {

	/**
	 * Created by the first scrollToBottom or scrollToTop call, bound to the Looper of the thread
	 * making that call, and reused afterwards.
	 */
	protected Handler mHandler;
	protected ViewProxy mProxy;
	
	public MScrollView(Context context) {
		super(context);
		initializeView(context);
	}

	public MScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
	}

	public MScrollView(Context context, AttributeSet attrs, int defStyle) {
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
	
	/**
	 * 隐藏滚动条渐变效果
	 */
	public void hideFadingEdge() {
		// A length of 0 removes the edge fade. Over-scroll mode is only set when
		// OSUtils.hasGingerbread() returns true, since setOverScrollMode exists from API level 9.
		this.setFadingEdgeLength(0);
		if (OSUtils.hasGingerbread()) {
			this.setOverScrollMode(View.OVER_SCROLL_NEVER);	
		}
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
	
	/**
	 * 滚动到最底部
	 */
	public void scrollToBottom() {
		if (mHandler == null) {
			mHandler = new Handler();
		}
		// The scroll runs as a posted task on a later turn of the handler's message loop, not
		// inside this call.
		mHandler.post(new ScrollToBottomTask(this));
	}
	
	/**
	 * 滚动到顶部
	 */
	public void scrollToTop() {
		if (mHandler == null) {
			mHandler = new Handler();
		}
		// Same deferral as scrollToBottom, using a ScrollToTopTask.
		mHandler.post(new ScrollToTopTask(this));
	}

	@Override
	public void setBindingValue(int bindingTag, String path) {
		mProxy.setBindingValue(bindingTag, path);
	}

	@Override
	public void setDataContext(Object dataContext) {
		// Only the proxy receives the context; no bound value is read back and applied to this
		// view.
		mProxy.setDataContext(dataContext);		
	}
	
	@Override
	public void setFragment(IFragment fragment) {
		mProxy.setFragment(fragment);
	}

	/**
	 * 设置垂直滚动条 thumb 的样式
	 * @param resid - 资源id
	 */
	public void setVerticalThumbDrawable(int resid) {
		// getDrawable throws Resources.NotFoundException for an unknown id, and nothing here
		// catches it, unlike failures inside the Drawable overload.
		Drawable drawable = getResources().getDrawable(resid);
		setVerticalThumbDrawable(drawable);
	}
	
	/**
	 * 设置垂直滚动条 thumb 的样式
	 * @param drawable - Drawable
	 */
	public void setVerticalThumbDrawable(Drawable drawable) {
		// Reads View's private mScrollCache field, then its scrollBar field, and invokes
		// setVerticalThumbDrawable on that object by reflection. If mScrollCache is null, e.g.
		// because scrollbars were never initialized, getClass throws. As with a missing field or
		// method, the exception is printed and the thumb stays as it was.
		try {
		    Field scrollBarField = View.class.getDeclaredField("mScrollCache");
		    scrollBarField.setAccessible(true);
		    Object scrollCache = scrollBarField.get(this);
		    Field cacheField = scrollCache.getClass().getDeclaredField("scrollBar");
		    cacheField.setAccessible(true);
		    Object scrollBar = cacheField.get(scrollCache);
		    Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
		    method.setAccessible(true);
		    method.invoke(scrollBar, drawable);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 设置垂直滚动条 track 的样式
	 * @param resid - 资源id
	 */
	public void setVerticalTrackDrawable(int resid) {
		Drawable drawable = getResources().getDrawable(resid);
		setVerticalTrackDrawable(drawable);
	}
	
	/**
	 * 设置垂直滚动条 track 的样式
	 * @param drawable - Drawable
	 */
	public void setVerticalTrackDrawable(Drawable drawable) {
		// Same reflective path as the thumb setter, calling setVerticalTrackDrawable instead; any
		// failure leaves the track unchanged.
		try {
		    Field scrollBarField = View.class.getDeclaredField("mScrollCache");
		    scrollBarField.setAccessible(true);
		    Object scrollCache = scrollBarField.get(this);
		    Field cacheField = scrollCache.getClass().getDeclaredField("scrollBar");
		    cacheField.setAccessible(true);
		    Object scrollBar = cacheField.get(scrollCache);
		    Method method = scrollBar.getClass().getDeclaredMethod("setVerticalTrackDrawable", Drawable.class);
		    method.setAccessible(true);
		    method.invoke(scrollBar, drawable);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 显示 Toast 消息(Toast.LENGTH_SHORT)
	 * @param res - 消息内容
	 */
	protected void showToastMessage(int res) {
		// The one-argument overloads pass Toast.LENGTH_SHORT; all four hand their message on to
		// MToast.
		showToastMessage(res, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 显示 Toast 消息
	 * @param res - 消息内容
	 * @param duration - 显示时长(Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
	 */
	protected void showToastMessage(int res, int duration) {
		MToast.showToastMessage(res, duration);
	}
	
	/**
	 * 显示 Toast 消息(Toast.LENGTH_SHORT)
	 * @param msg - 消息内容
	 */
	protected void showToastMessage(String msg) {
		showToastMessage(msg, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 显示 Toast 消息
	 * @param msg - 消息内容
	 * @param duration - 显示时长(Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
	 */
	protected void showToastMessage(String msg, int duration) {
		MToast.showToastMessage(msg, duration);
	}
	
	/**
	 * 打开窗体
	 * @param cls - 目标窗体类
	 */
	protected void startActivity(Class<?> cls) {
		// mContext is the Context this View was created with. When it is not an Activity, e.g. an
		// application context, the call silently does nothing.
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			activity.startActivity(new Intent(mContext, cls));
		}
	}
	
	/**
	 * 打开窗体
	 * @param cls - 目标窗体类
	 * @param intent - 传递的参数(Intent)	
	 */
	protected void startActivity(Class<?> cls, Intent intent) {
		// A null intent or a non-Activity context makes the call a no-op. Otherwise the caller's
		// Intent is modified in place: setClass replaces any component it already named.
		if (!(mContext instanceof Activity) || intent == null) {
			return;
		}

		intent.setClass(mContext, cls);
		Activity activity = (Activity) mContext;
		activity.startActivity(intent);
	}
	
	/**
	 * 打开窗体
	 * @param action - 受拦截的 Action 名称
	 */
	protected void startActivity(String action) {
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			activity.startActivity(new Intent(action));
		}
	}
	
	/**
	 * 打开窗体
	 * @param action - 受拦截的 Action 名称
	 * @param intent - 传递的参数(Intent)	
	 */
	protected void startActivity(String action, Intent intent) {
		if (!(mContext instanceof Activity) || intent == null) {
			return;
		}
		
		// Overwrites any action already set on the caller's Intent before starting it.
		intent.setAction(action);
		Activity activity = (Activity) mContext;
		activity.startActivity(intent);
	}
	
	/**
	 * 打开窗体接受返回值
	 * @param cls - 目标窗体类
	 * @param requestCode - 请求码
	 */
	protected void startActivityForResult(Class<?> cls, int requestCode) {
		// The result comes back to that Activity's onActivityResult with requestCode, not to this
		// view.
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			activity.startActivityForResult(new Intent(mContext, cls), requestCode);
		}
	}
	
	/**
	 * 打开窗体接受返回值
	 * @param cls - 目标窗体类
	 * @param intent - 传递的参数(Intent)	
	 * @param requestCode - 请求码
	 */
	protected void startActivityForResult(Class<?> cls, Intent intent, int requestCode) {
		if (!(mContext instanceof Activity) || intent == null) {
			return;
		}

		intent.setClass(mContext, cls);
		Activity activity = (Activity) mContext;
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 打开窗体接受返回值
	 * @param action - 受拦截的 Action 名称
	 * @param requestCode - 请求码
	 */
	protected void startActivityForResult(String action, int requestCode) {
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			activity.startActivityForResult(new Intent(action), requestCode);
		}
	}
	
	/**
	 * 打开窗体接受返回值
	 * @param action - 受拦截的 Action 名称
	 * @param intent - 传递的参数(Intent)	
	 * @param requestCode - 请求码
	 */
	protected void startActivityForResult(String action, Intent intent, int requestCode) {
		if (!(mContext instanceof Activity) || intent == null) {
			return;
		}
		
		intent.setAction(action);
		Activity activity = (Activity) mContext;
		activity.startActivityForResult(intent, requestCode);
	}
}
