/*
 * Sends work-report actions to the server: adding, commenting, deleting, praising and fetching one
 * report. Each method builds a HashMap body and posts it to an ApiConstant URL. The write actions
 * pass a VoidParser, so their callbacks receive Void, while getWorkReport uses the postData
 * overload without a parser and is typed to WorkReportEntity.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.activity.UserSelectActivity;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.parser.VoidParser;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.HashMap;

public class WorkReportModel extends BaseModel<WorkReportEntity> {

	public WorkReportModel(ITaskContext context) {
		super(context);
	}

	/**
	 * 添加工作汇报
	 */
	public void addWorkReport(int type, String summary, String planSummary, String realityDifference, UserSelectActivity.SelectRange range, Callback<Void> callback) {
		String url = ApiConstant.API_WORKREPORT_ADD;
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("types", type);
		hashMap.put("today_summary", summary);
		hashMap.put("tom_plan", planSummary);
		hashMap.put("realize", realityDifference);
		// The company, department and user ids are copied straight from the selected range, so a
		// null range throws a NullPointerException here before anything is posted.
		hashMap.put("companyId", range.companyId);
		hashMap.put("departmentId", range.deptId);
		hashMap.put("user_ids", range.userId);
		postData(url, hashMap, new VoidParser(), callback);
	}

	/**
	 * 评论工作汇报
	 */
	public void comment(String reportNo, String comment, String userIds, Callback<Void> callback) {
		String url = ApiConstant.API_WORKREPORT_COMMENT;
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("reportId", reportNo);
		hashMap.put("content", comment);
		// tuserId is included only when userIds is non-empty per StringUtils.isEmpty; the types
		// field is always the literal "comment".
		if (!StringUtils.isEmpty(userIds))
			hashMap.put("tuserId", userIds);
		hashMap.put("types", "comment");
		postData(url, hashMap, new VoidParser(), callback);
	}

	@Override
	protected IParser<WorkReportEntity> createParser() {
		// Each call returns a new WorkReportParser bound to this model.
		return new WorkReportParser(this);
	}

	public void delete(String reportNo, Callback<Void> callback) {
		String url = ApiConstant.API_WORKREPORT_DELETE;
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("reportId", reportNo);
		// Only the report id is sent; the callback receives Void through the VoidParser.
		postData(url, hashMap, new VoidParser(), callback);
	}

	public void getWorkReport(String reportNo, Callback<WorkReportEntity> callback) {
		String url = ApiConstant.API_WORKREPORT_GETINFO;
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("reportId", reportNo);
		// Unlike the other actions, no parser is passed here, and the callback is typed to
		// WorkReportEntity rather than Void.
		postData(url, hashMap, callback);
	}

	public void praise(String reportNo, Callback<Void> callback) {
		String url = ApiConstant.API_WORKREPORT_PRAISE;
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("reportId", reportNo);
		postData(url, hashMap, new VoidParser(), callback);
	}

}
