/*
 * Edits a department's or store's contact phone using a phone keypad. A non-empty value goes to
 * DeptModel.updateDeptInfo_Tele, and DeptTeleSaveCallback handles the reply.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.InputType;

import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.utils.StringUtils;

public class DeptTeleFragment extends UpdateFieldFragment {
	@Override
	protected void onApplyData() {
		super.onApplyData();
		tvContent.setInputType(InputType.TYPE_CLASS_PHONE);
	}
	
	@Override
	protected String getContent() {
		return mDeptEntity.tele;
	}
	
	@Override
	protected String getTitle() {
		return mDeptEntity.isStore() ? getString(R.string.manage_store_tele) : getString(R.string.manage_dept_tele);
	}
	
	@Override
	protected int getRequestCode() {
		// Pairs with the 1006 case in DeptEditFragment.onActivityResult, which copies the returned
		// "content" into dept.tele.
		return 1006;
	}
	
	@Override
	protected void doSubmit() {
		String content = tvContent.getText().toString();
		if (StringUtils.isEmpty(content)) {
			showToastMessage("请输入" + getTitle());
			tvContent.requestFocus();
			return;
		}
		
		// The model is created on the first submit and reused for later ones.
		if (mModel == null) {
			mModel = new DeptModel(this);
		}
		OSUtils.hideSoftInput(getActivity());
		gotoLoading();
		mModel.updateDeptInfo_Tele(mDeptEntity.id, content, new DeptTeleSaveCallback(this));
	}
}
