/*
 * Feeds model results for an MListView back into the view, setting mModelData first and then
 * calling onLoadError, onLoadBlank or onLoadSucc.
 */
package com.bralaren.framework.widget.adapterview.withmode;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

/**
 * ListViewCallback回调类
 */
class ListViewCallback<T> extends Callback<BaseArrayData<T>> {
	final MListView view;
	
	ListViewCallback(MListView view) {
		this.view = view;
	}
	
	@Override
	public void onError(Entity<BaseArrayData<T>> entity) {
		view.onLoadError(entity, getPageType());
	}

	@Override
	public void onFinish(Entity<BaseArrayData<T>> entity) {
		view.mModelData = entity.getParsedData();
		
		boolean isOk;
		if(getPageType() != PageType.CachePage) {
			isOk = entity.getParser().getIsOk();
		} else {
			isOk = true;
		}
		
		// Null data, a null array or a failed parse go to onLoadError; a list of size 0 is blank
		// rather than an error; one or more items is a success.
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
