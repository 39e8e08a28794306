/*
 * Posted to the UI thread when a group is destroyed; it refreshes MainActivity's unread count and
 * message tab, then broadcasts a group-chat refresh.
 */
package com.dorsario.ydzw.app.activity;

class GroupDestroyRefreshRunnable implements Runnable {

    final MainGroupChangeListener changeListener;

    GroupDestroyRefreshRunnable(MainGroupChangeListener changeListener) {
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
