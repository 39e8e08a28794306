package com.bralaren.framework.activity;

/**
 * The page listener of {@link BaseSwitchTabActivityGroup}.
 */
class TabGroupPageChangeListener extends TabPageChangeListener {

	/**
	 * Adds nothing; the selected page index goes to the activity as the tab index.
	 */
	TabGroupPageChangeListener(BaseSwitchTabActivityGroup activity) {
		super(activity);
	}
}
