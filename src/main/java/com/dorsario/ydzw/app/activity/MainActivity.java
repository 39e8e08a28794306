/*
 * Main tabbed screen with four tabs (work flow, message, job, my) plus a sliding left menu.
 * onApplyData sets up the menu, registers the chat connection and group listeners and marks the
 * chat SDK initialised, then starts an update check. New-message events arriving while the
 * activity is between onResume and onStop are posted to the UI thread to refresh the unread count
 * and the message tab. The helper classes in this package call back into its package-private
 * refresh methods. Listeners added in onApplyData are removed in onDestroy, and the event listener
 * registered in onResume is removed in onStop.
 */
package com.dorsario.ydzw.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.fragment.Fragment;
import com.bralaren.framework.manager.ActivityManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.fragment.LeftMenuFragment;
import com.dorsario.ydzw.app.fragment.main.IRefresh;
import com.dorsario.ydzw.app.fragment.main.JobFragment;
import com.dorsario.ydzw.app.fragment.main.MessageFragment;
import com.dorsario.ydzw.app.fragment.main.MyFragment;
import com.dorsario.ydzw.app.fragment.main.WorkFlowFragment;
import com.dorsario.ydzw.external.easemob.HXSDKHelper;
import com.dorsario.ydzw.fragment.ClickedTabFragmentActivity;

public class MainActivity extends ClickedTabFragmentActivity implements
        EMEventListener {

	/**
	 * Loading overlay, toggled by showLoading.
	 */
	@ViewInject(R.id.view_loading)
	private View loadingView;

	/**
	 * Set in initLeftMenu; MainMenuOpenedListener refreshes it each time the menu opens.
	 */
	LeftMenuFragment leftMenuFragment;
    
    /**
     * Each listener is created once with this activity, so the same instance that is added can
     * later be removed in onDestroy.
     */
    private UmengUpdateListener umengUpdateListener = new MainUpdateListener(this);

    private MainConnectionListener connectionListener = new MainConnectionListener(this);

    private MainGroupChangeListener groupChangeListener = new MainGroupChangeListener(this);

    /**
     * Refreshes the message tab only while it is the current tab (index 1) and only if its
     * fragment implements IRefresh; otherwise nothing happens.
     */
    final void refreshMessageFragment() {
        if (curTabIndex == 1) {
            Fragment fragment = fragmentList[1];
            if (fragment != null && fragment instanceof IRefresh) {
                ((IRefresh) fragment).refresh();
            }
        }
    }
    
    /**
     * Same rule for the job tab at index 2.
     */
    private void refreshJobFragment() {
        if (curTabIndex == 2) {
            Fragment fragment = fragmentList[2];
            if (fragment != null && fragment instanceof IRefresh) {
                ((IRefresh) fragment).refresh();
            }
        }
    }
    
    /**
     * Same rule for the my tab at index 3.
     */
    private void refreshMyFragment() {
    	if (curTabIndex == 3) {
    		Fragment fragment = fragmentList[3];
    		if (fragment != null && fragment instanceof IRefresh) {
    			((IRefresh) fragment).refresh();
    		}
    	}
    }

    /**
     * Sends a local broadcast with action "action_groupchat_refresh"; only receivers registered
     * for that action get it.
     */
    final void sendGroupChatRefresh() {
        Intent intent = new Intent("action_groupchat_refresh");

        Application.get_2().sendLocalBroadcast(intent);
    }

    /**
     * The behind view must be set before the menu fragment is placed into R.id.fragment_left_menu.
     */
    private void initLeftMenu() {
        setBehindContentView(R.layout.fragment_left_menu);

        leftMenuFragment = replaceFragment(R.id.fragment_left_menu,
                LeftMenuFragment.class, "menu", false);

        mSlidingMenu.setOnOpenedListener(new MainMenuOpenedListener(this));
    }

    /**
     * The key and the listener are set before forceUpdate, so the result of this check reaches
     * MainUpdateListener.
     */
    private void initUmengUpdate() {
        UmengUpdateAgent.setAppkey("YOUR_UMENG_APPKEY");
        UmengUpdateAgent.setUpdateListener(umengUpdateListener);

        UmengUpdateAgent.forceUpdate(MainActivity.this);
    }

    /**
     * Both listeners are registered before setAppInited is called.
     */
    private void initEasemob() {
        MobclickAgent.updateOnlineConfig(this);

        EMChatManager.getInstance().addConnectionListener(
                connectionListener);
        // 注册群聊相关的listener

        EMGroupManager.getInstance().addGroupChangeListener(
                groupChangeListener);

        EMChat.getInstance().setAppInited();
    }

    final void refreshUnreadCount() {

        int unreadCount = getUnreadMessageCount();
    }

    private int getUnreadMessageCount() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    /**
     * Chat events can arrive off the UI thread, so the refresh is queued with runOnUiThread.
     */
    private void postRefreshUi() {
        runOnUiThread(new MainRefreshRunnable(this));
    }

    @Override
    protected Fragment[] getFragmentList() {
        // Array order fixes the tab indexes used by the refresh methods and onTabChanged: 0 work
        // flow, 1 message, 2 job, 3 my.
        return new Fragment[] { new WorkFlowFragment(), new MessageFragment(),
                new JobFragment(), new MyFragment() };
    }

    @Override
    protected int getTabBarResID() {
        return R.id.main_tab_bar;
    }

    @Override
    protected int getTabContainerResID() {
        return R.id.main_tab_container;
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();

        initLeftMenu();

        initEasemob();

        initUmengUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.main_activity);

        // The layout is set first, then ActivityManager is asked to pop the activities before this
        // one.
        ActivityManager.get().popupAllActivityBeforeThis(MainActivity.this);
    }

    /**
     * New and offline messages both queue a UI refresh; a new message also goes to the notifier
     * first. Other event types are ignored.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
        case EventNewMessage: // 普通消息
        {
            EMMessage message = (EMMessage) event.getData();

            // 提示新消息
            HXSDKHelper.get().getNotifier().onNewMsg(message);

            postRefreshUi();
        }
            break;
        case EventOfflineMessage: {
            postRefreshUi();
        }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUnreadCount();

        EMChatManager.getInstance().activityResumed();

        // Only EventNewMessage is requested here; onStop unregisters this listener.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
        EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);

        super.onDestroy();
    }

    /**
     * After the base class switches tabs, the newly selected tab is refreshed; tab 0 gets no extra
     * refresh.
     */
    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);
        
        if (index == 1) {
            refreshMessageFragment();
        } else if (index == 2) {
            refreshJobFragment();
        } else if (index == 3) {
        	refreshMyFragment();
        }

    }
    
    /**
     * true shows the overlay; false uses GONE, so it also takes up no layout space.
     */
    public void showLoading(boolean isShow){
    	loadingView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
}
