/*
 * Settings screen that wires each row to a small listener class and routes background results
 * through one Handler. A push switch runs in two stages, the push service and then a server sync.
 * Update checks and cache clearing each show a spinner, and their listeners report back by sending
 * messages 0 to 3 to the handler, which restores the views. Each spinner's visibility also serves
 * as a busy flag that blocks a second run.
 */
package com.dorsario.ydzw.app.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bralaren.framework.common.ViewInject;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 设置界面
 */

public class SetActivity extends BaseActivity {

	@ViewInject(R.id.app_up)
	private TitleBar titleBar;
	
	/**
	 * Package-private so the push listeners, tasks and handler can read and flip it directly.
	 */
	@ViewInject(R.id.set_push_toggle_button)
	ToggleButton pushToggle;

	@ViewInject(R.id.set_push_loading)
	View pushLoadingView;

	@ViewInject(R.id.set_message)
	private View msgSetItem;

	@ViewInject(R.id.set_feedback)
	private View feedbackItem;

	@ViewInject(R.id.set_clear_cache)
	TextView cacheText;

	@ViewInject(R.id.set_clear_cache_loading)
	View cacheLoadingView;

	@ViewInject(R.id.set_cache_clear)
	private View cacheItem;

	@ViewInject(R.id.set_update)
	private View updateItem;

	@ViewInject(R.id.about_version_text_view)
	TextView updateText;

	@ViewInject(R.id.set_update_loading)
	View updateLoadingView;

	@ViewInject(R.id.set_about_us)
	private View aboutItem;

	@ViewInject(R.id.set_logout)
	private Button logoutButton;
	
	/**
	 * Created together with the activity, so it is bound to the main thread's looper; background
	 * tasks post here before they touch views.
	 */
	Handler handler = new SetActivityHandler(this);

    private CommonModel commonModel;

    /**
     * One listener instance is reused for every update check.
     */
    private UmengUpdateListener updateListener = new AppUpdateListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Restores the switch from the saved preference, which changes only after a successful
		// server sync.
		pushToggle.setChecked(Preference.getPushOpened());
		refreshUpdateBadge();
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SetBackClickListener(this));
		pushToggle.setOnClickListener(new PushToggleClickListener(this));
		msgSetItem.setOnClickListener(new MsgSetClickListener(this));
		feedbackItem.setOnClickListener(new FeedbackOpenClickListener(this));
		cacheItem.setOnClickListener(new CacheClearClickListener(this));
		updateItem.setOnClickListener(new UpdateClickListener(this));
		aboutItem.setOnClickListener(new AboutOpenClickListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}

    final void refreshUpdateBadge() {
        boolean hasNew = Preference.getHasNewVersion();
        if (hasNew) {
            updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_update, 0);
        } else {
            updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
        }
    }

    final void clearCache() {
        // A visible spinner means a clear is still running, so a second tap only shows a toast.
        if (cacheLoadingView.getVisibility() == View.VISIBLE) {
            showToastMessage("正在清除缓存...");
            return ;
        }
        cacheText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cacheLoadingView.setVisibility(View.VISIBLE);

        // Clearing runs off the main thread, and ClearCacheTask sends message 2 when it is done.
        new Thread(new ClearCacheTask(this)).start();
    }

    ///////////////////////////////////////////////////////////////////
    // 检查有没有新版本
    ///////////////////////////////////////////////////////////////////
    final void checkUpdate() {
        // Taps are ignored silently while a check is in progress.
        if (updateLoadingView.getVisibility() == View.VISIBLE) {
            return ;
        }
        updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        updateLoadingView.setVisibility(View.VISIBLE);

        UmengUpdateAgent.setAppkey("YOUR_UMENG_APPKEY");
        // The listener is set before forceUpdate so that the result reaches AppUpdateListener,
        // which hides the spinner with message 3.
        UmengUpdateAgent.setUpdateListener(updateListener);
        UmengUpdateAgent.forceUpdate(this);
        showToastMessage(R.string.now_check_an_new_update2);
    }

	///////////////////////////////////////////////////////////////////
	// 推送注册结果成功后，把开关状态同步到服务器
	///////////////////////////////////////////////////////////////////
	final void togglePush() {
        // Shows the spinner again for the server stage; it stays until PushOpenCallback sends
        // message 1.
        handler.sendEmptyMessage(0);
		
        if (commonModel == null) {
            commonModel = new CommonModel(null);
        }
        
        // The state is both sent to the server and kept in the callback for its messages and
        // rollback.
        boolean open = pushToggle.isChecked();
        commonModel.openPush(open, new PushOpenCallback(this, open));
    }


}
