/*
 * Displays one chat group's name, members and message-block setting and lets the user change them
 * through the chat SDK's group manager. onQueryArguments reads the group id and loads the locally
 * cached group into mEMGroup. onApplyData draws it through bindGroupInfo, and onApplyLoadingData
 * replaces it with a fresh server copy. Member, name, block, clear, exit and delete actions are
 * launched from listeners set up in onBindListener or from results returned to onActivityResult.
 * The owner check in isOwner decides which of the paired paths each action takes.
 */
package com.dorsario.ydzw.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.app.view.dept.user.GridView;
import com.dorsario.ydzw.app.view.message.GroupUserGridView;
import com.dorsario.ydzw.database.DataBaseAdapter;
import com.dorsario.ydzw.utils.DialogUtils;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows and edits one chat group, identified by the "groupId" extra. Every server call runs on its own
 * worker thread and posts its UI changes back through runOnUiThread, so views are only touched on
 * the main thread.
 */
public class GroupDetailsActivity extends LoadingActivity2 {

    /**
     * Member grid; addUser and removeUser edit the list it returns and pass it back in, so the
     * grid changes only after the server call has succeeded.
     */
    @ViewInject(R.id.gv_user)
    GroupUserGridView gvUsers;
    @ViewInject(R.id.uv_name)
    ItemView uvName;
    @ViewInject(R.id.chk_shielding)
    ToggleButton chkShielding;
    @ViewInject(R.id.btn_delete)
    private Button btnDelete;
    @ViewInject(R.id.title_main)
    private TitleBar titleBar;
    @ViewInject(R.id.uv_clear)
    private ItemView uvClear;
    @ViewInject(R.id.uv_block)
    private View uvBlock;
    @ViewInject(R.id.vw_sep)
    private View vwSep;

    /**
     * Group snapshot that bindGroupInfo, isOwner, addUser and removeUser read. It is set from the
     * local cache in onQueryArguments and replaced in refreshGroup, so it must be non-null before
     * any of those run.
     */
    EMGroup mEMGroup;
    /**
     * Server-side group id from the "groupId" extra, used by every SDK call on this screen.
     */
    String mGroupId;


    /**
     * The chat SDK keys members by external id while entities carry internal ids, so the id is
     * converted before the duplicate scan. A match shows a toast and returns before any loading
     * state or thread starts.
     */
    private void addUser(final UserInfoEntity entity) {
        final String uid = StringUtils.getExternalUserId(entity.id);
        List<String> members = mEMGroup.getMembers();
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).equals(uid)) {
                    showToastMessage("已存在该成员，无需重复添加");
                    return;
                }
            }
        }
        gotoLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // An owner adds the member directly; anyone else sends an invitation with a
                    // null reason instead.
                    if (isOwner()) {
                        EMGroupManager.getInstance().addUsersToGroup(mGroupId, new String[]{uid});
                    } else {
                        EMGroupManager.getInstance().inviteUser(mGroupId, new String[]{uid}, null);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The entity is appended to the grid whichever of the two calls ran,
                            // and the list is set again so the grid redraws.
                            ArrayList<UserInfoEntity> users = gvUsers.getUsers();
                            users.add(entity);
                            gvUsers.setDataSource(users);
                            gotoSuccessful();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            showToastMessage(getString(R.string.add_group_chatfail) + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Must run on the main thread because it writes to views. Only the owner may edit the name,
     * and the block row with its separator is shown only to non-owners.
     */
    final void bindGroupInfo() {
        uvName.setValue(mEMGroup.getGroupName());
        uvName.setEditable(isOwner());
        vwSep.setVisibility(isOwner() ? View.GONE : View.VISIBLE);
        uvBlock.setVisibility(isOwner() ? View.GONE : View.VISIBLE);

        chkShielding.setChecked(mEMGroup.isMsgBlocked());

        // Each external member id is mapped back to an internal id and looked up in the local user
        // table. An unknown user gets a placeholder whose id is the internal id and whose name is
        // the raw external member id.
        List<String> members = mEMGroup.getMembers();
        ArrayList<UserInfoEntity> entities = new ArrayList<UserInfoEntity>();
        for (int i = 0; i < members.size(); i++) {
            String uid = StringUtils.getInternalUserId(members.get(i));
            ContactEntity contact = DataBaseAdapter.get().getTableUser(uid);
            UserInfoEntity entity;
            if (contact == null) {
                entity = new UserInfoEntity();
                entity.id = uid;
                entity.name = members.get(i);
            } else {
                entity = UserInfoEntity.fromContactEntity(contact);
            }
            entities.add(entity);
        }

        gvUsers.setIsOwner(isOwner());
        gvUsers.setDataSource(entities);

        // The label follows the same isOwner test that the delete button's click handler uses to
        // choose between dissolving and leaving.
        if (isOwner()) {
            btnDelete.setText(R.string.logout);
        } else {
            btnDelete.setText(R.string.exit_group);
        }
    }

    /**
     * Runs from the toggle's click listener, so isChecked already holds the new state: checked
     * means block and unchecked means unblock.
     */
    final void blockMessage() {
        gotoLoading();
        // Captured once so both worker runnables and their UI callbacks act on the state at click
        // time, even if the toggle changes meanwhile.
        final boolean blocked = chkShielding.isChecked();
        if (blocked) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        EMGroupManager.getInstance().blockGroupMessage(mGroupId);
                        runOnUiThread(new Runnable() {

                            public void run() {
                                gotoSuccessful();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // On failure the toggle is flipped back to the state it had before
                                // the click, so it matches what the server still holds.
                                chkShielding.setChecked(!blocked);
                                gotoSuccessful();
                                showToastMessage(R.string.group_shielding_fail);
                            }
                        });
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        EMGroupManager.getInstance().unblockGroupMessage(mGroupId);
                        runOnUiThread(new Runnable() {

                            public void run() {
                                gotoSuccessful();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Same rollback as the block branch: after a failed unblock the
                                // toggle returns to checked.
                                chkShielding.setChecked(!blocked);
                                gotoSuccessful();
                                showToastMessage(R.string.group_unshielding_fail);
                            }
                        });

                    }
                }
            }).start();
        }
    }

    /**
     * An empty title returns without showing loading. mEMGroup and the name row are updated only
     * after the server accepts the change, and only EaseMobException is caught here.
     */
    private void changeGroupName(final String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        gotoLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMGroupManager.getInstance().changeGroupName(mGroupId, title);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mEMGroup.setGroupName(title);
                            uvName.setValue(title);
                            gotoSuccessful();
                            showToastMessage(R.string.change_the_group_name_successful);
                        }
                    });
                } catch (EaseMobException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            showToastMessage(R.string.change_the_group_name_failure);
                        }
                    });

                }
            }
        }).start();
    }

    /**
     * Clears the local conversation for this group id; RESULT_OK tells the calling screen that its
     * history changed.
     */
    final void clearHistory() {
        gotoLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMChatManager.getInstance().clearConversation(mGroupId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gotoSuccessful();
                        setResult(RESULT_OK);
                        showToastMessage("聊天记录已清除");
                    }
                });
            }
        }).start();
    }

    /**
     * Only offered to the owner, from the delete button. On success it sets result code 3, the
     * same code exitGroup uses, and closes the screen.
     */
    final void deleteGroup() {
        gotoLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMGroupManager.getInstance().exitAndDeleteGroup(mGroupId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            setResult(3);
                            finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            showToastMessage(getString(R.string.hx_Dissolve_group_chat_tofail) + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Non-owner counterpart of deleteGroup, with the same result code 3 on success, so the caller
     * sees leaving and dissolving the same way.
     */
    final void exitGroup() {
        gotoLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMGroupManager.getInstance().exitFromGroup(mGroupId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            setResult(3);
                            finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            showToastMessage(getString(R.string.exit_group_fail) + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Compares the logged-in chat user with the group's owner id, both in external form. Requires
     * mEMGroup to be set.
     */
    final boolean isOwner() {
        return EMChatManager.getInstance().getCurrentUser().equals(mEMGroup.getOwner());
    }

    /**
     * On success the local group cache is updated as well, and mEMGroup is replaced before the UI
     * callback runs bindGroupInfo. A null result and an exception show the same toast and leave
     * the previous snapshot in place.
     */
    private void refreshGroup() {
        gotoLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMGroup group = EMGroupManager.getInstance().getGroupFromServer(mGroupId);
                    if (group != null) {
                        mEMGroup = group;
                        EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gotoSuccessful();
                                bindGroupInfo();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gotoSuccessful();
                                showToastMessage("取得群组信息失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoSuccessful();
                            showToastMessage("取得群组信息失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The owner check compares external ids on the client, so no server call is made for the
     * owner. On success the entity is removed from the grid's list by equality with the tapped
     * item.
     */
    final void removeUser(final UserInfoEntity user) {
        final String uid = StringUtils.getExternalUserId(user.id);
        if (uid.equals(mEMGroup.getOwner())) {
            showToastMessage("无法删除群组创建者");
        } else {
            gotoLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMGroupManager.getInstance().removeUserFromGroup(mGroupId, uid);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<UserInfoEntity> users = gvUsers.getUsers();
                                users.remove(user);
                                gvUsers.setDataSource(users);
                                gotoSuccessful();
                            }
                        });
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gotoSuccessful();
                                showToastMessage(getString(R.string.delete_user_fail) + e.getMessage());
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Request 1004 comes from the contact picker opened by onAddUserClicked, and 1009 from the
     * rename screen opened by the name row.
     */
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent intent) {
        switch (reqCode) {
            case 1004:
                if (resCode == RESULT_OK && intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null && bundle.containsKey("contact")) {
                        // Each picked contact goes through addUser separately, so three contacts
                        // start three threads and three server calls, each with its own duplicate
                        // check and toast.
                        List<ContactEntity> contacts = (ArrayList<ContactEntity>) bundle.getSerializable("contact");
                        if (contacts != null) {
                            for (int i = 0; i < contacts.size(); i++) {
                                UserInfoEntity user = UserInfoEntity.fromContactEntity(contacts.get(i));
                                addUser(user);
                            }
                        }
                    }
                }
                break;
            case 1009:
                // The rename screen must return a "title" extra; an empty title is then dropped
                // inside changeGroupName.
                if (resCode == RESULT_OK && intent != null && intent.hasExtra("title")) {
                    changeGroupName(intent.getStringExtra("title"));
                }
                break;
        }
        // Called for every request code, including ones this screen handles itself.
        super.onActivityResult(reqCode, resCode, intent);
    }

    @Override
    protected void onApplyData() {
        // Binds from the cached group first; onApplyLoadingData then replaces it with the server
        // copy. Without a cached group onQueryArguments has already closed the screen.
        super.onApplyData();
        if (mEMGroup == null) {
            return;
        }
        bindGroupInfo();
    }

    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        // Replaces the cached snapshot bound in onApplyData with the server's copy of the group.
        refreshGroup();
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();

        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the owner reaches the rename screen, which is preloaded with the current name; a
        // non-owner's click does nothing.
        uvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwner()) {
                    Intent intent = new Intent();
                    intent.putExtra("title", mEMGroup.getGroupName());
                    startActivityForResult(UpdateGroupName.class, intent, 1009);
                }
            }
        });

        uvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history is cleared only after the user confirms the dialog.
                DialogUtils.showConfirmDialog(GroupDetailsActivity.this, "确认" + "清空聊天记录" + "吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearHistory();
                    }
                });
            }
        });

        chkShielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Listens for clicks rather than check changes, so the rollback in blockMessage's
                // failure path does not trigger another server call.
                blockMessage();
            }
        });

        gvUsers.setActionCallback(new GridView.IActionCallback() {
            @Override
            public void onAddUserClicked(View view) {
                //打开联系人选择
                ArrayList<String> ids = new ArrayList<String>();
                // The current user and every displayed member are passed as "excludeuid" so the
                // picker can leave them out. "multiple" asks for multi-select, and the results
                // come back as a list under request code 1004.
                ids.add(UserEntity.get().id);
                ArrayList<UserInfoEntity> users = gvUsers.getUsers();
                if (users != null) {
                    for (int i = 0; i < users.size(); i++) {
                        ids.add(users.get(i).id);
                    }
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("excludeuid", ids);
                intent.putExtra("multiple", true);
                startActivityForResult(UserListActivity.class, intent, 1004);
            }

            @Override
            public void onRemoveUserClicked(View view) {
                // The overload without a user only switches the grid into edit mode; the one below
                // it, with the tapped user, performs the removal.
                gvUsers.gotoEditModel();
            }

            @Override
            public void onRemoveUserClicked(View view, final UserInfoEntity user) {
                removeUser(user);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The owner dissolves the group and anyone else leaves it, each behind its own
                // confirmation dialog.
                if (isOwner()) {
                    DialogUtils.showConfirmDialog(GroupDetailsActivity.this, "确定要解散群组吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteGroup();
                        }
                    });
                } else {
                    DialogUtils.showConfirmDialog(GroupDetailsActivity.this, "确定要退出群组吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            exitGroup();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupdetail);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the grid is in edit mode, back only leaves edit mode and the key is consumed;
        // otherwise the screen handles back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && gvUsers.isEditModel()) {
            gvUsers.gotoNormalModel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        // Without a usable id the screen shows an invalid-id toast and closes. The early return
        // skips the cache lookup with an empty id.
        mGroupId = intent.getStringExtra("groupId");
        if (StringUtils.isEmpty(mGroupId)) {
            showToastMessage(R.string.invalid_group_id);
            finish();
            return;
        }
        // Only the local cache is read here; a group missing from it closes the screen, and
        // mEMGroup stays null, which onApplyData checks for.
        mEMGroup = EMGroupManager.getInstance().getGroup(mGroupId);
        if (mEMGroup == null) {
            showToastMessage(R.string.invalid_group_id);
            finish();
        }
    }
}
