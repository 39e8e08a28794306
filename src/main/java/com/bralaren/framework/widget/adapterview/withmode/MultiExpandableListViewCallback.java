/*
 * Routes a model result for an MMultiExpandableListView to the view. It records the parsed data in
 * view.mModelData, decides whether the load succeeded, and calls exactly one of onLoadError,
 * onLoadBlank or onLoadSucc with the same page type.
 */
package com.bralaren.framework.widget.adapterview.withmode;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.MultiExpandableData;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

/**
 * MultiExpandableListViewCallback 回调函数
 */
class MultiExpandableListViewCallback<T extends MultiExpandableData> extends Callback<BaseArrayData<T>> {
	final MMultiExpandableListView view;
	
	MultiExpandableListViewCallback(MMultiExpandableListView view) {
		this.view = view;
	}
	
	@Override
	public void onError(Entity<BaseArrayData<T>> entity) {
		// Request failures reported by the model go straight to the view's error handler.
		view.onLoadError(entity, getPageType());
	}

	@Override
	public void onFinish(Entity<BaseArrayData<T>> entity) {
		view.mModelData = entity.getParsedData();
		
		boolean isOk;
		if(getPageType() != PageType.CachePage) {
			// Only fetched pages consult the parser's isOk; cache pages count as ok.
			isOk = entity.getParser().getIsOk();
		} else {
			isOk = true;
		}
		
		if ( isOk 
				&& view.mModelData != null&& view.mModelData.getArray() != null) {
			if(view.mModelData.getArray().size() < 1) {
				view.onLoadBlank(entity, getPageType());
			} else {
				view.onLoadSucc(entity, getPageType());
			}
		} else {
			view.onLoadError(entity, getPageType());
		}
	}

}
