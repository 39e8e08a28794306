/*
 * A sign list that loads through a SignQueryModel filtered by date, in place of the base list's
 * model. Its rows are calendar ListItems, which don't open the user page.
 */
package com.dorsario.ydzw.app.view.sign.calendar;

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
	 * Creates the query model on first call and returns the same one afterwards. The context
	 * becomes the task context only when it implements ITaskContext; otherwise null is passed.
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
	 * Runs createMode first so queryModel is never null here, even if the list has not yet asked
	 * for its model.
	 */
	public void setDate(String date){
		createMode();
		queryModel.setDate(date);
	}
	
	private SignQueryModel queryModel;

}
