/*
 * Builds a private chat group from members the user picks in a separate user list screen, shows
 * them in a grid, and creates the group with the chat SDK on a background thread. The grid's user
 * list is the shared state: adding and removing read it, change it and hand it back through
 * setDataSource. With the "autocreate" extra the form is hidden, the picker opens at once, a
 * picked result saves straight away under a fixed name, and a cancelled pick, no members or a
 * failure close the screen. A successful auto save opens the new group's chat. After each
 * successful creation a local text message is imported into the group's conversation.
 */
package com.dorsario.ydzw.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.view.dept.user.GridView.IActionCallback;
import com.dorsario.ydzw.app.view.message.GroupUserGridView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

public class NewGroupActivity extends LoadingActivity2 {
	
	@ViewInject(R.id.llRoot) private View llRoot;
    @ViewInject(R.id.titleBar) private TitleBar titleBar;
    @ViewInject(R.id.tvName) private EditText tvName;
    @ViewInject(R.id.tvDesc) EditText tvDesc;
    @ViewInject(R.id.gvUsers) GroupUserGridView gvUsers;
    
    /**
     * Set from the "autocreate" extra; when true the activity runs the picker and the save itself
     * instead of waiting for the form.
     */
    private boolean autoCreate;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add);
    }

    @Override
    protected void onBindListener() {
    	
        titleBar.setLeftIconOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	
                finish();
            }
        });

        // A manual save passes swipe=false, so an empty name or no members shows a toast instead
        // of closing the screen.
        titleBar.setRightTitleOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	
            	dosubmitSave(false);
            }
        });
        
        // The general remove button only switches the grid into edit mode; the per-user remove
        // callback is what deletes an entity.
        gvUsers.setActionCallback(new IActionCallback() {
			
			@Override
			public void onRemoveUserClicked(View sender) {
				
				gvUsers.gotoEditModel();
			}
			
			@Override
			public void onAddUserClicked(View sender) {
				
				addUserClicked();
			}

			@Override
			public void onRemoveUserClicked(View sender, UserInfoEntity entity) {
				
				removeUser(entity);
			}
			
		});
    }
    
    @Override
    protected void onQueryArguments(Intent intent) {
    	
    	super.onQueryArguments(intent);
    	
    	autoCreate = intent.getBooleanExtra("autocreate", false);
    }

	@Override
	protected void onApplyData() {
		super.onApplyData();
		
		gvUsers.setIsOwner(true);
		// Starts from an empty selection, so the first pick appends to an empty list.
		gvUsers.setDataSource(new ArrayList<UserInfoEntity>());
		
		if(autoCreate)
		{
			// Auto mode hides the form and opens the picker immediately.
			llRoot.setVisibility(View.GONE);
			addUserClicked();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean handled = false;
		
		// Back first leaves the grid's edit mode; only outside edit mode does the key go to the
		// base handler.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if(gvUsers.isEditModel())
			{
				gvUsers.gotoNormalModel();
				handled = true;
			}
		}
		
		if(!handled)
		{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * 选择用户
	 */
	final void addUserClicked()
	{
		// The exclusion list holds the current user's id plus every id already in the grid, e.g.
		// self plus two selected users gives three ids.
		ArrayList<String> excludeuid = new ArrayList<String>();
		excludeuid.add(UserEntity.get().id);
		
		ArrayList<UserInfoEntity> selectedUsers = gvUsers.getUsers();
		if(selectedUsers != null)
		{
			for (int i = 0; i < selectedUsers.size(); i++) {
				excludeuid.add(selectedUsers.get(i).id);
			}
		}
		
		Intent intent = new Intent();
		intent.putStringArrayListExtra("excludeuid", excludeuid);
		intent.putExtra("multiple", true);
		
		startActivityForResult(UserListActivity.class, intent, ACTION_SELECT_USER);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch(requestCode)
		{
		case ACTION_SELECT_USER:
			if(resultCode == RESULT_OK)
			{
				if(data != null)
				{
					Bundle bundle = data.getExtras();
					if(bundle != null)
					{
						// The picked contacts come back as a serializable list under "contact";
						// each is converted to a UserInfoEntity and appended one by one.
						if(bundle.containsKey("contact"))
						{
							@SuppressWarnings("unchecked")
							ArrayList<ContactEntity> selectedUsers = (ArrayList<ContactEntity>)bundle.getSerializable("contact");
							if(selectedUsers != null)
							{
								for (int i = 0; i < selectedUsers.size(); i++) {
									addUser(UserInfoEntity.fromContactEntity(selectedUsers.get(i)));
								}
							}
							
							// In auto mode the save follows the pick at once, using the fixed
							// name.
							if(autoCreate)
							{
								dosubmitSave(true);
							}
						}
					}
				}
			}
			else
			{
				// Any non-OK result in auto mode closes the screen, since its form is hidden.
				if(autoCreate)
				{
					finish();
				}
			}
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void addUser(UserInfoEntity user)
	{
		// Changes the grid's list and passes it back through setDataSource so the grid shows the
		// new member; no duplicate check is made here.
		ArrayList<UserInfoEntity> users = gvUsers.getUsers();
		users.add(user);
		gvUsers.setDataSource(users);
	}
	
	final void removeUser(UserInfoEntity user)
	{
		ArrayList<UserInfoEntity> users = gvUsers.getUsers();
		// remove(Object) drops the first element equal by UserInfoEntity.equals; if nothing
		// matches, the list is unchanged but still reset.
		users.remove(user);
		gvUsers.setDataSource(users);
	}
	
	/**
	 * swipe is true only for auto mode: it replaces the typed name and makes empty membership or
	 * failure close the screen instead of only toasting.
	 */
	final void dosubmitSave(boolean swipe)
	{
		String groupName = tvName.getText().toString();
		
		if(swipe)
		{
			// The fixed name overrides the typed one, so the empty-name check never fires in auto
			// mode.
			groupName = "群组聊天";
		}
		
		if(TextUtils.isEmpty(groupName))
		{
			showToastMessage(R.string.group_name_cannot_be_empty);
		}
		else
		{
			final ArrayList<UserInfoEntity> users = gvUsers.getUsers();
			final boolean auto = swipe;
			final String groupname = groupName;
			// With zero members, auto mode just closes, while manual mode asks the user to choose
			// members.
			if(users == null || users.size() < 1)
			{
				if(auto)
				{
					finish();
				}
				else
				{
					showToastMessage("请选择群组成员");
				}
			}
			else
			{
				gotoLoading();
				// createPrivateGroup returns the group or throws, so the call runs on a new thread
				// and all UI work goes back through runOnUiThread.
				new Thread(new Runnable() {
		            public void run() {               
		                String st7 = tvDesc.getText().toString();
		                String desc = st7;
		                
		                String[] members = new String[users.size()];
		                for (int i = 0; i < users.size(); i++) {
		                	// Each member id is passed through StringUtils.getExternalUserId
		                	// before going to the SDK.
		                	members[i] = StringUtils.getExternalUserId(users.get(i).id);
						}
		                
		                try {
		                    final EMGroup group = EMGroupManager.getInstance().createPrivateGroup(groupname, desc, members,
		                            false);
		                    
		                    // Runs on the worker thread before the UI callback, so the message
		                    // exists before any chat screen opens.
		                    createChatMessage(group.getGroupId());
		                    
		                    runOnUiThread(new Runnable() {
		                        public void run() {
		                        	gotoSuccessful();
		                        	
		                            // Only auto mode opens the chat, with chatType 2 and the new
		                            // group id; both modes then finish.
		                            if (auto) {
		                                Intent intent = new Intent();
	                        			intent.putExtra("chatType", 2);
	                        			intent.putExtra("groupId", group.getGroupId());
	                        			startActivity(ChatActivity.class, intent);
		                            } 
		                            finish(); 
		                        }
		                    });
		                } catch (final EaseMobException e) {
		                	runOnUiThread(new Runnable() {
		    					public void run() {
		    						// The failure path calls the same gotoSuccessful as success,
		    						// then appends the SDK's message to the failure text.
		    						gotoSuccessful();
		    						showToastMessage(getString(R.string.failed_to_create_groups) + e.getLocalizedMessage());
		    	                    if(auto)
		    	                    {
		    	                    	finish();
		    	                    }
		    					}
		    				});
		                }
		            }
		        }).start();
			}
		}
	}
	
	/**
	 * Returns false to the base class's hook; the loading state is entered explicitly by
	 * gotoLoading in dosubmitSave.
	 */
	protected boolean getAutoLoading() {
		return false;
	}
	
	final void createChatMessage(String groupId)
	{
		// Builds a group text message addressed to the new group id, timestamped now, and hands it
		// to importMessage rather than sending it.
		EMMessage oMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody oTextMessageBody = new TextMessageBody("创建群组聊天");
		oMessage.addBody(oTextMessageBody);
		oMessage.setChatType(EMMessage.ChatType.GroupChat);
		oMessage.setMsgTime(System.currentTimeMillis());
		oMessage.setTo(groupId);
		EMChatManager.getInstance().importMessage(oMessage, true);
	}
	
	/**
	 * Request code for the user picker, matched in onActivityResult.
	 */
	private final static int ACTION_SELECT_USER = 1004;
}
