/*
 * Holds, for one widget, the data context, the fragment and a map from binding key to a dotted
 * member path. getBindingValue resolves a path by reflection on every call, so nothing is cached
 * and a new data context is seen at once. Widgets call setBindingValue while reading attributes,
 * then setDataContext followed by getBindingValue for each key they apply. It also registers and
 * unregisters its owner with the context and forwards theme changes to an owner that implements
 * ITheme.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bralaren.framework.activity.IActivityContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ITheme;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 控件的MVC代理：保存数据上下文与绑定路径，按路径从数据上下文中取值，并把控件注册到所在的Activity
 * <p>
 * 绑定路径是以"."分隔的成员名，如"user.name"。每一段依次取同名字段、getXxx()/isXxx()或同名无参方法的值；
 * 第一段在数据上下文中找不到时，再到控件所在的Fragment、Activity中查找(用于绑定事件监听器)。
 */
public class ViewProxy {

	/** 控件所在的上下文 */
	protected Context mContext;
	/** 代理的控件 */
	protected View mOwner;
	/** 数据上下文 */
	protected Object mDataContext;
	/** 控件所在的Fragment */
	protected IFragment mFragment;
	/** 绑定项(R.styleable.DataContext的序号)对应的路径 */
	protected SparseArray<String> mBindingValues = new SparseArray<String>();

	public ViewProxy(Context context, View owner) {
		mContext = context;
		mOwner = owner;
	}

	/**
	 * 把控件注册到所在的Activity，以便其分发主题与生命周期
	 */
	public void registerView() {
		if (mContext instanceof IActivityContext && mOwner instanceof IView) {
			((IActivityContext) mContext).registView((IView) mOwner);
		}
	}

	public void unregisterView() {
		if (mContext instanceof IActivityContext && mOwner instanceof IView) {
			((IActivityContext) mContext).unregistView((IView) mOwner);
		}
	}

	/**
	 * 设置绑定路径
	 * 
	 * @return 路径不为空(已建立绑定)时返回true
	 */
	public boolean setBindingValue(int key, String path) {
		// An empty or null path deletes the key, and a second call with the same key replaces the
		// earlier path.
		if (TextUtils.isEmpty(path)) {
			mBindingValues.remove(key);
			return false;
		}
		mBindingValues.put(key, path.trim());
		return true;
	}

	public boolean hasBindingValue(int key) {
		return mBindingValues.get(key) != null;
	}

	/**
	 * 按绑定路径从数据上下文中取值，没有绑定或路径上出现null时返回null
	 */
	public Object getBindingValue(int key) {
		String path = mBindingValues.get(key);
		if (path == null) {
			return null;
		}
		String[] names = path.split("\\.");
		Object value = null;
		boolean found = false;
		// 第一段依次在数据上下文、Fragment、Activity中查找
		Object[] roots = new Object[] { mDataContext, mFragment, mContext };
		for (Object root : roots) {
			if (root != null && hasMember(root.getClass(), names[0])) {
				value = getMember(root, names[0]);
				found = true;
				break;
			}
		}
		if (!found) {
			return null;
		}
		// A null partway through stops the walk and returns null, and a later segment naming no
		// member also yields null through getMember.
		for (int i = 1; i < names.length && value != null; i++) {
			value = getMember(value, names[i]);
		}
		return value;
	}

	public Object getDataContext() {
		return mDataContext;
	}

	public void setDataContext(Object dataContext) {
		mDataContext = dataContext;
	}

	public IFragment getFragment() {
		return mFragment;
	}

	public void setFragment(IFragment fragment) {
		mFragment = fragment;
	}

	/**
	 * 切换主题：交给控件的onApplyTheme处理
	 */
	public void onChangeTheme(String theme) {
		if (mOwner instanceof ITheme) {
			((ITheme) mOwner).onApplyTheme(theme);
		}
	}

	private static boolean hasMember(Class<?> cls, String name) {
		return findField(cls, name) != null || findMethod(cls, name) != null;
	}

	private static Object getMember(Object target, String name) {
		try {
			// Fields win over methods: given both a field name and getName(), the field is read.
			// setAccessible allows private members.
			Field field = findField(target.getClass(), name);
			if (field != null) {
				field.setAccessible(true);
				return field.get(target);
			}
			Method method = findMethod(target.getClass(), name);
			if (method != null) {
				method.setAccessible(true);
				return method.invoke(target);
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures, including an exception thrown by the invoked getter, surface as
			// RuntimeException, which the widgets' setDataContext catches.
			throw new RuntimeException(e);
		}
		return null;
	}

	private static Field findField(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// 继续查找父类
			}
		}
		return null;
	}

	private static Method findMethod(Class<?> cls, String name) {
		String upper = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		// Each candidate is searched through the whole class chain, stopping before Object, before
		// the next candidate is tried. So getX in a superclass wins over isX in the subclass, and
		// only methods with no parameters match.
		String[] names = new String[] { "get" + upper, "is" + upper, name };
		for (String n : names) {
			for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
				try {
					return c.getDeclaredMethod(n);
				} catch (NoSuchMethodException e) {
					// 继续查找父类
				}
			}
		}
		return null;
	}
}
