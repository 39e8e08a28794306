package com.dorsario.ydzw.app.model;

import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.PhoneBookEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The device phone book, each number looked up on the server to see whether its owner has
 * registered and in which company; rows are grouped A-Z like the contact list.
 */
public class PhoneBookModel extends BaseListModel<PhoneBookEntity> {

	/** Device name of each number read from the phone book. */
	final HashMap<String, String> names = new HashMap<String, String>();

	public PhoneBookModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<BaseArrayData<PhoneBookEntity>> createParser() {
		return new PhoneBookParser(this);
	}

	/**
	 * Reads the phone book first; PhoneBookQueryTask then asks the server through queryServer.
	 */
	@Override
	protected void getPageData(Callback<BaseArrayData<PhoneBookEntity>> callback) {
		// Token 0 and a null selection read every phone row, with only name and number.
		PhoneBookQueryHandler handler = new PhoneBookQueryHandler(this, Application.get().getContentResolver(), callback);
		handler.startQuery(0, null, Phone.CONTENT_URI, new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
	}

	final void queryServer(HashMap<String, String> names, Callback<BaseArrayData<PhoneBookEntity>> callback) {
		// The map is replaced on each load, not merged, so numbers removed from the device drop
		// out. Its keys are the numbers sent to the server.
		this.names.clear();
		this.names.putAll(names);
		super.getPageData(callback);
	}

	@Override
	protected HashMap<String, Object> getPostData(Callback<BaseArrayData<PhoneBookEntity>> callback, int pageType) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		// All numbers go in one comma-joined field, e.g. "a,b,c", in HashMap key order. pageType
		// is ignored, so this is a single request.
		postData.put("phone", TextUtils.join(",", names.keySet()));
		postData.put("companyId", UserEntity.get().getCompanyId());
		return postData;
	}

	@Override
	protected String getUrl(Callback<BaseArrayData<PhoneBookEntity>> callback, int pageType) {
		return ApiConstant.API_CONTACT_PHONEBOOK;
	}

	public static class PhoneBookParser extends BaseListGsonParser<PhoneBookEntity> {

		final PhoneBookModel model;

		public PhoneBookParser(PhoneBookModel model) {
			this.model = model;
		}

		@Override
		public BaseArrayData<PhoneBookEntity> parseData(String text) {
			// A null result from a failed parse is returned unchanged.
			BaseArrayData<PhoneBookEntity> result = super.parseData(text);
			if (result != null) {
				ArrayList<PhoneBookEntity> contacts = result.getArray();
				for (int i = 0; i < contacts.size(); i++) {
					// the name the user gave the number wins over the account name
					String name = model.names.get(contacts.get(i).phone);
					// The lookup uses the exact string, so the server must return the number in
					// the form it was sent.
					if (!TextUtils.isEmpty(name)) {
						contacts.get(i).name = name;
					}
					// Runs for every row before the sort. The grouping below relies on the list
					// already being in key order.
					contacts.get(i).calcPinyin();
				}
				Collections.sort(contacts);
				ArrayList<PhoneBookEntity> rows = new ArrayList<PhoneBookEntity>();
				String prev = null;
				for (int i = 0; i < contacts.size(); i++) {
					String key = contacts.get(i).key;
					// A header row goes in whenever key changes, so keys A,A,B give A-header, a1,
					// a2, B-header, b1. key must not be null.
					if (!key.equals(prev)) {
						prev = key;
						rows.add(PhoneBookEntity.newGroupContact(key));
					}
					rows.add(contacts.get(i));
				}
				// The result's own list is rewritten in place, so callers get header rows mixed
				// with contacts.
				contacts.clear();
				contacts.addAll(rows);
			}
			return result;
		}
	}
}
