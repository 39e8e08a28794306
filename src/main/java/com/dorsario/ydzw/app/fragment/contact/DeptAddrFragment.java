/*
 * Edits a department's address. Empty text is refused; otherwise the text goes to
 * DeptModel.updateDeptInfo_Addr, and DeptAddrCallback handles the reply.
 */
package com.dorsario.ydzw.app.fragment.contact;

import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.utils.StringUtils;

public class DeptAddrFragment extends UpdateFieldFragment {
	@Override
	protected String getContent() {
		return mDeptEntity.addr;
	}
	
	@Override
	protected String getTitle() {
		return getString(R.string.manage_addr);
	}
	
	@Override
	protected int getRequestCode() {
		// Matches the 1007 case in DeptEditFragment.onActivityResult, which stores the returned
		// "content" extra in dept.addr and rebroadcasts the department.
		return 1007;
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
		mModel.updateDeptInfo_Addr(mDeptEntity.id, content, new DeptAddrCallback(this));
	}
}
