/*
 * Lets the user choose a publish range of company, departments or users, and returns it as a
 * SelectRange. Title-bar listeners are bound in onBindListener, and confirmSelection builds the
 * result from the list view's selection. An empty selection shows a toast and keeps the screen
 * open.
 */
package com.dorsario.ydzw.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.data.BaseData;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.entity.ContactUserEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.contact.select.ListView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

/**
 * 选择发布范围
 */
public class UserSelectActivity extends BaseActivity {

	@ViewInject(R.id.activity_titlebar)
	private TitleBar titleBar;

	@ViewInject(R.id.select_listview)
	private ListView selectListView;

	/**
	 * Joins department ids, user ids and display names into comma-separated strings. For example,
	 * a department "A" with id D1 and a user "B" with id U7 give deptId "D1", userId "U7", range
	 * "A,B".
	 */
	final void confirmSelection(){
		ArrayList<ContactUserEntity> list = selectListView.getSelectArray();

		if (list == null || list.size() < 1) {
			showToastMessage("请至少选择一个发布范围");
			return;
		}

		String deptIds = "";
		String userIds = "";
		String companyId = "";
		String rangeStr = "";
		SelectRange range;
		for (int i = 0; i < list.size(); i++) {
			// A company entry stops the loop: companyId becomes the current user's company and
			// rangeStr is replaced by the company label. Ids gathered before it stay in deptIds
			// and userIds, and later entries are not read.
			if (list.get(i).isCompany()) {
				// 选中整个公司时范围只显示公司
				companyId = UserEntity.get().getCompanyId();
				rangeStr = getString(R.string.activity_company) + ",";
				break;
			} else if (list.get(i).isDept()) {
				deptIds += list.get(i).id + ",";
				rangeStr += list.get(i).name + ",";
			} else {
				userIds += list.get(i).id + ",";
				rangeStr += list.get(i).name + ",";
			}
		}

		// Each list gains a trailing comma per item, so the last character is dropped whenever the
		// list is non-empty.
		if (deptIds.length() > 0) {
			deptIds = deptIds.substring(0, deptIds.length() - 1);
		}
		if (userIds.length() > 0) {
			userIds = userIds.substring(0, userIds.length() - 1);
		}

		if (rangeStr.length() > 0) {
			rangeStr = rangeStr.substring(0, rangeStr.length() - 1);
		}

		range = new SelectRange();
		range.companyId = companyId;
		range.deptId = deptIds;
		range.userId = userIds;
		range.range = rangeStr;

		Intent result = new Intent();
		// Returned under the "range" key with RESULT_OK before the activity finishes.
		result.putExtra("range", range);

		setResult(RESULT_OK, result);
		finish();
	}
	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new UserSelectBackClickListener(this));
		titleBar.setRightTitleOnClickListener(new UserSelectConfirmClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_select);
	}

	/**
	 * Result value of this screen: id lists as comma-separated strings plus the display text.
	 */
	public static class SelectRange extends BaseData {

	    private static final long serialVersionUID = -8870462535845179949L;

	    public String companyId;
	    public String deptId;
	    public String userId;
	    public String range;

	    /**
	     * True only when all four fields are empty according to StringUtils.isEmpty.
	     */
	    public boolean isEmpty() {
	        return StringUtils.isEmpty(companyId)
	                && StringUtils.isEmpty(deptId) && StringUtils.isEmpty(userId) && StringUtils.isEmpty(range);
	    }
	}
}
