/*
 * Loads the company's contact list, stores every parsed user in the local database, and reshapes
 * the list for display. The reshaped list gets letter-group header rows and optional shortcut rows
 * at the top. The overrides give BaseListModel the URL, the POST body and a per-company cache file
 * name. getPageData stamps a static lastUpdateTime, and getCacheData compares against it.
 * ContactListParser drops excludeIds, computes pinyin and then calls addSpecialContact, so
 * setExcludeArray and setShowTodo must be called before data is parsed. removeSpecialContact
 * strips the rows that are not contacts.
 */
package com.dorsario.ydzw.app.model;

import android.text.TextUtils;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.utils.FileUtils;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;
import com.dorsario.ydzw.database.DataBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ContactListModel extends BaseListModel<ContactEntity> {
	/**
	 * Static, so every ContactListModel instance shares it. It starts at 0, so the first cache hit
	 * always allows a network reload.
	 */
	private static long lastUpdateTime = 0;
	/**
	 * Ids to drop while parsing; null keeps every row. It is package-private so that
	 * ContactListParser can read it directly.
	 */
	ArrayList<String> excludeIds;

	private boolean showTodo;

	public ContactListModel(ITaskContext context) {
		super(context);
	}

	/**
	 * Sorts contacts by ContactEntity's natural order, then rebuilds the list in place. When
	 * showTodo is set, three shortcut rows go first, followed by a group header whenever a
	 * contact's non-empty key differs from the last key seen. Example: keys A, A, B give header A,
	 * contact, contact, header B, contact. Contacts with an empty key get no header and do not
	 * reset the last key.
	 */
	public void addSpecialContact(ArrayList<ContactEntity> contacts) {
		Collections.sort(contacts);
		ArrayList<ContactEntity> tempResult = new ArrayList<ContactEntity>();
		if (showTodo) {
			tempResult.add(ContactEntity.newNewFriendContact());
			tempResult.add(ContactEntity.newGroupChatContact());
			tempResult.add(ContactEntity.newOrgContact());
		}
		String prev = null, cur;
		for (int i = 0; i < contacts.size(); i++) {
			cur = contacts.get(i).key;
			if (!TextUtils.isEmpty(cur) && !cur.equals(prev)) {
				prev = cur;
				tempResult.add(ContactEntity.newGroupContact(cur));
			}
			tempResult.add(contacts.get(i));
		}
		// The rows are copied back into the same list object instead of returning tempResult, so
		// the parser's result array holds the reshaped rows.
		contacts.clear();
		for (int j = 0; j < tempResult.size(); j++) {
			contacts.add(tempResult.get(j));
		}
	}

	@Override
	protected IParser<BaseArrayData<ContactEntity>> createParser() {
		return new ContactListParser(this);
	}

	@Override
	public boolean getCacheData(Callback<BaseArrayData<ContactEntity>> callback) {
		if (callback != null) {
			callback.setPageType(PageType.CachePage);
		}
		// getCacheFileName never returns empty for this model, so this check always passes and the
		// outcome depends on the cached file's content.
		if (!TextUtils.isEmpty(getCacheFileName())) {
			String json = FileUtils.getStringFromCachePath(getCacheFilePath());
			// Example: with cached content and lastUpdateTime 4 s ago, the cached rows are
			// delivered and false is returned. At 12 s ago, the rows are delivered and true is
			// returned.
			if (!TextUtils.isEmpty(json)) {
				Entity<BaseArrayData<ContactEntity>> originEntity = new Entity<BaseArrayData<ContactEntity>>();
				originEntity.setParsedData(getParser().parseData(json));
				if (callback != null) {
					callback.onFinish(originEntity);
				}
				// reload from the network only if the last request is at least 10 seconds old
				return System.currentTimeMillis() - lastUpdateTime >= 10000;
			}
		}
		// With no cached content, a network load is always requested.
		return true;
	}

	@Override
	protected String getCacheFileName() {
		return "contactlist_" + UserEntity.get().getCompanyId() + ".json";
	}

	@Override
	protected void getPageData(Callback<BaseArrayData<ContactEntity>> callback) {
		super.getPageData(callback);
		
		// The stamp is taken right after the base load is issued, whatever its outcome, so the
		// 10-second window counts from the request.
		lastUpdateTime = System.currentTimeMillis();
	}

	@Override
	protected HashMap<String, Object> getPostData(
			Callback<BaseArrayData<ContactEntity>> callback, int pageType) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", UserEntity.get().getCompanyId());
		return postData;
	}

	@Override
	protected String getUrl(
			Callback<BaseArrayData<ContactEntity>> callback, int pageType) {
		return ApiConstant.API_CONTACT_USERLIST;
	}

	/**
	 * Walks backwards so that each removal leaves the indices still to visit unchanged. A null
	 * list is ignored.
	 */
	public void removeSpecialContact(ArrayList<ContactEntity> contacts) {
		if (contacts != null) {
			for (int i = contacts.size() - 1; i >= 0; i--) {
				if (!contacts.get(i).isContact()) {
					contacts.remove(i);
				}
			}
		}
	}

	public void setExcludeArray(ArrayList<String> excludeIds) {
		this.excludeIds = excludeIds;
	}

	public void setShowTodo(boolean showTodo) {
		this.showTodo = showTodo;
	}

	/**
	 * Extends the Gson list parse with a database write, the excludeIds filter, pinyin calculation
	 * and the insertion of display rows.
	 */
	public static class ContactListParser extends
			BaseListGsonParser<ContactEntity> {

		final ContactListModel model;

		public ContactListParser(ContactListModel model) {
			this.model = model;
		}

		@Override
		public BaseArrayData<ContactEntity> parseData(String text) {
			BaseArrayData<ContactEntity> result = super.parseData(text);
			if (result != null) {
				// The write happens before the excludeIds filter, so the database receives every
				// parsed user, including excluded ones.
				DataBaseAdapter.get().addTableUsers(result.getArray());
				// Walks backwards so that remove(i) does not shift rows not yet visited. Excluded
				// rows skip calcPinyin.
				for (int i = result.getArray().size() - 1; i >= 0; i--) {
					if (model.excludeIds != null && model.excludeIds.contains(result.getArray().get(i).id)) {
						result.getArray().remove(i);
						continue;
					}
					result.getArray().get(i).calcPinyin();
				}
				// Runs after filtering and calcPinyin, so the header and shortcut rows it adds are
				// neither checked against excludeIds nor given pinyin.
				model.addSpecialContact(result.getArray());
			}
			return result;
		}
	}
}
