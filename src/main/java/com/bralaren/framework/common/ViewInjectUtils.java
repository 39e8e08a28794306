package com.bralaren.framework.common;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the {@link ViewInject} fields of an object, its own and its superclasses', with the views
 * found by id.
 */
public class ViewInjectUtils {

	/**
	 * 注入Activity或View的控件
	 */
	public static void onInjectView(Object target) {
		// Other targets are ignored; fragments use the two-argument form.
		if (target instanceof Activity) {
			onInjectView(target, ((Activity) target).getWindow().getDecorView());
		} else if (target instanceof View) {
			onInjectView(target, (View) target);
		}
	}

	/**
	 * 在root中查找控件并注入target(如Fragment)
	 */
	public static void onInjectView(Object target, View root) {
		// Fields of every superclass below Object are filled too, the subclass's first.
		for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					// An id not found in root assigns null.
					field.set(target, root.findViewById(inject.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
