/*
 * Renames a department or store, with title wording chosen by isStore. A non-empty name goes to
 * DeptModel.updateDeptInfo_Name, and DeptNameSaveCallback handles the reply.
 */
package com.dorsario.ydzw.app.fragment.contact;

import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.utils.StringUtils;

public class DeptNameFragment extends UpdateFieldFragment {
	@Override
	protected String getContent() {
		return mDeptEntity.name;
	}
	
	@Override
	protected String getTitle() {
		return mDeptEntity.isStore() ? getString(R.string.manage_store_name) : getString(R.string.manage_dept_name);
	}
	
	@Override
	protected int getRequestCode() {
		// Pairs with the 1005 case in DeptEditFragment.onActivityResult, which copies the returned
		// "content" into dept.name.
		return 1005;
	}
	
	@Override
	protected void doSubmit() {
		String content = tvContent.getText().toString();
		if (StringUtils.isEmpty(content)) {
			showToastMessage("请输入" + getTitle());
			tvContent.requestFocus();
			return;
		}
		
		if (mModel == null) {
			mModel = new DeptModel(this);
		}
		OSUtils.hideSoftInput(getActivity());
		gotoLoading();
		mModel.updateDeptInfo_Name(mDeptEntity.id, content, new DeptNameSaveCallback(this));
	}
}
