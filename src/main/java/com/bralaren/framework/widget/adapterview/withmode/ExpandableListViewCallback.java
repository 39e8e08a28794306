/*
 * Receives the model's result for an MExpandableListView page and routes it to the view. The
 * parsed data is stored on the view, then exactly one of onLoadError, onLoadBlank or onLoadSucc is
 * called with the current page type. Cache pages skip the parser's success flag, while fetched
 * pages need it to be true.
 */
package com.bralaren.framework.widget.adapterview.withmode;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.ExpandableData;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

/**
 * ExpandableListViewCallback 回调函数
 */
class ExpandableListViewCallback<G,C> extends Callback<BaseArrayData<ExpandableData<G, C>>> {
	final MExpandableListView view;
	
	ExpandableListViewCallback(MExpandableListView view) {
		this.view = view;
	}
	
	@Override
	public void onError(Entity<BaseArrayData<ExpandableData<G, C>>> entity) {
		view.onLoadError(entity, getPageType());
	}

	@Override
	public void onFinish(Entity<BaseArrayData<ExpandableData<G, C>>> entity) {
		// Stored before dispatch because onLoadSucc reads the list from mModelData rather than
		// from the entity.
		view.mModelData = entity.getParsedData();
		
		boolean isOk;
		if(getPageType() != PageType.CachePage) {
			isOk = entity.getParser().getIsOk();
		} else {
			isOk = true;
		}
		
		if ( isOk && view.mModelData != null && view.mModelData.getArray() != null){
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
