/*
 * Queued after a group invitation is handled; it refreshes MainActivity's unread count and message
 * tab, then broadcasts a group-chat refresh.
 */
package com.dorsario.ydzw.app.activity;

class MainRefreshAllRunnable implements Runnable {

    final MainGroupChangeListener changeListener;

    MainRefreshAllRunnable(MainGroupChangeListener changeListener) {
        super();
        this.changeListener = changeListener;
    }

    @Override
    public void run() {
        changeListener.activity.refreshUnreadCount();
        changeListener.activity.refreshMessageFragment();

        changeListener.activity.sendGroupChatRefresh();
    }

}
