// Stand-in for the app's backend: the office jobs.
package com.dorsario.ydzw.server;

import static com.dorsario.ydzw.server.ApiServer.fail;
import static com.dorsario.ydzw.server.Store.obj;

import com.dorsario.ydzw.server.ApiServer.ApiError;
import com.dorsario.ydzw.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The office jobs: announcements (ann/), approvals (approve/), work reports (report/), the work
 * flow (work/), dynamics (dyn/) and sign-in (sign/).
 */
class JobApi {

	static void register() {
		ApiServer.route("ann/find", JobApi::announceList);
		ApiServer.route("ann/save", JobApi::saveAnnounce);
		ApiServer.route("ann/findDetial", JobApi::announceDetail);
		ApiServer.route("ann/readed", r -> readers(r, true));
		ApiServer.route("ann/reading", r -> readers(r, false));
		ApiServer.route("approve/save", JobApi::saveApprove);
		ApiServer.route("approve/handle", JobApi::handleApprove);
		ApiServer.route("approve/getlist", JobApi::approveList);
		ApiServer.route("report/save", JobApi::saveReport);
		ApiServer.route("report/getlist", JobApi::reportList);
		ApiServer.route("work/save", r -> savePost(r, "work"));
		ApiServer.route("work/getlist", r -> postList(r, "work", null, null));
		ApiServer.route("work/findOnelist", r -> postList(r, "work", userId(r), null));
		ApiServer.route("work/findOne", JobApi::lastWork);
		ApiServer.route("work/getlistPraise", JobApi::praiseList);
		ApiServer.route("dyn/save", r -> savePost(r, "dyn"));
		ApiServer.route("dyn/find", r -> postList(r, "dyn", null, r.p("departmentId").replaceFirst("^0$", "")));
		postRoutes("report", "reportId", "findDetial", "del", "savePraise");
		postRoutes("work", "workId", "findDetial", "del", "savePraise");
		postRoutes("dyn", "dynamicId", "findDetial", "delete", "praise");
		ApiServer.route("sign/save", JobApi::saveSign);
		ApiServer.route("sign/getlist", r -> signList(r, "1".equals(r.p("isMine")) || "true".equals(r.p("isMine")) ? r.me.id : "", ""));
		ApiServer.route("sign/findlist", r -> signList(r, r.p("userId"), r.p("date")));
	}

	private static void postRoutes(String kind, String idKey, String detail, String delete, String praise) {
		ApiServer.route(kind + "/" + detail, r -> postJson(r.store, post(r, kind, idKey), r.me.id));
		ApiServer.route(kind + "/" + delete, r -> deletePost(r, kind, idKey));
		ApiServer.route(kind + "/" + praise, r -> praise(r, kind, idKey));
		ApiServer.route(kind + "/saveComment", r -> comment(r, kind, idKey));
		ApiServer.route(kind + "/getlistComment", r -> commentList(r, kind, idKey));
	}

	// Announcements

	/** The member's company's announcements that reach the member or are theirs, newest first. */
	static List<Store.Announce> announcesFor(Store store, Store.Member m) {
		List<Store.Announce> list = new ArrayList<>();
		for (Store.Announce a : store.announces.values())
			if (a.companyId.equals(m.companyId) && (a.createUserId.equals(m.userId) || store.reaches(a.range, m)))
				list.add(0, a);
		return list;
	}

	private static Object announceList(Req r) throws ApiError {
		int types = r.num("types", 0);
		List<Object> list = new ArrayList<>();
		for (Store.Announce a : announcesFor(r.store, r.member()))
			if (types == 0 || a.types == types)
				list.add(announceJson(r.store, a));
		return r.page(list);
	}

	private static Object saveAnnounce(Req r) throws ApiError {
		Store.Announce a = new Store.Announce();
		a.companyId = r.member().companyId;
		a.id = r.store.nextId();
		a.createUserId = r.me.id;
		a.title = r.need("title");
		a.content = r.need("content");
		a.types = r.num("types", 1);
		a.displayType = r.num("displayType", 1);
		a.createTime = System.currentTimeMillis();
		a.path = keys(r.p("path"));
		a.range = range(r, "departmentId", "userIds");
		r.store.announces.put(a.id, a);
		return null;
	}

	private static Object announceDetail(Req r) throws ApiError {
		Store.Announce a = announce(r);
		if (r.store.reaches(a.range, r.store.member(a.companyId, r.me.id)))
			a.readers.add(r.me.id);
		return announceJson(r.store, a);
	}

	private static Object readers(Req r, boolean read) throws ApiError {
		Store.Announce a = announce(r);
		List<Object> list = new ArrayList<>();
		for (Store.Member m : r.store.members(a.companyId))
			if (r.store.reaches(a.range, m) && a.readers.contains(m.userId) == read)
				list.add(r.store.userJson(r.store.users.get(m.userId), m));
		return r.page(list);
	}

	private static Store.Announce announce(Req r) throws ApiError {
		Store.Announce a = r.store.announces.get(r.need("annId"));
		if (a == null || !announcesFor(r.store, memberOf(r, a == null ? "" : a.companyId)).contains(a))
			throw fail("公告不存在");
		return a;
	}

	private static Map<String, Object> announceJson(Store store, Store.Announce a) {
		int readed = 0, reading = 0;
		for (Store.Member m : store.members(a.companyId))
			if (store.reaches(a.range, m)) {
				if (a.readers.contains(m.userId))
					readed++;
				else
					reading++;
			}
		return obj("id", a.id, "types", a.types, "readed", readed, "reading", reading, "title", a.title,
				"content", a.content, "createUserName", store.users.get(a.createUserId).name,
				"createTime", a.createTime, "path", a.path);
	}

	// Approvals

	private static Object saveApprove(Req r) throws ApiError {
		Store.Approve a = new Store.Approve();
		a.companyId = r.member().companyId;
		a.id = r.store.nextId();
		a.userId = r.me.id;
		a.title = r.need("title");
		a.content = r.need("content");
		a.fuserId = r.need("f_userId");
		if (r.store.member(a.companyId, a.fuserId) == null)
			throw fail("审批人不是本单位成员");
		a.ccIds = keys(r.p("c_userId"));
		a.createTime = a.handleTime = System.currentTimeMillis();
		r.store.approves.put(a.id, a);
		return null;
	}

	private static Object handleApprove(Req r) throws ApiError {
		Store.Approve a = r.store.approves.get(r.need("approveId"));
		if (a == null)
			throw fail("审批不存在");
		int types = r.num("types", 0);
		if (a.types != 1)
			throw fail("该审批已处理");
		if ((types == 2 || types == 3) && !a.fuserId.equals(r.me.id))
			throw fail("只有审批人可以处理此审批");
		if (types == 4 && !a.userId.equals(r.me.id))
			throw fail("只有申请人可以撤回此审批");
		if (types < 2 || types > 4)
			throw fail("无效的审批操作");
		a.types = types;
		a.handleTime = System.currentTimeMillis();
		return null;
	}

	private static Object approveList(Req r) throws ApiError {
		String cid = r.member().companyId, me = r.me.id;
		int style = r.num("typestyle", 1);
		List<Object> list = new ArrayList<>();
		for (Store.Approve a : r.store.approves.values()) {
			boolean from = a.userId.equals(me), to = a.fuserId.equals(me), cc = a.ccIds.contains(me);
			if (a.companyId.equals(cid) && (style == 2 ? from : style == 3 ? to : style == 4 ? cc : from || to || cc))
				list.add(0, obj("id", a.id, "title", a.title, "userId", a.userId, "name", r.store.users.get(a.userId).name,
						"content", a.content, "handle_time", a.handleTime, "types", a.types,
						"fuserId", a.fuserId, "fname", r.store.users.get(a.fuserId).name));
		}
		return r.page(list);
	}

	// Work reports, work flow and dynamics

	private static Object saveReport(Req r) throws ApiError {
		Store.Post p = newPost(r, "report");
		p.types = r.num("types", 1);
		p.todaySummary = r.need("today_summary");
		p.tomPlan = r.p("tom_plan");
		p.realize = r.p("realize");
		p.range = range(r, "departmentId", "user_ids");
		return null;
	}

	private static Object reportList(Req r) throws ApiError {
		Store.Member m = r.member();
		List<Object> list = new ArrayList<>();
		for (Store.Post p : r.store.posts.values())
			if (p.kind.equals("report") && p.companyId.equals(m.companyId) && visible(r.store, p, m))
				list.add(0, postJson(r.store, p, m.userId));
		return r.page(list);
	}

	private static Object savePost(Req r, String kind) throws ApiError {
		Store.Post p = newPost(r, kind);
		p.content = r.need("content");
		p.path = keys(r.p("path"));
		return null;
	}

	private static Store.Post newPost(Req r, String kind) throws ApiError {
		Store.Member m = r.member();
		Store.Post p = new Store.Post();
		p.id = r.store.nextId();
		p.kind = kind;
		p.companyId = m.companyId;
		p.userId = m.userId;
		p.departmentId = m.departmentId;
		p.createTime = System.currentTimeMillis();
		r.store.posts.put(p.id, p);
		return p;
	}

	private static Object postList(Req r, String kind, String userId, String deptId) throws ApiError {
		String cid = r.member().companyId;
		List<Object> list = new ArrayList<>();
		for (Store.Post p : r.store.posts.values())
			if (p.kind.equals(kind) && p.companyId.equals(cid) && (userId == null || p.userId.equals(userId))
					&& (deptId == null || deptId.isEmpty() || p.departmentId.equals(deptId)))
				list.add(0, postJson(r.store, p, r.me.id));
		return r.page(list);
	}

	private static Object lastWork(Req r) throws ApiError {
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) postList(r, "work", userId(r), null);
		if (list.isEmpty())
			return null;
		list.get(0).put("Count", list.size());
		return list.get(0);
	}

	private static String userId(Req r) {
		return r.p("userId").isEmpty() ? r.me.id : r.p("userId");
	}

	private static Object deletePost(Req r, String kind, String idKey) throws ApiError {
		Store.Post p = post(r, kind, idKey);
		if (!p.userId.equals(r.me.id))
			throw fail("只能删除自己发布的内容");
		r.store.posts.remove(p.id);
		return null;
	}

	private static Object praise(Req r, String kind, String idKey) throws ApiError {
		Store.Post p = post(r, kind, idKey);
		if (!p.praises.remove(r.me.id))
			p.praises.add(r.me.id);
		return null;
	}

	private static Object praiseList(Req r) throws ApiError {
		Store.Post p = post(r, "work", "workId");
		List<Object> list = new ArrayList<>();
		for (String id : p.praises)
			list.add(r.store.userJson(r.store.users.get(id), r.store.member(p.companyId, id)));
		return r.page(list);
	}

	private static Object comment(Req r, String kind, String idKey) throws ApiError {
		Store.Post p = post(r, kind, idKey);
		Store.Comment c = new Store.Comment();
		c.id = r.store.nextId();
		c.fuserId = r.me.id;
		c.tuserId = r.p("tuserId");
		c.content = r.need("content");
		c.time = System.currentTimeMillis();
		p.comments.add(c);
		return null;
	}

	private static Object commentList(Req r, String kind, String idKey) throws ApiError {
		List<Object> list = new ArrayList<>();
		for (Store.Comment c : post(r, kind, idKey).comments) {
			Store.User f = r.store.users.get(c.fuserId), t = r.store.users.get(c.tuserId);
			list.add(obj("id", c.id, "fuserId", f.id, "fname", f.name, "fheader", f.header,
					"tuserId", t == null ? "" : t.id, "tname", t == null ? "" : t.name, "theader", t == null ? "" : t.header,
					"content", c.content, "create_time", c.time));
		}
		return r.page(list);
	}

	private static Store.Post post(Req r, String kind, String idKey) throws ApiError {
		Store.Post p = r.store.posts.get(r.need(idKey));
		Store.Member m = p == null || !p.kind.equals(kind) ? null : r.store.member(p.companyId, r.me.id);
		if (m == null || !visible(r.store, p, m))
			throw fail("内容不存在或已删除");
		return p;
	}

	/** Reports reach their writer and their range; work flow and dynamics the whole company. */
	private static boolean visible(Store store, Store.Post p, Store.Member m) {
		return p.range == null || p.userId.equals(m.userId) || store.reaches(p.range, m);
	}

	private static Map<String, Object> postJson(Store store, Store.Post p, String viewer) {
		Store.User u = store.users.get(p.userId);
		List<Object> praise = new ArrayList<>();
		for (String id : p.praises)
			praise.add(store.userJson(store.users.get(id), store.member(p.companyId, id)));
		Map<String, Object> json = obj("id", p.id);
		if (p.kind.equals("dyn")) {
			Store.Dept d = store.depts.get(p.departmentId);
			json.putAll(obj("createUserId", u.id, "createUserName", u.name, "createUserHeader", u.header,
					"departmentName", d == null ? "" : d.name, "createTime", p.createTime));
		} else {
			json.putAll(obj("userId", u.id, "name", u.name, "header", u.header, "create_time", p.createTime));
		}
		if (p.kind.equals("report"))
			json.putAll(obj("types", p.types, "today_summary", p.todaySummary, "tom_plan", p.tomPlan, "realize", p.realize));
		else
			json.putAll(obj("content", p.content, "path", p.path));
		json.putAll(obj("commentCount", p.comments.size(), "praiseCount", p.praises.size(), "praise", praise,
				"isPraise", p.praises.contains(viewer) ? 1 : 0, "share", 0));
		return json;
	}

	// Sign-in

	private static Object saveSign(Req r) throws ApiError {
		Store.Sign s = new Store.Sign();
		s.companyId = r.member().companyId;
		s.id = r.store.nextId();
		s.userId = r.me.id;
		s.address = r.need("address");
		s.signtypesid = r.num("signtypesid", 1);
		s.signtime = System.currentTimeMillis();
		r.store.signs.add(s);
		return signJson(r.store, s);
	}

	private static Object signList(Req r, String userId, String date) throws ApiError {
		String cid = r.member().companyId;
		List<Object> list = new ArrayList<>();
		for (Store.Sign s : r.store.signs)
			if (s.companyId.equals(cid) && (userId.isEmpty() || s.userId.equals(userId))
					&& (date.isEmpty() || Store.day(s.signtime).equals(date)))
				list.add(0, signJson(r.store, s));
		return r.page(list);
	}

	private static Map<String, Object> signJson(Store store, Store.Sign s) {
		Store.User u = store.users.get(s.userId);
		return obj("id", s.id, "userId", u.id, "name", u.name, "header", u.header, "address", s.address,
				"signtime", s.signtime, "signtypesid", s.signtypesid, "signtypes", s.signtypesid == 1 ? "上班卡" : "下班卡");
	}

	// Request helpers

	/** Image keys or ids sent as "['k1','k2']", a JSON array or "k1,k2". */
	private static List<String> keys(String text) {
		List<String> list = new ArrayList<>();
		for (String key : text.replaceAll("[\\[\\]'\"\\s]", "").split(","))
			if (!key.isEmpty())
				list.add(key);
		return list;
	}

	/** A non-empty companyId means the whole company, else the listed departments and users. */
	private static Store.Range range(Req r, String deptKey, String userKey) {
		Store.Range range = new Store.Range();
		range.all = !r.p("companyId").isEmpty();
		range.deptIds.addAll(keys(r.p(deptKey)));
		range.userIds.addAll(keys(r.p(userKey)));
		return range;
	}

	private static Store.Member memberOf(Req r, String companyId) throws ApiError {
		Store.Member m = r.store.member(companyId, r.me.id);
		if (m == null)
			throw fail("您不是该单位的成员");
		return m;
	}
}
