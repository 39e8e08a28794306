/*
 * Sends single contact-management requests scoped to the current company: answering an apply,
 * changing a role, loading user details and removing a user. Each method builds a POST map and
 * passes it to BaseModel's postData. apply and removeUser parse with a VoidParser, and chgRole
 * with a ContactParser. getUserInfo uses the overload without a parser, while createParser
 * supplies a ContactInfoParser for this model.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.VoidParser;

import java.util.HashMap;

public class ContactModel extends BaseModel<ContactInfoEntity> {

	public ContactModel(ITaskContext context) {
		super(context);
	}

	public void apply(String id, int status, Callback<Void> callback) {
		String url = new StringBuilder().append(ApiConstant.API_CONTACT_APPLY).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", UserEntity.get().getCompanyId());
		postData.put("userId", id);
		postData.put("status", status);
		postData(url, postData, new VoidParser(), callback);
	}

	public void chgRole(String id, boolean isToAdmin,
			Callback<ContactEntity> callback) {
		String url = new StringBuilder().append(ApiConstant.API_CONTACT_CHGROLE).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("userId", id);
		postData.put("companyId", UserEntity.get().getCompanyId());
		// isToAdmin picks roleId 2, otherwise roleId 3. No other role can be set through this
		// method.
		postData.put("roleId", isToAdmin ? 2:3);
		postData(url, postData, new ContactParser(this), callback);
	}

	@Override
	protected IParser<ContactInfoEntity> createParser() {
		return new ContactInfoParser(this);
	}

	/**
	 * userId names the target user; the company still comes from the logged-in UserEntity.
	 */
	public void getUserInfo(String userId, Callback<ContactInfoEntity> callback) {
		String url = new StringBuilder().append(ApiConstant.API_CONTACT_USERINFO).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("userId", userId);
		postData.put("companyId", UserEntity.get().getCompanyId());
		postData(url, postData, callback);
	}

	public void removeUser(String userId, Callback<Void> callback) {

		String url = new StringBuilder().append(ApiConstant.API_CONTACT_DELUSER).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("userId", userId);
		postData.put("companyId", UserEntity.get().getCompanyId());
		postData(url, postData, new VoidParser(), callback);
	}
}
