// Stand-in for the app's backend: the data the replacement server holds.
package com.dorsario.ydzw.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's data, in plain in-memory maps, and the JSON views of it that the app's entities
 * read.
 */
class Store {
	private long seq = 1000;

	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, Company> companies = new LinkedHashMap<>();
	final List<Member> members = new ArrayList<>();
	final List<Apply> applies = new ArrayList<>();
	final Map<String, Dept> depts = new LinkedHashMap<>();
	final Map<String, Announce> announces = new LinkedHashMap<>();
	final Map<String, Approve> approves = new LinkedHashMap<>();
	/** work reports ("report"), work flow ("work") and dynamics ("dyn"), by id */
	final Map<String, Post> posts = new LinkedHashMap<>();
	final List<Sign> signs = new ArrayList<>();
	final Map<String, Upload> uploads = new HashMap<>();
	final List<String[]> feedbacks = new ArrayList<>();

	String nextId() {
		return String.valueOf(++seq);
	}

	static class User {
		String id, code, phone, password, name, header = "", sex = "", email = "", birthday = "", lastCompany = "";
		boolean push = true;
	}

	static class Company {
		String id, name, code, icon = "", area = "";
	}

	/** A user's place in one company; roleId 1 creator, 2 admin, 3 user; departmentId "" = not allotted. */
	static class Member {
		String companyId, userId, roleId, departmentId = "", jobName = "";
	}

	/** status 1 applied, 2 accepted, 3 refused */
	static class Apply {
		String companyId, userId, content;
		int status;
		long time;
	}

	/** type 0 department, 1 store */
	static class Dept {
		String id, companyId, name, header = "", area = "", address = "", telePhone = "", fullName = "", shortName = "", code = "";
		int type;
	}

	/** Who a post or announcement reaches: the whole company, some departments, some users. */
	static class Range {
		boolean all;
		Set<String> deptIds = new LinkedHashSet<>(), userIds = new LinkedHashSet<>();
	}

	static class Announce {
		String id, companyId, createUserId, title, content;
		int types, displayType;
		long createTime;
		List<String> path;
		Range range;
		Set<String> readers = new LinkedHashSet<>();
	}

	/** types 1 waiting, 2 agreed, 3 refused, 4 revoked */
	static class Approve {
		String id, companyId, userId, fuserId, title, content;
		List<String> ccIds = new ArrayList<>();
		int types = 1;
		long createTime, handleTime;
	}

	static class Post {
		String id, kind, companyId, userId, departmentId, content, todaySummary, tomPlan, realize;
		int types;
		long createTime;
		List<String> path = new ArrayList<>();
		Range range;
		Set<String> praises = new LinkedHashSet<>();
		List<Comment> comments = new ArrayList<>();
	}

	static class Comment {
		String id, fuserId, tuserId, content;
		long time;
	}

	/** signtypesid 1 in, 2 out */
	static class Sign {
		String id, companyId, userId, address;
		int signtypesid;
		long signtime;
	}

	static class Upload {
		String key, contentType;
		int types;
		byte[] data;
	}

	User userByPhone(String phone) {
		for (User u : users.values())
			if (u.phone.equals(phone))
				return u;
		return null;
	}

	Member member(String companyId, String userId) {
		for (Member m : members)
			if (m.companyId.equals(companyId) && m.userId.equals(userId))
				return m;
		return null;
	}

	List<Member> members(String companyId) {
		List<Member> list = new ArrayList<>();
		for (Member m : members)
			if (m.companyId.equals(companyId))
				list.add(m);
		return list;
	}

	Apply apply(String companyId, String userId) {
		for (Apply a : applies)
			if (a.companyId.equals(companyId) && a.userId.equals(userId))
				return a;
		return null;
	}

	/** The company the user works in now: lastCompany while still a member, else the first one. */
	String currentCompany(User u) {
		if (member(u.lastCompany, u.id) != null)
			return u.lastCompany;
		for (Member m : members)
			if (m.userId.equals(u.id))
				return m.companyId;
		return "";
	}

	boolean reaches(Range range, Member m) {
		return range.all || range.userIds.contains(m.userId) || range.deptIds.contains(m.departmentId);
	}

	static String roleName(String roleId) {
		return "1".equals(roleId) ? "创建者" : "2".equals(roleId) ? "管理员" : "员工";
	}

	static String day(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			map.put((String) kv[i], kv[i + 1]);
		return map;
	}

	// JSON views shared by the areas

	/** CompanyEntity, with the viewer's role when given. */
	Map<String, Object> companyJson(Company c, Member m) {
		return obj("id", c.id, "name", c.name, "code", c.code, "icon", c.icon, "area", c.area,
				"roleId", m == null ? null : m.roleId, "roleName", m == null ? null : roleName(m.roleId));
	}

	/** UserInfoEntity of the user's own account: profile, current job, companies and open applications. */
	Map<String, Object> userInfoJson(User u) {
		String current = currentCompany(u);
		Map<String, Object> json = userJson(u, member(current, u.id));
		json.put("code", u.code);
		json.put("phone", u.phone);
		json.put("sex", u.sex);
		json.put("email", u.email);
		json.put("birthday", u.birthday);
		json.put("lastCompany", current);
		List<Object> companys = new ArrayList<>(), companyapply = new ArrayList<>();
		for (Member m : members)
			if (m.userId.equals(u.id))
				companys.add(companyJson(companies.get(m.companyId), m));
		for (Apply a : applies)
			if (a.userId.equals(u.id) && a.status == 1)
				companyapply.add(companyJson(companies.get(a.companyId), null));
		json.put("companys", companys);
		json.put("companyapply", companyapply);
		return json;
	}

	/** UserInfoEntity as a list row: id, name, header, and department and job in the given membership. */
	Map<String, Object> userJson(User u, Member m) {
		Dept d = m == null ? null : depts.get(m.departmentId);
		return obj("id", u.id, "name", u.name, "header", u.header,
				"departmentName", d == null ? "" : d.name, "jobName", m == null ? "" : m.jobName);
	}

	/** ContactEntity of a member. */
	Map<String, Object> contactJson(Member m) {
		User u = users.get(m.userId);
		return obj("id", u.id, "name", u.name, "header", u.header, "roleId", m.roleId, "roleName", roleName(m.roleId));
	}

	/** DeptEntity, with its members when asked. */
	Map<String, Object> deptJson(Dept d, boolean withUsers) {
		Map<String, Object> json = obj("departmentId", d.id, "name", d.name, "type", d.type, "area", d.area,
				"header", d.header, "address", d.address, "telePhone", d.telePhone);
		if (withUsers) {
			List<Object> list = new ArrayList<>();
			for (Member m : members(d.companyId))
				if (m.departmentId.equals(d.id))
					list.add(userJson(users.get(m.userId), m));
			json.put("users", list);
		}
		return json;
	}
}
