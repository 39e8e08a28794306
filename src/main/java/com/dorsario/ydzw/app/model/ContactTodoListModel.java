/*
 * Supplies BaseListModel with the to-do contact list endpoint and a POST body holding only the
 * current companyId. Parsing is done by ContactTodoListParser. The callback and pageType arguments
 * are ignored, so every page request sends the same body.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.util.HashMap;

public class ContactTodoListModel extends
		BaseListModel<ContactEntity> {

	public ContactTodoListModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<BaseArrayData<ContactEntity>> createParser() {
		return new ContactTodoListParser(this);
	}

	@Override
	protected HashMap<String, Object> getPostData(
			Callback<BaseArrayData<ContactEntity>> callback, int pageType) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		// companyId is read from UserEntity on each call, so a company switch applies to the next
		// request.
		postData.put("companyId", UserEntity.get().getCompanyId());
		return postData;
	}

	@Override
	protected String getUrl(
			Callback<BaseArrayData<ContactEntity>> callback, int pageType) {
		return ApiConstant.API_CONTACT_TODOLIST;
	}
}
