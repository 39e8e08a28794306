package com.bralaren.framework.activity;

/**
 * The page listener of {@link BaseSwitchTabFragmentActivity}.
 */
class TabFragmentPageChangeListener extends TabPageChangeListener {

	/**
	 * Adds nothing; the selected page index goes to the activity as the tab index.
	 */
	TabFragmentPageChangeListener(BaseSwitchTabFragmentActivity activity) {
		super(activity);
	}
}
