/*
 * Requests for single dynamics: post, comment or reply, praise, delete and fetch. Each builds a
 * form map and goes through BaseModel.postData. getDynamic is the only one without a VoidParser
 * and expects a DynamicEntity; the rest only learn success or failure. Posting and the list both
 * use the current company from UserEntity.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.VoidParser;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicModel extends BaseModel<DynamicEntity> {

	public DynamicModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<DynamicEntity> createParser() {
		return new DynamicParser(this);
	}

	/**
	 * 发表动态，图片以 ['k1','k2'] 的形式提交
	 */
	public void addDynamic(String content, ArrayList<String> imagePaths, Callback<Void> callback) {
		StringBuilder strBuilder = new StringBuilder();
		// Null imagePaths leaves path as an empty string; an empty list gives [].
		if (imagePaths != null) {
			strBuilder.append("[");
			for (int i = 0; i < imagePaths.size(); i++) {
				strBuilder.append("'").append(imagePaths.get(i)).append("'");
				// A comma goes only between items, so paths a and b give ['a','b'] with no comma
				// at the end.
				if (i != (imagePaths.size() - 1)) {
					strBuilder.append(",");
				}
			}
			strBuilder.append("]");
		}
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", UserEntity.get().getCompanyId());
		postData.put("content", content);
		postData.put("path", strBuilder.toString());
		postData(ApiConstant.API_DYNAMIC_ADD, postData, new VoidParser(), callback);
	}

	/**
	 * 评论动态，tuserId 为空时是评论，否则是回复该用户
	 */
	public void comment(String dynamicId, String content, String tuserId, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("dynamicId", dynamicId);
		postData.put("content", content);
		// An empty or null tuserId leaves the key out instead of sending an empty value.
		if (!StringUtils.isEmpty(tuserId))
			postData.put("tuserId", tuserId);
		postData(ApiConstant.API_DYNAMIC_COMMENT, postData, new VoidParser(), callback);
	}

	public void praise(String dynamicId, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("dynamicId", dynamicId);
		postData(ApiConstant.API_DYNAMIC_PRAISE, postData, new VoidParser(), callback);
	}

	public void delete(String dynamicId, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("dynamicId", dynamicId);
		postData(ApiConstant.API_DYNAMIC_DELETE, postData, new VoidParser(), callback);
	}

	public void getDynamic(String dynamicId, Callback<DynamicEntity> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("dynamicId", dynamicId);
		// No parser is passed here, unlike the other requests, and the callback is typed for a
		// DynamicEntity.
		postData(ApiConstant.API_DYNAMIC_GETINFO, postData, callback);
	}
}
