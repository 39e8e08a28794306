/*
 * Shows one department or store passed in as "dept" and manages its member grid. Admin-level users
 * can also edit its header picture, name, phone, address and area, and delete it. Field edits come
 * back through onActivityResult under request codes 1005 to 1008; each case updates dept, redraws
 * it and broadcasts "action_dept_update". Server calls go through CommonModel and DeptModel, which
 * are created on first use, after the keyboard is hidden and the loading state is shown; companion
 * callback classes handle the replies. A local receiver, registered in onApplyData and removed in
 * onDestroy, follows member and department changes.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.app.view.HeaderView;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.app.view.dept.user.GridView;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;
import com.dorsario.ydzw.widget.PromptDialog;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

public class DeptEditFragment extends LoadingFragment2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.headerView)
	private HeaderView headerView;
	@ViewInject(R.id.nameItem)
	private ItemView nameItem;
	@ViewInject(R.id.teleItem)
	private ItemView teleItem;
	@ViewInject(R.id.addrItem)
	private ItemView addrItem;
	@ViewInject(R.id.areaItem)
	private ItemView areaItem;
	@ViewInject(R.id.memberCountText)
	private TextView memberCountText;
	@ViewInject(R.id.userGrid)
	GridView userGrid;
	@ViewInject(R.id.deleteButton)
	Button deleteButton;
	
	private PromptDialog positionDialog; // 职位输入对话框
	// 部门信息
	DeptEntity dept;
	// Model
	private CommonModel commonModel;
	/**
	 * Each model is created by the first request that needs it and then kept.
	 */
	private DeptModel deptModel;
	
	/**
	 * Uploads a picture picked under request 1001. DeptLoadCallback2 handles the reply.
	 */
	private void uploadPic(Uri uri) {
		if (commonModel == null) {
			commonModel = new CommonModel(this);
		}
		OSUtils.hideSoftInput(getActivity());
		gotoLoading();
		commonModel.uploadPic(uri, 1, new DeptLoadCallback2(this));
	}
	
	/**
	 * dept.users is made non-null before the request, so the list exists by the time
	 * AddUserCallback gets the user it was given.
	 */
	void addUser(UserInfoEntity user) {
		if (dept.users == null) {
			dept.users = new ArrayList<UserInfoEntity>();
		}
		if (deptModel == null) {
			deptModel = new DeptModel(this);
		}
		gotoLoading();
		OSUtils.hideSoftInput(getActivity());
		deptModel.addUser(user.id, dept.id, user.job, new AddUserCallback(this, user));
	}
	
	/**
	 * The base64 header is also handed to DeptHeaderUpdateCallback, so the reply handler holds the
	 * same value that was sent.
	 */
	void updateHeader(String base64) {
		if (deptModel == null) {
			deptModel = new DeptModel(this);
		}
		OSUtils.hideSoftInput(getActivity());
		gotoLoading();
		deptModel.updateDeptInfo_Header(dept.id, base64, new DeptHeaderUpdateCallback(this, base64));
	}
	
	void removeUser(UserInfoEntity user) {
		if (deptModel == null) {
			deptModel = new DeptModel(this);
		}
		gotoLoading();
		OSUtils.hideSoftInput(getActivity());
		deptModel.removeUser(user.id, dept.id, new RemoveUserCallback(this, user));
	}
	
	// 成员及部门变动广播接收器
	private BroadcastReceiver updateReceiver = new DeptUpdateReceiver(this);
	
	/**
	 * Listens for member moves, member removals and department updates. "action_dept_update" is
	 * also what notifyDeptChanged sends, so updateReceiver receives this fragment's own edits too.
	 */
	private void registerUpdateReceiver() {
		// 注册成员及部门变化的广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_user_chgdept");
		filter.addAction("action_user_remove");
		filter.addAction("action_dept_update");
		Application.get().registerLocalReceiver(updateReceiver, filter);
	}
	
	/**
	 * Fetches the department's info, including its members, for the current user's company.
	 * DeptLoadCallback handles the reply.
	 */
	private void loadDeptInfo() {
		if (deptModel == null) {
			deptModel = new DeptModel(this);
		}
		gotoLoading();
		OSUtils.hideSoftInput(getActivity());
		deptModel.getDeptInfo(UserEntity.get().getCompanyId(), dept.id, new DeptLoadCallback(this));
	}
	
	// 刷新部门信息
	final void refreshInfo() {
		// Address and area are only set for stores, because only stores get the shop layout in
		// getContentResId.
		headerView.setValue(StringUtils.getImage(dept.header));
		nameItem.setValue(dept.name);
		teleItem.setValue(dept.tele);
		if (dept.isStore()) {
			addrItem.setValue(dept.addr);
			areaItem.setValue(dept.area);
		}
		
		// Items are editable only for admin-level roles and above. onBindListener attaches the
		// edit listeners on the same check.
		if (UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId())) {
			nameItem.setEditable(true);
			teleItem.setEditable(true);
			if (dept.isStore()) {
				addrItem.setEditable(true);
				areaItem.setEditable(true);
			}
		} else {
			nameItem.setEditable(false);
			teleItem.setEditable(false);
			if (dept.isStore()) {
				addrItem.setEditable(false);
				areaItem.setEditable(false);
			}
		}
		
		refreshUsers();
	}
	
	final void refreshUsers() {
		// The grid gets a fresh copy of dept.users, so later changes to dept.users appear only
		// after another refresh. A null list gives an empty grid and a count of 0.
		ArrayList<UserInfoEntity> datas = new ArrayList<UserInfoEntity>();
		if (dept.users != null) {
			for (int index = 0; index < dept.users.size(); ++index) {
				datas.add(dept.users.get(index));
			}
		}
		userGrid.setDataSource(datas);
		
		memberCountText.setText(getString(R.string.twopara_3, dept.users != null ? dept.users.size() : 0));
	}
	
	/**
	 * Called after each field edit. It redraws the screen, then broadcasts the whole dept under
	 * "dept".
	 */
	final void notifyDeptChanged() {
		refreshInfo();
		// 发送部门更新广播
		Intent intent = new Intent("action_dept_update");
		intent.putExtra("dept", dept);
		Application.get().sendLocalBroadcast(intent);
	}
	
	final void deleteDept() {
		if (deptModel == null) {
			deptModel = new DeptModel(this);
		}
		OSUtils.hideSoftInput(getActivity());
		gotoLoading();
		deptModel.deleteDept(dept.id, new DeptDeleteCallback(this));
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}
	
	@Override
	protected int getContentResId() {
		// The layout choice needs dept, so the argument is read here rather than in
		// onQueryArguments. A null dept gets the plain department layout, left empty while the
		// screen closes.
		dept = (DeptEntity) getQueryParamSerializable("dept");
		if (dept == null) {
			showToastMessage(R.string.illegalparam);
			performBackKeyClicked();
			return R.layout.fragment_dept_detail;
		}
		// Stores get the shop layout, which is where the addr and area items are used.
		return dept.isStore() ? R.layout.fragment_dept_detail_shop : R.layout.fragment_dept_detail;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1001: // 拍照/选择图片
			// Here the picker reports success as result code 1, not Activity.RESULT_OK, and sends
			// the image as a Uri under "data".
			if (resultCode == 1) {
				if (data != null && data.hasExtra("data")) {
					Uri uri = data.getParcelableExtra("data");
					if (uri != null) {
						uploadPic(uri);
					}
				}
			}
			break;
		case 1004: // 添加新成员
			if (resultCode == Activity.RESULT_OK) {
				if (data != null && data.hasExtra("contact")) {
					ContactEntity contact = (ContactEntity) data.getSerializableExtra("contact");
					if (contact != null) {
						// 显示职位输入对话框
						if (positionDialog == null) {
							positionDialog = new PromptDialog(getActivity(), "输入职位~", "请输入职位");
							positionDialog.setOnDismissListener(new DeptEditDismissListener(this));
						}
						positionDialog.setDialogCallback(new JobInputCallback(this, contact));
						positionDialog.reset();
						positionDialog.show();
					}
				}
			}
			break;
		case 1005: // 部门名称管理
			if (resultCode == Activity.RESULT_OK) {
				// Cases 1005 to 1008 share one pattern: copy the returned "content" into one dept
				// field, then let notifyDeptChanged redraw and broadcast.
				String content = data.getStringExtra("content");
				dept.name = content;
				notifyDeptChanged();
			}
			break;
		case 1006: // 部门联系电话
			if (resultCode == Activity.RESULT_OK) {
				String content = data.getStringExtra("content");
				dept.tele = content;
				notifyDeptChanged();
			}
			break;
		case 1007: // 部门地址
			if (resultCode == Activity.RESULT_OK) {
				String content = data.getStringExtra("content");
				dept.addr = content;
				notifyDeptChanged();
			}
			break;
		case 1008: // 营业区域
			if (resultCode == Activity.RESULT_OK) {
				String content = data.getStringExtra("content");
				dept.area = content;
				notifyDeptChanged();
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
		// dept is null only when getContentResId rejected the argument, and that screen is already
		// backing out, so nothing is drawn or loaded.
		if (dept == null) {
			return;
		}
		headerView.setDataSource(null);
		// 注册广播
		registerUpdateReceiver();
		// The locally held values are drawn first, and then loadDeptInfo fetches fresh data from
		// the server.
		refreshInfo();
		// 加载部门成员信息
		loadDeptInfo();
		// 判断是否是老板或者管理员， 不是的话就将删除部门按钮隐藏
		if (!UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId())) { // 普通员工
			// Users below admin level get a detail title and no delete button.
			if (dept.isStore()) {
				titleBar.setTitle("店铺详情");
			} else {
				titleBar.setTitle("部门详情");
			}
			deleteButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new BackClickListener(this));
		// The back listener is bound before this check, so a screen with no dept can still be
		// left.
		if (dept == null) {
			return;
		}
		if (UserRoleUtils.isAboveAdminRole(UserEntity.get().getRoleId())) {
			headerView.setOnClickListener(new PhotoPickClickListener(this));
			nameItem.setOnClickListener(new NameEditClickListener(this));
			teleItem.setOnClickListener(new TeleEditClickListener(this));
			if (dept.isStore()) {
				addrItem.setOnClickListener(new AddrEditClickListener(this));
				areaItem.setOnClickListener(new AreaEditClickListener(this));
			}
			
			deleteButton.setOnClickListener(new DeleteDeptClickListener(this));
		}
		userGrid.setActionCallback(new DeptUserActionListener(this));
	}
	
	@Override
    public void onDestroy() {
		// Removes the receiver registered in onApplyData.
		super.onDestroy();
		// 注销广播接收器
		Application.get().unregisterLocalReceiver(updateReceiver);
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back while the member grid is in edit mode only leaves edit mode and consumes the key.
        // Any other key or state goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        	if (userGrid.isEditModel()) {
        		userGrid.gotoNormalModel();
        		handled = true;
        	}
        }
        if (!handled) {
        	handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
