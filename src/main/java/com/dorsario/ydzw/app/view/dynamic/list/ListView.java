/*
 * Feed list that pages DynamicEntity items through one DynamicListModel and builds either image or
 * text rows. setDeptId changes the model's department filter, drops the current rows and reloads.
 */
package com.dorsario.ydzw.app.view.dynamic.list;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.model.DynamicListModel;
import com.dorsario.ydzw.widget.LoadingListView;

public class ListView extends LoadingListView<DynamicEntity> {

	private DynamicListModel model;
	
	public ListView(Context context) {
		super(context);
	}
	
	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected BaseListModel<DynamicEntity> createMode() {
		// The model is built once and reused. If the context is not an ITaskContext, the model
		// gets null.
		if(model == null){
			ITaskContext context = null;
			if(mContext instanceof ITaskContext) {
				context = (ITaskContext)mContext;
			}
			model = new DynamicListModel(context);
		}
		return model;
	}
	
	@Override
	protected int getViewTypeCount() {
		return 2;
	}
	
	@Override
	protected ILayoutView<DynamicEntity> getLayoutView(int position, DynamicEntity dataItem, int viewType) {
		ListItem item = null;
		switch (viewType) {
			// View type 1 gets the three-thumbnail row; every other type, including 0, gets the
			// text row, which matches the count of 2 above.
			case 1:
				item = new ImageItem(mContext);
				break;
			default:
				item = new TextItem(mContext);
				break;
		}
		return item;
	}
	
	public void setDeptId(int deptId){
		// Calling createMode first makes sure the model exists even if the list has not yet asked
		// for it. The rows are then cleared before refresh, so entries from the old department
		// don't stay visible.
		createMode();
		model.setDeptId(deptId);
		clearData();
		refresh();
	}
}
