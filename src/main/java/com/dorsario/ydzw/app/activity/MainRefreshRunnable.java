/*
 * Queued for new and offline chat messages; it refreshes the unread count and message tab, without
 * the group-chat broadcast.
 */
package com.dorsario.ydzw.app.activity;

class MainRefreshRunnable implements Runnable {

    final MainActivity activity;

    MainRefreshRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUnreadCount();
        activity.refreshMessageFragment();
    }

}
