/*
 * Sends one-off requests to the common endpoints: notification counts, the version check, the push
 * toggle, feedback and picture upload. Most methods build a POST map and pass it to BaseModel's
 * postData. The count and version calls give an explicit parser. openPush and sendFeedback use the
 * overload without a parser, while createParser supplies a VoidParser for this model. uploadPic
 * builds its own multipart Entity instead and runs it through HttpFactory. The nested parsers add
 * nothing to BaseGsonParser beyond holding the owning model.
 */
package com.dorsario.ydzw.app.model;

import android.net.Uri;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.net.http.HttpFactory;
import com.bralaren.framework.net.http.HttpType;
import com.bralaren.framework.net.http.PostType;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.NotifyNumberEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.VersionEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;
import com.dorsario.ydzw.app.parser.ValueParser;
import com.dorsario.ydzw.app.parser.VoidParser;

import java.util.HashMap;

public class CommonModel extends BaseModel<Void> {
	/**
	 * These are picture type codes, sent as the "types" field of uploadPic. PICTYPE_DYNAMIC has
	 * the same value as PICTYPE_WORKFLOW (3), so the request body cannot tell those two apart.
	 */
	public static final int PICTYPE_USER = 1;
	public static final int PICTYPE_ANNOUNCE = 2;
	public static final int PICTYPE_WORKFLOW = 3;
	public static final int PICTYPE_DYNAMIC = PICTYPE_WORKFLOW;

	public CommonModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<Void> createParser() {
		return new VoidParser();
	}

	/**
	 * Posts the current user's companyId and parses the reply into a NotifyNumberEntity.
	 * getUnreadNumber does the same thing against the system-count endpoint.
	 */
	public void getApplyNumber(Callback<NotifyNumberEntity> callback) {
		String url = new StringBuilder().append(ApiConstant.API_CONTACT_APPLYNUM).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", UserEntity.get().getCompanyId());
		postData(url, postData, new NotifyNumberParser(this), callback);
	}

	public void getUnreadNumber(Callback<NotifyNumberEntity> callback) {
		String url = new StringBuilder().append(ApiConstant.API_COMMON_SYSCOUNT).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", UserEntity.get().getCompanyId());
		postData(url, postData, new NotifyNumberParser(this), callback);
	}

	public void getVersion(Callback<VersionEntity> callback) {
		String url = new StringBuilder().append(ApiConstant.API_COMMON_VERSION).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		// The client platform is sent as the fixed string "android".
		postData.put("type", "android");
		postData(url, postData, new VersionParser(this), callback);

	}

	public void openPush(boolean isOpen, Callback<Void> callback) {
		String url = new StringBuilder().append(ApiConstant.API_COMMON_PUSH).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		// The server receives the flag as the string "1" or "0", not as a boolean.
		postData.put("open", isOpen ? "1" : "0");
		postData(url, postData, callback);
	}

	public void sendFeedback(String content, Callback<Void> callback) {
		String url = new StringBuilder().append(ApiConstant.API_COMMON_FEEDBACK).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("content", content);
		postData(url, postData, callback);
	}

	public void uploadPic(Uri uri, int picType, Callback<String> callback) {
		String url = new StringBuilder().append(ApiConstant.API_USER_UPLOAD).toString();
		HashMap<String, Object> postData = new HashMap<String, Object>();
		// picType is sent as an int under "types", and the Uri goes into the map as an object
		// under "annex".
		postData.put("types", picType);
		postData.put("annex", uri);

		Entity<String> entity = new Entity<String>();
		entity.setContext(getContext());
		entity.setBaseUrl(url);
		entity.setHttpType(HttpType.Post);
		entity.setPostData(postData);
		// Multipart posting is needed because the map holds a Uri for the file, not only plain
		// text fields.
		entity.setPostType(PostType.MULTIPART);
		// ValueParser is given "key", so the String the callback receives comes from that field of
		// the response, not from the whole body.
		entity.setParser(new ValueParser("key"));

		// The caller's callback is reached only through this BaseModel$CallbackProxy wrapper.
		Callback<String> proxy = new BaseModel$CallbackProxy<String>(callback);

		HttpFactory.get().createHttp(entity, proxy).excute();
	}

	/**
	 * Gson parser for the version reply. It relies entirely on BaseGsonParser and only keeps a
	 * reference to the model that created it.
	 */
	public static class VersionParser extends BaseGsonParser<VersionEntity> {

		@SuppressWarnings("unused")
		final CommonModel model;

		public VersionParser(CommonModel model) {
			this.model = model;
		}

	}

	/**
	 * Gson parser for both count replies, getApplyNumber and getUnreadNumber. It relies on
	 * BaseGsonParser and only keeps the model reference.
	 */
	public static class NotifyNumberParser extends BaseGsonParser<NotifyNumberEntity> {

		@SuppressWarnings("unused")
		final CommonModel model;

		public NotifyNumberParser(CommonModel model) {
			this.model = model;
		}
	}
}
