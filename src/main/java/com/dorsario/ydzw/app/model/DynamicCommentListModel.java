/*
 * Paged list model for one dynamic's comments. For each page the base class asks for a URL and a
 * post map. This class answers with the comment list endpoint plus dynamicId, page and size.
 * dynamicId starts null, so setDynamicId has to come before loading.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.DynamicCommentEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

import java.util.HashMap;

/**
 * Comments of one dynamic.
 */
public class DynamicCommentListModel extends BaseListModel<DynamicCommentEntity> {

	private String dynamicId;

	public DynamicCommentListModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<BaseArrayData<DynamicCommentEntity>> createParser() {
		return new DynamicCommentListParser();
	}

	@Override
	protected String getUrl(Callback<BaseArrayData<DynamicCommentEntity>> callback, int offset) {
		return ApiConstant.API_DYNAMIC_COMMENTLIST;
	}

	@Override
	protected HashMap<String, Object> getPostData(Callback<BaseArrayData<DynamicCommentEntity>> callback, int offset) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("dynamicId", dynamicId);
		// The offset the base class passes is sent under the key page, together with PAGESIZE.
		hashMap.put("page", offset);
		hashMap.put("size", BaseListModel.PAGESIZE);
		return hashMap;
	}

	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}

	/**
	 * Empty subclass that gives BaseListGsonParser a named class with DynamicCommentEntity as its
	 * element type.
	 */
	public static class DynamicCommentListParser extends BaseListGsonParser<DynamicCommentEntity> {
	}
}
