/*
 * Builds a form map for each department request and sends it through BaseModel.postData to an
 * ApiConstant URL. addDept and getDeptInfo pass no parser and are typed for DeptEntity. The other
 * calls pass a VoidParser, so their callback only learns success or failure. The five field
 * setters share updateDeptInfo, which posts a departmentId plus one key and value.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.parser.VoidParser;

import java.util.HashMap;

/**
 * Departments and stores: create, read, edit, delete, and their members.
 */
public class DeptModel extends BaseModel<DeptEntity> {

	public DeptModel(ITaskContext context) {
		super(context);
	}

	@Override
	protected IParser<DeptEntity> createParser() {
		// Matches the DeptEntity type that addDept and getDeptInfo expect, since they pass no
		// parser of their own.
		return new DeptParser(this);
	}

	public void addDept(String companyId, int type, String header, String name, String fullName,
			String shortName, String code, Callback<DeptEntity> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		// HashMap takes null values, so any argument left null is passed on as null; type goes in
		// as an Integer.
		postData.put("companyId", companyId);
		postData.put("type", type);
		postData.put("header", header);
		postData.put("name", name);
		postData.put("fullName", fullName);
		postData.put("shortName", shortName);
		postData.put("code", code);
		postData(ApiConstant.API_CONTACT_DEPTADD, postData, callback);
	}

	public void getDeptInfo(String companyId, String deptId, Callback<DeptEntity> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("companyId", companyId);
		// The key is departmentId, though the Java parameter is deptId.
		postData.put("departmentId", deptId);
		postData(ApiConstant.API_CONTACT_DEPTINFO, postData, callback);
	}

	public void deleteDept(String deptId, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("departmentId", deptId);
		postData(ApiConstant.API_CONTACT_DEPTREMOVE, postData, new VoidParser(), callback);
	}

	/** Puts the user into the department with the given job, out of any other one. */
	public void addUser(String userId, String deptId, String job, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("userId", userId);
		postData.put("departmentId", deptId);
		postData.put("jobName", job);
		postData(ApiConstant.API_CONTACT_DEPTADDUSER, postData, new VoidParser(), callback);
	}

	public void removeUser(String userId, String deptId, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("userId", userId);
		postData.put("departmentId", deptId);
		postData(ApiConstant.API_CONTACT_DEPTDELUSER, postData, new VoidParser(), callback);
	}

	public void updateDeptInfo_Name(String deptId, String name, Callback<Void> callback) {
		// The key strings are the server's names: name, telePhone, address, area and header.
		updateDeptInfo(deptId, "name", name, callback);
	}

	public void updateDeptInfo_Tele(String deptId, String tele, Callback<Void> callback) {
		updateDeptInfo(deptId, "telePhone", tele, callback);
	}

	public void updateDeptInfo_Addr(String deptId, String addr, Callback<Void> callback) {
		updateDeptInfo(deptId, "address", addr, callback);
	}

	public void updateDeptInfo_Area(String deptId, String area, Callback<Void> callback) {
		updateDeptInfo(deptId, "area", area, callback);
	}

	public void updateDeptInfo_Header(String deptId, String header, Callback<Void> callback) {
		updateDeptInfo(deptId, "header", header, callback);
	}

	private void updateDeptInfo(String deptId, String key, String value, Callback<Void> callback) {
		HashMap<String, Object> postData = new HashMap<String, Object>();
		postData.put("departmentId", deptId);
		// Exactly one field per request, so changing two fields takes two calls.
		postData.put(key, value);
		postData(ApiConstant.API_CONTACT_UPDATEINFO, postData, new VoidParser(), callback);
	}
}
