/*
 * Loads every user in the company and adds derived rows for display: one row per department found
 * in the user data and one company row. ContactUserListParser runs after the Gson list parse. It
 * appends the department rows and then the company row, computes pinyin for every row including
 * the added ones, and sorts the whole list. The overrides give BaseListModel the all-users
 * endpoint, a companyId POST body and a per-company cache file name.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.ContactUserEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ContactUserListModel extends
		BaseListModel<ContactUserEntity> {

	public ContactUserListModel(ITaskContext context) {
		super(context);
	}

	public void addCompanyContact(ArrayList<ContactUserEntity> result) {
		result.add(ContactUserEntity.newCompanyEntity());
	}
	
	/**
	 * Builds one department row per distinct deptId, skipping users whose deptId or deptName is
	 * empty. The first user seen with a given deptId supplies its name. Each lookup scans the rows
	 * collected so far and matches their id against the user's deptId. Example: users in d1, d2,
	 * d1 yield rows d1 and d2.
	 */
	public void addDeptContact(ArrayList<ContactUserEntity> result) {
		ArrayList<ContactUserEntity> deptResult = new ArrayList<ContactUserEntity>();
		for (int i = 0; i < result.size(); i++) {
			ContactUserEntity tempEntity = result.get(i);
			if (StringUtils.isEmpty(tempEntity.deptId) || StringUtils.isEmpty(tempEntity.deptName))
				continue;
			
			boolean found = false;
			for (int j = 0; j < deptResult.size(); j++) {
				if (deptResult.get(j).id.equals(tempEntity.deptId)) {
					found = true;
					break;
				}
			}
			if (!found) {
				deptResult.add(ContactUserEntity.newDeptEntity(tempEntity.deptId, tempEntity.deptName));
			}
		}
		// Appends from the end, so the rows land in reverse order of discovery (d2, then d1). The
		// parser's later sort decides the final order.
		for (int i = deptResult.size() - 1; i >= 0; i--) {
			result.add(deptResult.remove(i));
		}
	}
	
	@Override
	protected IParser<BaseArrayData<ContactUserEntity>> createParser() {
		return new ContactUserListParser(this);
	}

	@Override
	protected String getCacheFileName() {
		return "contactuserlist_" + UserEntity.get().getCompanyId() + ".json";
	}

	@Override
	protected HashMap<String, Object> getPostData(
			Callback<BaseArrayData<ContactUserEntity>> callback, int pageType) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", UserEntity.get().getCompanyId());
		return postData;
	}

	@Override
	protected String getUrl(
			Callback<BaseArrayData<ContactUserEntity>> callback, int pageType) {
		return ApiConstant.API_CONTACT_ALLUSERLIST;
	}

	public static class ContactUserListParser extends BaseListGsonParser<ContactUserEntity> {

		final ContactUserListModel model;
		
		public ContactUserListParser(ContactUserListModel model) {
			this.model = model;
		}
		
		@Override
		public BaseArrayData<ContactUserEntity> parseData(String text) {
			BaseArrayData<ContactUserEntity> result = super.parseData(text);
			if (result != null && result.getArray() != null) {
				model.addDeptContact(result.getArray());
				model.addCompanyContact(result.getArray());
				for (int i = 0; i < result.getArray().size(); i++) {
					result.getArray().get(i).calcPinyin();
				}
				// Sorting comes last so that the added department and company rows, which now have
				// pinyin, are placed among the users by ContactUserEntity's natural order.
				Collections.sort(result.getArray());
			}
			return result;
		}
		
	}
}
