/*
 * Loads the company's department list, optionally filtered by a type, and sorts it. type goes into
 * both the POST body and the cache file name, so each type keeps its own cache. A type of -1
 * leaves the filter field out. DeptListParser sorts the parsed array and, when showAllStore is
 * set, puts an all-departments row first.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

import java.util.Collections;
import java.util.HashMap;

public class DeptListModel extends
		BaseListModel<DeptEntity> {
	/**
	 * Defaults to 0, so the "type" field is sent unless setType(-1) is called.
	 */
	private int type;
	boolean showAllStore;

	public DeptListModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<BaseArrayData<DeptEntity>> createParser() {
		return new DeptListParser(this);
	}

	@Override
	protected String getCacheFileName() {
		// Example: company 7 with type 2 gives deptlist_7_2.json.
		return "deptlist_" + UserEntity.get().getCompanyId() + "_" + type
				+ ".json";
	}

	@Override
	protected HashMap<String, Object> getPostData(
			Callback<BaseArrayData<DeptEntity>> callback, int pageType) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		if (type != -1) {
			postData.put("type", type);
		}
		postData.put("companyId", UserEntity.get().getCompanyId());
		return postData;
	}

	public int getType() {
		return type;
	}

	@Override
	protected String getUrl(
			Callback<BaseArrayData<DeptEntity>> callback, int pageType) {
		return ApiConstant.API_CONTACT_DEPTLIST;
	}
	
	public void setShowAllStore(boolean showAllStore) {
		this.showAllStore = showAllStore;
	}

	public void setType(int type) {
		this.type = type;
	}

	public static class DeptListParser extends
			BaseListGsonParser<DeptEntity> {

		final DeptListModel model;

		public DeptListParser(DeptListModel model) {
			this.model = model;
		}

		@Override
		public BaseArrayData<DeptEntity> parseData(String text) {
			BaseArrayData<DeptEntity> result = super.parseData(text);
			if (result != null) {
				Collections.sort(result.getArray());
				if (model.showAllStore) {
					// Inserted after the sort so that it stays at index 0 instead of being sorted
					// in with the other rows.
					result.getArray().add(0, DeptEntity.newAllDept());
				}
			}
			return result;
		}
	}
}
