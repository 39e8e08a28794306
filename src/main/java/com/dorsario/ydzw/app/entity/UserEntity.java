/*
 * Process-wide singleton for the signed-in user. It is built lazily under a lock and filled from
 * the JSON kept in Preference. Login, company changes and profile edits change its fields, and
 * most of them write it back through save. save wraps the fields in the same envelope as the login
 * reply, so the constructor's UserInfoParser can read them again. startApp picks the next screen
 * from the two company lists and signs into chat only when a joined company exists. logout keeps
 * only the phone.
 */
package com.dorsario.ydzw.app.entity;

import android.app.Activity;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.app.parser.UserInfoParser;
import com.dorsario.ydzw.external.sharesdk.ShareApplication;
import com.dorsario.ydzw.external.umeng.UmengApplication;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;

/**
 * 当前登录用户：手机号和密码(MD5)、用户信息和公司列表保存在Preference中，启动时读回。
 */
public class UserEntity extends UserInfoEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Zero-length array used only as the monitor for get.
	 */
	private static final byte[] mLock = new byte[0];
	private static UserEntity mInstance = null;

	/**
	 * reset gives the defaults first, then the stored JSON is laid over them. An empty string or a
	 * null parse result leaves the defaults as they are.
	 */
	private UserEntity() {
		reset();
		String json = Preference.getUserEntity(this);
		if (!StringUtils.isEmpty(json)) {
			UserInfoEntity user = new UserInfoParser().parseData(json);
			if (user != null) {
				user.copyTo(this);
			}
		}
	}

	public static final UserEntity get() {
		// Checking and creating inside the lock means only one instance is built, even when
		// several threads call get at once.
		synchronized (mLock) {
			if (mInstance == null) {
				mInstance = new UserEntity();
			}
			return mInstance;
		}
	}

	/**
	 * The stored user info, in the envelope the login answer has, so UserInfoParser reads it back.
	 */
	private void save() {
		// The fields are copied into a plain UserInfoEntity, so the stored data is of the type
		// UserInfoParser returns.
		UserInfoEntity user = new UserInfoEntity();
		copyTo(user);
		Preference.setUserEntity(this, "{\"code\":\"200\",\"data\":" + new Gson().toJson(user) + "}");
	}

	public boolean isLogin() {
		// Both id and password must be non-empty; the phone is not checked.
		return !StringUtils.isEmpty(id) && !StringUtils.isEmpty(password);
	}

	/**
	 * 登录成功：保存账号和服务器返回的用户信息
	 */
	public void login(String phone, String password, UserInfoEntity data, String json) {
		// reset runs before copying, so fields that data leaves unset take reset's values and not
		// the previous account's.
		reset();
		data.copyTo(this);
		this.phone = phone;
		this.password = password;
		// Unlike save, this stores the server's raw JSON as it came.
		Preference.setUserEntity(this, json);
	}

	/**
	 * 有公司(含申请中的)进入主界面，否则进入创建/加入公司
	 */
	public void startApp(Activity activity) {
		// Users with only pending applications also reach MainActivity, but they get no chat
		// login.
		if (hasCompanys()) {
			if (hasFinishedCompanys()) {
				// Chat login only starts here, and ChatLoginCallback just logs a failure, so the
				// screen change never waits on it.
				loginChat(new ChatLoginCallback());
			}
			activity.startActivity(new Intent(activity, MainActivity.class));
		} else {
			activity.startActivity(new Intent(activity, InitActivity.class));
		}
	}

	/**
	 * 退出登录：只保留手机号，回到登录界面
	 */
	public void logout(Activity activity) {
		// The phone is held across reset, and the stored JSON is set to empty, so the next
		// launch's constructor keeps the defaults.
		String lastPhone = phone;
		reset();
		phone = lastPhone;
		Preference.setUserEntity(this, "");
		EMChatManager.getInstance().logout(null);
		ShareApplication.get().logout();
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

	private void loginChat(EMCallBack callback) {
		// Logging out of chat first ends any earlier session before signing in. The user name
		// comes from getExtenalUserName and the password from UmengApplication.
		EMChatManager.getInstance().logout(null);
		EMChatManager.getInstance().login(getExtenalUserName(), UmengApplication.get().getParam_HXPASSWORD(), callback);
	}

	/**
	 * 切换当前公司：通知服务器，再以该公司的身份登录聊天
	 */
	public void changeCompany(String companyId, EMCallBack callback) {
		// lastcompany is set and saved before the server call and the chat login. The server call
		// passes a null callback, so its result is never seen here.
		lastcompany = companyId;
		save();
		new UserModel(null).changeCompany(companyId, null);
		loginChat(callback);
	}

	public void createCompany(CompanyEntity company) {
		// The list is created on first use, for a user who had no companies.
		if (companys == null) {
			companys = new ArrayList<CompanyEntity>();
		}
		companys.add(company);
		// A newly created company becomes the current one at once.
		lastcompany = company.id;
		save();
	}

	public void joinCompany(CompanyEntity company) {
		if (companyapply == null) {
			companyapply = new ArrayList<CompanyEntity>();
		}
		// Join requests go to the applying list with applying set and leave the current company
		// unchanged. hasCompanys turns true, but hasFinishedCompanys does not.
		company.applying = true;
		companyapply.add(company);
		save();
	}

	/**
	 * 退出当前公司后重新进入应用
	 */
	public void exitCompany(Activity activity) {
		// When getCompany returns null nothing is removed, but lastcompany is still cleared.
		// startApp then picks MainActivity or InitActivity from the lists that remain.
		CompanyEntity company = getCompany();
		if (company != null) {
			companys.remove(company);
		}
		lastcompany = "";
		save();
		startApp(activity);
	}

	public boolean hasFinishedCompanys() {
		// Only joined companies count; a non-null empty list counts as none.
		return companys != null && companys.size() > 0;
	}

	public boolean hasCompanys() {
		// Either list having an entry is enough, so pending applications alone count.
		return hasFinishedCompanys() || (companyapply != null && companyapply.size() > 0);
	}

	/**
	 * 聊天和推送使用的用户名，例如u1_3
	 */
	public String getExtenalUserName() {
		// Gives an empty string while not logged in.
		return isLogin() ? StringUtils.getExternalUserId(id) : "";
	}

	public String getInviteUrl() {
		CompanyEntity company = getCompany();
		// With no current company the code part is empty, and the URL ends in code=.
		return ApiConstant.API_BASE + "invite?code=" + (company != null ? company.code : "");
	}

	public String getInviteContent() {
		String appName = Application.get().getString(R.string.appname);
		CompanyEntity company = getCompany();
		// The invite text is built in this order: user name, app name, company name in corner
		// brackets, company code, then the invite URL. With no company, name and code are empty.
		return new StringBuilder().append(name).append("邀请您加入").append(appName).append("上的「")
				.append(company != null ? company.name : "").append("」，单位代码")
				.append(company != null ? company.code : "").append("，下载地址：").append(getInviteUrl()).toString();
	}

	public void updateUserInfo(UserInfoEntity user) {
		// No reset runs first, unlike login, so fields that copyInfoTo does not touch keep their
		// values.
		user.copyInfoTo(this);
		save();
	}

	public void updateUserInfo_Header(String header) {
		this.header = header;
		save();
	}

	public void updateUserInfo_Name(String name) {
		this.name = name;
		save();
	}

	public void updateUserInfo_Email(String email) {
		this.email = email;
		save();
	}

	public void updateUserInfo_Gender(String gender) {
		this.gender = gender;
		save();
	}

	public void updateUserInfo_Birth(long birth) {
		// The long is turned into the stored form by StringUtils.getBirthDay before saving.
		this.birth = StringUtils.getBirthDay(birth);
		save();
	}

	public void updateUserInfo_Phone(String phone) {
		// Phone and password go through their own Preference setters instead of save, so the
		// stored user JSON is not rewritten by these two.
		this.phone = phone;
		Preference.setUserPhone(phone);
	}

	public void updatePwd(String password) {
		this.password = password;
		Preference.setUserPassword(password);
	}

	public void updateCompanys(ArrayList<CompanyEntity> companys, ArrayList<CompanyEntity> companyapply) {
		// Both lists are replaced with the given ones; a null list counts as empty in hasCompanys
		// and hasFinishedCompanys.
		this.companys = companys;
		this.companyapply = companyapply;
		save();
	}

	public void updateCompanyInfo(CompanyEntity company) {
		if (companys != null) {
			for (CompanyEntity item : companys) {
				company.copyInfoTo(item);
			}
		}
		save();
	}

	public void updateCompanyInfo_Name(String name) {
		// Requires a current company: getCompany's result is used directly in these three setters.
		getCompany().name = name;
		save();
	}

	public void updateCompanyInfo_Logo(String logo) {
		getCompany().logo = logo;
		save();
	}

	public void updateCompanyInfo_Area(String area) {
		getCompany().area = area;
		save();
	}
}
