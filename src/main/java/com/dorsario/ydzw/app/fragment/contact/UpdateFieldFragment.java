/*
 * Base screen for editing one text field of a department. It reads the department from the "dept"
 * query argument and finds its title bar and edit text by id. It then shows the subclass's title
 * and current content, and wires the back icon to performBackKeyClicked and the right title to
 * doSubmit. Automatic loading is switched off. onUpdateSucc hands the edited text to the target
 * fragment.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bralaren.framework.fragment.Fragment;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.model.DeptModel;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.widget.TitleBar;

public abstract class UpdateFieldFragment extends LoadingFragment2 {
	protected TitleBar titleBar;
	protected EditText tvContent;
	protected DeptEntity mDeptEntity;
	protected DeptModel mModel;
	
	/**
	 * Subclasses supply the request code sent back by onUpdateSucc, the title, the starting text
	 * and the submit action.
	 */
	protected abstract int getRequestCode();
	protected abstract String getTitle();
	protected abstract String getContent();
	protected abstract void doSubmit();
	@Override
	protected int getContentResId() {
		return R.layout.fragment_updatefield;
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		titleBar.setTitle(getTitle());
		tvContent.setText(getContent());
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new UpdateFieldBackClickListener(this));
		titleBar.setRightTitleOnClickListener(new UpdateFieldSubmitClickListener(this));
	}
	
	@Override
	protected void onFindView(View contentView) {
		super.onFindView(contentView);
		
		// These fields stay null until onFindView runs, and onApplyData, onBindListener and
		// onUpdateSucc all use them.
		titleBar = (TitleBar) contentView.findViewById(R.id.titleBar);
		tvContent = (EditText) contentView.findViewById(R.id.tvContent);
	}
	
	@Override
	protected void onQueryArguments() {
		super.onQueryArguments();
		mDeptEntity = (DeptEntity)getQueryParamSerializable("dept");
		
		// A missing department shows a toast and goes back; mDeptEntity stays null.
		if(mDeptEntity==null){
			showToastMessage(R.string.dept_may_be_removed);
			performBackKeyClicked();
		}
	}
	
	/**
	 * Sends the edited text as the "content" extra, with RESULT_OK and the subclass's request
	 * code, directly to the target fragment's onActivityResult. With no target, nothing is sent.
	 */
	protected void onUpdateSucc(){
		Fragment target = getTargetFragment();
		if(target != null){
			Intent data = new Intent();
			data.putExtra("content", tvContent.getText().toString());
			target.onActivityResult(getRequestCode(), Activity.RESULT_OK, data);
		}
	}
}
