/*
 * Queued when the user is removed from a group; it runs the same three refresh steps as the other
 * group runnables, but catches any Exception and only prints its stack trace.
 */
package com.dorsario.ydzw.app.activity;

class MainSafeRefreshRunnable implements Runnable {

    final MainGroupChangeListener changeListener;

    MainSafeRefreshRunnable(MainGroupChangeListener changeListener) {
        super();
        this.changeListener = changeListener;
    }

    @Override
    public void run() {
        try {
            changeListener.activity.refreshUnreadCount();
            changeListener.activity.refreshMessageFragment();

            changeListener.activity.sendGroupChatRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
