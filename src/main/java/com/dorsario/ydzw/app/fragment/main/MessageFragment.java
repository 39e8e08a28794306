/*
 * Runs the message tab: it binds the title bar's menu and add buttons and reloads the list view on
 * resume and on company switches. It also turns a contact picked from the add menu into a chat:
 * MessageAddMenuListener starts the picker with request code 1004, and onActivityResult reads the
 * returned "contact" to open ChatActivity. The fragmentReady flag is set only in onApplyData and
 * keeps refresh from touching the list before that setup has run.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.message.ListView;
import com.dorsario.ydzw.external.easemob.activity.ChatActivity;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.utils.StringUtils;

public class MessageFragment extends BaseFragment implements IRefresh {
	@ViewInject(R.id.global_titlebar_root)
	View anchorView;
	@ViewInject(R.id.global_title_menu_button)
	private View menuButton;
	@ViewInject(R.id.global_title_add_button)
	private View addButton;
	@ViewInject(R.id.message_widget_listview)
	ListView listView;
	private BroadcastReceiver companySwitchReceiver = new MessageCompanySwitchReceiver(this);
	private boolean fragmentReady;
	
	@Override
	protected int getContentResId() {
		return R.layout.main_fragment_message;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1004:
			if(resultCode == Activity.RESULT_OK 
			&& data != null 
			&& data.hasExtra("contact")) {
				ContactEntity contactEntity = (ContactEntity)data.getSerializableExtra("contact");
				if(contactEntity != null) {
					// Picking oneself shows a toast and returns early, which also skips the
					// super.onActivityResult call at the end.
					if(contactEntity.id.equals(UserEntity.get().id)) {
						showToastMessage("您不能和自己发起对话");
						return;
					}
					else {
						Intent intent = new Intent();
						// The chat screen receives the contact id mapped through
						// StringUtils.getExternalUserId, not the raw id.
						intent.putExtra("userId", StringUtils.getExternalUserId(contactEntity.id));
						startActivity(ChatActivity.class, intent);
					}
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_company_switch");
		Application.get_2().registerLocalReceiver(companySwitchReceiver, intentFilter);
		fragmentReady = true;
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		menuButton.setOnClickListener(new MessageSlideToggleListener(this));
		addButton.setOnClickListener(new MessageAddClickListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Application.get_2().unregisterLocalReceiver(companySwitchReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}
	
	@Override
	public void refresh() {
		if(listView != null 
		&& fragmentReady) {
			listView.refresh();
		}
	}
}
