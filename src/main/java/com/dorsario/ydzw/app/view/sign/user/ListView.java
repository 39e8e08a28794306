/*
 * A sign list filtered by one user's id. It loads through a SignQueryModel in place of the base
 * list's model and draws rows whose avatar and name taps don't open the user page.
 */
package com.dorsario.ydzw.app.view.sign.user;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.SignEntity;
import com.dorsario.ydzw.app.model.SignQueryModel;

public class ListView extends com.dorsario.ydzw.app.view.sign.list.ListView {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Lazily creates one query model and reuses it. The context becomes the task context only if
	 * it implements ITaskContext; otherwise null is passed.
	 */
	@Override
	protected BaseListModel<SignEntity> createMode() {
		if(queryModel == null){
			ITaskContext taskContext = mContext instanceof ITaskContext ? (ITaskContext)mContext : null;
			queryModel = new SignQueryModel(taskContext);
		}
		return queryModel;
	}

	@Override
	protected ILayoutView<SignEntity> getListItemView() {
		return new ListItem(mContext);
	}
	
	/**
	 * Calls createMode first so queryModel is not null when the user id is set. Unlike setIsMine,
	 * this method neither clears nor reloads the list.
	 */
	public void setUserId(String userId){
		createMode();
		queryModel.setUserId(userId);
	}
	
	private SignQueryModel queryModel;
}
