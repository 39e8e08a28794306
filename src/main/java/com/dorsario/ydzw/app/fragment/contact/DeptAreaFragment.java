/*
 * Edits a store's business area, entered as a number that may include a decimal point. The value
 * goes to DeptModel.updateDeptInfo_Area, and DeptAreaCallback handles the reply.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.InputType;

import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.utils.StringUtils;

public class DeptAreaFragment extends UpdateFieldFragment {
	@Override
	protected void onApplyData() {
		super.onApplyData();
		tvContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}
	
	@Override
	protected String getContent() {
		return mDeptEntity.area;
	}
	
	@Override
	protected String getTitle() {
		return getString(R.string.manage_area);
	}
	
	@Override
	protected int getRequestCode() {
		// The 1008 case in DeptEditFragment.onActivityResult copies the returned "content" into
		// dept.area.
		return 1008;
	}
	
	@Override
	protected void doSubmit() {
		String content = tvContent.getText().toString();
		// An empty entry is refused locally: a prompt is shown, focus returns to the field and no
		// request is made.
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
		mModel.updateDeptInfo_Area(mDeptEntity.id, content, new DeptAreaCallback(this));
	}
}
