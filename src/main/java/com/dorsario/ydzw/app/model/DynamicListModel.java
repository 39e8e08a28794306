/*
 * Paged list model for the company's dynamics. Each page request posts the current company from
 * UserEntity, the department filter, page and size to the dynamic list URL. setDeptId picks one
 * department; the default 0 asks for all of them.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

import java.util.HashMap;

/**
 * The company's dynamics, all of them or those of one store (department).
 */
public class DynamicListModel extends BaseListModel<DynamicEntity> {

	private int deptId; // 0: 全部

	public DynamicListModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<BaseArrayData<DynamicEntity>> createParser() {
		return new DynamicListParser();
	}

	@Override
	protected String getUrl(Callback<BaseArrayData<DynamicEntity>> callback, int offset) {
		return ApiConstant.API_DYNAMIC_LIST;
	}

	@Override
	protected HashMap<String, Object> getPostData(Callback<BaseArrayData<DynamicEntity>> callback, int offset) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// The company id is read again on every page request, so a company switch takes effect on
		// the next load.
		hashMap.put("companyId", UserEntity.get().getCompanyId());
		// Sent as a number; 0 stays in the map, not left out.
		hashMap.put("departmentId", deptId);
		hashMap.put("page", offset);
		hashMap.put("size", BaseListModel.PAGESIZE);
		return hashMap;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	/**
	 * Empty subclass that gives BaseListGsonParser a named class with DynamicEntity as its element
	 * type.
	 */
	public static class DynamicListParser extends BaseListGsonParser<DynamicEntity> {
	}
}
