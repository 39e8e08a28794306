// Stand-in for the app's backend: accounts and companies.
package com.dorsario.ydzw.server;

import static com.dorsario.ydzw.server.ApiServer.fail;
import static com.dorsario.ydzw.server.Store.obj;

import com.dorsario.ydzw.server.ApiServer.ApiError;
import com.dorsario.ydzw.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Accounts (user/, sys/) and companies with their join applications (com/ company endpoints).
 */
class UserApi {

	static void register() {
		ApiServer.openRoute("user/register", UserApi::register);
		ApiServer.openRoute("user/login", UserApi::login);
		ApiServer.openRoute("user/retrieve", UserApi::retrieve);
		ApiServer.openRoute("sys/validphone", UserApi::validPhone);
		ApiServer.openRoute("sys/version", UserApi::version);
		ApiServer.route("user/updpwd", UserApi::updatePassword);
		ApiServer.route("user/update", UserApi::update);
		ApiServer.route("user/findById", UserApi::findById);
		ApiServer.route("user/lastCompany", UserApi::lastCompany);
		ApiServer.route("user/syscount", UserApi::sysCount);
		ApiServer.route("sys/feedback", UserApi::feedback);
		ApiServer.route("sys/push", UserApi::push);
		ApiServer.route("sys/upload", UserApi::upload);
		ApiServer.route("com/save", UserApi::createCompany);
		ApiServer.route("com/update", UserApi::updateCompany);
		ApiServer.route("com/findDetial", UserApi::companyDetail);
		ApiServer.route("com/search", UserApi::searchCompany);
		ApiServer.route("com/apply", UserApi::applyCompany);
		ApiServer.route("com/accept", UserApi::accept);
		ApiServer.route("com/exit", UserApi::exitCompany);
		ApiServer.route("com/findApply", UserApi::applyList);
		ApiServer.route("com/applyNum", UserApi::applyNum);
	}

	private static Object register(Req r) throws ApiError {
		String phone = r.need("phone");
		if (r.store.userByPhone(phone) != null)
			throw fail("该手机号已注册");
		Store.User u = new Store.User();
		u.id = r.store.nextId();
		u.code = String.valueOf(100000 + Long.parseLong(u.id));
		u.phone = phone;
		u.password = r.need("password");
		u.name = r.need("name");
		u.email = r.p("email");
		r.store.users.put(u.id, u);
		return r.store.userInfoJson(u);
	}

	private static Object login(Req r) throws ApiError {
		Store.User u = r.store.userByPhone(r.need("phone"));
		if (u == null)
			throw fail("该手机号尚未注册");
		if (!u.password.equals(r.need("password")))
			throw fail("密码错误");
		return r.store.userInfoJson(u);
	}

	private static Object retrieve(Req r) throws ApiError {
		Store.User u = r.store.userByPhone(r.need("phone"));
		if (u == null)
			throw fail("该手机号尚未注册");
		u.password = r.need("password");
		return r.store.userInfoJson(u);
	}

	private static Object validPhone(Req r) throws ApiError {
		if (r.store.userByPhone(r.need("phone")) != null)
			throw fail("该手机号已被注册");
		return null;
	}

	private static Object version(Req r) {
		String[] mine = r.header("v").split("\\."), latest = ApiServer.VERSION.split("\\.");
		int cmp = 0;
		for (int i = 0; i < latest.length && cmp == 0; i++) {
			int a = i < mine.length && mine[i].matches("\\d+") ? Integer.parseInt(mine[i]) : 0;
			cmp = Integer.compare(a, Integer.parseInt(latest[i]));
		}
		return obj("version", ApiServer.VERSION, "url", "", "desc", "", "hasnew", cmp < 0 ? 1 : 0);
	}

	private static Object updatePassword(Req r) throws ApiError {
		if (!r.me.password.equals(r.need("oldPassword")))
			throw fail("原密码错误");
		r.me.password = r.need("password");
		return null;
	}

	private static Object update(Req r) throws ApiError {
		Store.User u = r.me;
		if (r.params.containsKey("phone")) {
			Store.User other = r.store.userByPhone(r.need("phone"));
			if (other != null && other != u)
				throw fail("该手机号已被注册");
			u.phone = r.p("phone");
		}
		if (r.params.containsKey("name"))
			u.name = r.need("name");
		if (r.params.containsKey("email"))
			u.email = r.p("email");
		if (r.params.containsKey("sex"))
			u.sex = r.p("sex");
		if (r.params.containsKey("header"))
			u.header = r.p("header");
		if (r.params.containsKey("birthday")) {
			String birthday = r.p("birthday");
			u.birthday = birthday.matches("-?\\d+") ? Store.day(Long.parseLong(birthday)) : birthday;
		}
		return null;
	}

	private static Object findById(Req r) throws ApiError {
		Store.User u = r.p("userId").isEmpty() ? r.me : r.store.users.get(r.p("userId"));
		if (u == null)
			throw fail("用户不存在");
		return r.store.userInfoJson(u);
	}

	private static Object lastCompany(Req r) throws ApiError {
		r.me.lastCompany = r.member().companyId;
		return r.store.userInfoJson(r.me);
	}

	private static Object sysCount(Req r) throws ApiError {
		Store.Member m = r.member();
		int unread = 0;
		String title = "";
		for (Store.Announce a : JobApi.announcesFor(r.store, m))
			if (!a.readers.contains(r.me.id) && unread++ == 0)
				title = a.title;
		return obj("sysmsgNum", String.valueOf(unread), "applyNum", pendingApplies(r.store, m), "announceTitle", title);
	}

	private static Object feedback(Req r) throws ApiError {
		r.store.feedbacks.add(new String[] { r.me.id, r.need("content") });
		return null;
	}

	private static Object push(Req r) {
		r.me.push = "1".equals(r.p("open"));
		return null;
	}

	private static Object upload(Req r) throws ApiError {
		Store.Upload file = r.files.get("annex");
		if (file == null)
			throw fail("没有上传文件");
		String name = file.key, ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
		file.key = "f" + r.store.nextId() + ext;
		file.types = r.num("types", 1);
		r.store.uploads.put(file.key, file);
		return obj("key", file.key);
	}

	private static Object createCompany(Req r) throws ApiError {
		Store.Company c = new Store.Company();
		c.id = r.store.nextId();
		c.name = r.need("name");
		c.code = String.valueOf(800000 + Long.parseLong(c.id));
		r.store.companies.put(c.id, c);
		Store.Member m = new Store.Member();
		m.companyId = c.id;
		m.userId = r.me.id;
		m.roleId = "1";
		r.store.members.add(m);
		r.me.lastCompany = c.id;
		return r.store.companyJson(c, m);
	}

	private static Object updateCompany(Req r) throws ApiError {
		Store.Member m = r.member();
		if (!"1".equals(m.roleId))
			throw fail("只有单位创建者可以修改单位信息");
		Store.Company c = r.store.companies.get(m.companyId);
		if (r.params.containsKey("name"))
			c.name = r.need("name");
		if (r.params.containsKey("icon"))
			c.icon = r.p("icon");
		if (r.params.containsKey("area"))
			c.area = r.p("area");
		return null;
	}

	private static Object companyDetail(Req r) throws ApiError {
		Store.Company c = company(r);
		return r.store.companyJson(c, r.store.member(c.id, r.me.id));
	}

	private static Object searchCompany(Req r) throws ApiError {
		String keyword = r.need("keyword");
		List<Object> list = new ArrayList<>();
		for (Store.Company c : r.store.companies.values())
			if (c.name.contains(keyword) || c.code.equals(keyword))
				list.add(r.store.companyJson(c, r.store.member(c.id, r.me.id)));
		return r.page(list);
	}

	private static Object applyCompany(Req r) throws ApiError {
		Store.Company c = company(r);
		if (r.store.member(c.id, r.me.id) != null)
			throw fail("您已是该单位的成员");
		Store.Apply a = r.store.apply(c.id, r.me.id);
		if (a == null) {
			a = new Store.Apply();
			a.companyId = c.id;
			a.userId = r.me.id;
			r.store.applies.add(a);
		}
		a.content = r.p("content");
		a.status = 1;
		a.time = System.currentTimeMillis();
		return null;
	}

	private static Object accept(Req r) throws ApiError {
		Store.Member admin = r.admin();
		Store.Apply a = r.store.apply(admin.companyId, r.need("userId"));
		if (a == null)
			throw fail("没有这个申请");
		int status = r.num("status", 0);
		if (status == 2) {
			if (r.store.member(a.companyId, a.userId) == null) {
				Store.Member m = new Store.Member();
				m.companyId = a.companyId;
				m.userId = a.userId;
				m.roleId = "3";
				r.store.members.add(m);
			}
			a.status = 2;
		} else if (status == 3) {
			a.status = 3;
		} else if (status == 4) {
			r.store.applies.remove(a);
		} else {
			throw fail("无效的状态");
		}
		return null;
	}

	private static Object exitCompany(Req r) throws ApiError {
		Store.Member m = r.member();
		if ("1".equals(m.roleId))
			throw fail("单位创建者不能退出单位");
		removeMember(r.store, m);
		return null;
	}

	private static Object applyList(Req r) throws ApiError {
		Store.Member admin = r.admin();
		List<Object> list = new ArrayList<>();
		for (int i = r.store.applies.size() - 1; i >= 0; i--) {
			Store.Apply a = r.store.applies.get(i);
			if (a.companyId.equals(admin.companyId)) {
				Store.User u = r.store.users.get(a.userId);
				list.add(obj("id", u.id, "name", u.name, "header", u.header, "content", a.content, "status", a.status));
			}
		}
		return list;
	}

	private static Object applyNum(Req r) throws ApiError {
		return obj("applyNum", pendingApplies(r.store, r.member()));
	}

	/** Open applications an admin has to answer; "0" for others. */
	private static String pendingApplies(Store store, Store.Member m) {
		int n = 0;
		if (!"3".equals(m.roleId))
			for (Store.Apply a : store.applies)
				if (a.companyId.equals(m.companyId) && a.status == 1)
					n++;
		return String.valueOf(n);
	}

	private static Store.Company company(Req r) throws ApiError {
		Store.Company c = r.store.companies.get(r.need("companyId"));
		if (c == null)
			throw fail("单位不存在");
		return c;
	}

	/** Drops a membership, with the user's department place and a stale lastCompany. */
	static void removeMember(Store store, Store.Member m) {
		store.members.remove(m);
		Store.User u = store.users.get(m.userId);
		if (u.lastCompany.equals(m.companyId))
			u.lastCompany = "";
		for (Iterator<Store.Apply> it = store.applies.iterator(); it.hasNext(); ) {
			Store.Apply a = it.next();
			if (a.companyId.equals(m.companyId) && a.userId.equals(m.userId))
				it.remove();
		}
	}
}
