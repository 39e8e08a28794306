/*
 * Refreshes MainActivity's left menu fragment each time the sliding menu finishes opening.
 */
package com.dorsario.ydzw.app.activity;

import com.bralaren.framework.widget.slidemenu.SlidingMenu;

class MainMenuOpenedListener implements SlidingMenu.OnOpenedListener {

    final MainActivity activity;

    MainMenuOpenedListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onOpened() {

        // Needs leftMenuFragment from initLeftMenu, which sets it before registering this
        // listener.
        activity.leftMenuFragment.refresh();

    }
}
