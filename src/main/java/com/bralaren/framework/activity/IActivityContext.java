package com.bralaren.framework.activity;

import com.bralaren.framework.manager.ITheme;
import com.bralaren.framework.widget.base.IView;

/**
 * An activity that hosts registered views: they receive its lifecycle and theme changes.
 */
public interface IActivityContext extends ITheme {

	/**
	 * A registered view gets lifecycle and theme callbacks until it unregisters or the activity is
	 * destroyed.
	 */
	void registView(IView view);

	void unregistView(IView view);
}
