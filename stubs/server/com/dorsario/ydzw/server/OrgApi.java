// Stand-in for the app's backend: members, departments and stores.
package com.dorsario.ydzw.server;

import static com.dorsario.ydzw.server.ApiServer.fail;
import static com.dorsario.ydzw.server.Store.obj;

import com.dorsario.ydzw.server.ApiServer.ApiError;
import com.dorsario.ydzw.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A company's members (com/ member endpoints), its departments and stores (depart/) and the phone
 * book match (user/findByPhone).
 */
class OrgApi {

	static void register() {
		ApiServer.route("com/findCallList", OrgApi::contacts);
		ApiServer.route("com/findCompanyall", OrgApi::contactUsers);
		ApiServer.route("com/findPading", OrgApi::unallotted);
		ApiServer.route("com/findCallUserDetial", OrgApi::contactInfo);
		ApiServer.route("com/role", OrgApi::role);
		ApiServer.route("com/move", OrgApi::removeMember);
		ApiServer.route("depart/findList", OrgApi::depts);
		ApiServer.route("depart/findDetial", OrgApi::deptDetail);
		ApiServer.route("depart/save", OrgApi::saveDept);
		ApiServer.route("depart/move", OrgApi::removeDept);
		ApiServer.route("depart/allot", OrgApi::allot);
		ApiServer.route("depart/moveUser", OrgApi::removeFromDept);
		ApiServer.route("depart/update", OrgApi::updateDept);
		ApiServer.route("user/findByPhone", OrgApi::phoneBook);
	}

	private static Object contacts(Req r) throws ApiError {
		List<Object> list = new ArrayList<>();
		for (Store.Member m : r.store.members(r.member().companyId))
			list.add(r.store.contactJson(m));
		return list;
	}

	private static Object contactUsers(Req r) throws ApiError {
		List<Object> list = new ArrayList<>();
		for (Store.Member m : r.store.members(r.member().companyId)) {
			Store.Dept d = r.store.depts.get(m.departmentId);
			list.add(obj("userId", m.userId, "name", r.store.users.get(m.userId).name,
					"departmentId", d == null ? "" : d.id, "departmentName", d == null ? "" : d.name));
		}
		return list;
	}

	private static Object unallotted(Req r) throws ApiError {
		List<Object> list = new ArrayList<>();
		for (Store.Member m : r.store.members(r.member().companyId))
			if (!r.store.depts.containsKey(m.departmentId))
				list.add(r.store.contactJson(m));
		return list;
	}

	private static Object contactInfo(Req r) throws ApiError {
		Store.Member m = other(r, r.member());
		Store.User u = r.store.users.get(m.userId);
		Map<String, Object> json = r.store.contactJson(m);
		json.put("birthday", u.birthday);
		json.put("sex", u.sex);
		json.put("phone", u.phone);
		json.put("email", u.email);
		json.put("code", u.code);
		Store.Dept d = r.store.depts.get(m.departmentId);
		if (d != null) {
			Map<String, Object> dept = r.store.deptJson(d, false);
			dept.put("jobName", m.jobName);
			json.put("dept", dept);
		}
		return json;
	}

	private static Object role(Req r) throws ApiError {
		Store.Member me = r.member();
		if (!"1".equals(me.roleId))
			throw fail("只有单位创建者可以设置管理员");
		Store.Member m = other(r, me);
		String roleId = r.need("roleId");
		if ("1".equals(m.roleId) || !(roleId.equals("2") || roleId.equals("3")))
			throw fail("不能修改该成员的权限");
		m.roleId = roleId;
		return r.store.contactJson(m);
	}

	private static Object removeMember(Req r) throws ApiError {
		Store.Member m = other(r, r.admin());
		if ("1".equals(m.roleId))
			throw fail("不能移除单位创建者");
		UserApi.removeMember(r.store, m);
		return null;
	}

	private static Object depts(Req r) throws ApiError {
		String cid = r.member().companyId;
		int type = r.num("type", -1);
		List<Object> list = new ArrayList<>();
		for (Store.Dept d : r.store.depts.values())
			if (d.companyId.equals(cid) && (type == -1 || d.type == type))
				list.add(r.store.deptJson(d, false));
		return list;
	}

	private static Object deptDetail(Req r) throws ApiError {
		return r.store.deptJson(dept(r, r.member()), true);
	}

	private static Object saveDept(Req r) throws ApiError {
		Store.Dept d = new Store.Dept();
		d.companyId = r.admin().companyId;
		d.id = r.store.nextId();
		d.name = r.need("name");
		d.type = r.num("type", 0);
		d.header = r.p("header");
		d.fullName = r.p("fullName");
		d.shortName = r.p("shortName");
		d.code = r.p("code");
		r.store.depts.put(d.id, d);
		return r.store.deptJson(d, true);
	}

	private static Object removeDept(Req r) throws ApiError {
		Store.Dept d = dept(r, r.admin());
		r.store.depts.remove(d.id);
		for (Store.Member m : r.store.members(d.companyId))
			if (m.departmentId.equals(d.id)) {
				m.departmentId = "";
				m.jobName = "";
			}
		return null;
	}

	private static Object allot(Req r) throws ApiError {
		Store.Member admin = r.admin();
		Store.Dept d = dept(r, admin);
		Store.Member m = other(r, admin);
		m.departmentId = d.id;
		m.jobName = r.p("jobName");
		return null;
	}

	private static Object removeFromDept(Req r) throws ApiError {
		Store.Member admin = r.admin();
		Store.Dept d = dept(r, admin);
		Store.Member m = other(r, admin);
		if (!m.departmentId.equals(d.id))
			throw fail("该成员不在此部门");
		m.departmentId = "";
		m.jobName = "";
		return null;
	}

	private static Object updateDept(Req r) throws ApiError {
		Store.Dept d = dept(r, r.admin());
		if (r.params.containsKey("name"))
			d.name = r.need("name");
		if (r.params.containsKey("header"))
			d.header = r.p("header");
		if (r.params.containsKey("telePhone"))
			d.telePhone = r.p("telePhone");
		if (r.params.containsKey("address"))
			d.address = r.p("address");
		if (r.params.containsKey("area"))
			d.area = r.p("area");
		return null;
	}

	/** Each number: the account that has it, and whether it is in the caller's company already. */
	private static Object phoneBook(Req r) throws ApiError {
		String cid = r.member().companyId;
		List<Object> list = new ArrayList<>();
		for (String phone : r.p("phone").split(",")) {
			phone = phone.replaceAll("[^0-9+]", "");
			if (phone.isEmpty())
				continue;
			Store.User u = r.store.userByPhone(phone);
			Store.Member m = u == null ? null : r.store.member(cid, u.id);
			String company = u == null ? "" : m != null ? cid : r.store.currentCompany(u);
			list.add(obj("id", u == null ? "" : u.id, "name", u == null ? "" : u.name, "header", u == null ? "" : u.header,
					"roleId", m == null ? "3" : m.roleId, "phone", phone, "companyId", u != null && company.isEmpty() ? "0" : company));
		}
		return list;
	}

	/** The member named by userId in the same company as the caller. */
	private static Store.Member other(Req r, Store.Member me) throws ApiError {
		Store.Member m = r.store.member(me.companyId, r.need("userId"));
		if (m == null)
			throw fail("该用户不是本单位成员");
		return m;
	}

	private static Store.Dept dept(Req r, Store.Member me) throws ApiError {
		Store.Dept d = r.store.depts.get(r.need("departmentId"));
		if (d == null || !d.companyId.equals(me.companyId))
			throw fail("部门不存在");
		return d;
	}
}
