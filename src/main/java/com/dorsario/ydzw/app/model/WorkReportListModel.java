/*
 * Feeds a paged work-report list to BaseListModel by supplying the endpoint, the POST body for
 * each page, a per-company cache file name and a new list parser. The company id is read from the
 * UserEntity singleton on every call.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.WorkReportEntity;

import java.util.HashMap;

public class WorkReportListModel extends BaseListModel<WorkReportEntity> {

	public WorkReportListModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected String getCacheFileName() {
		// For example, company id 42 gives "workreportlist_42.json", so each company's cached list
		// is stored in its own file.
		return "workreportlist_" + UserEntity.get().getCompanyId() + ".json";
	}

	@Override
	protected String getUrl(Callback<BaseArrayData<WorkReportEntity>> callback, int offset) {
		return ApiConstant.API_WORKREPORT_LIST;
	}

	@Override
	protected HashMap<String, Object> getPostData(Callback<BaseArrayData<WorkReportEntity>> callback, int offset) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("companyId", UserEntity.get().getCompanyId());
		// The offset is sent unchanged as page, with a fixed size of 10; for example, offset 3
		// posts page=3 and size=10.
		hashMap.put("page", offset);
		hashMap.put("size", 10);
		return hashMap;
	}

	@Override
	protected IParser<BaseArrayData<WorkReportEntity>> createParser() {
		return new WorkReportListModel$WorkReportListParser(this);
	}

}
