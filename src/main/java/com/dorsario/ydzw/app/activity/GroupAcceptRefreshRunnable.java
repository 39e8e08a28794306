/*
 * Posted to the UI thread once a group join request is accepted; it refreshes MainActivity's
 * unread count and message tab, then broadcasts a group-chat refresh.
 */
package com.dorsario.ydzw.app.activity;

class GroupAcceptRefreshRunnable implements Runnable {

    final MainGroupChangeListener changeListener;

    GroupAcceptRefreshRunnable(MainGroupChangeListener changeListener) {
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
