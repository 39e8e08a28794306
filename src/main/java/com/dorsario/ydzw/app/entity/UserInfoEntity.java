/*
 * Holds one user's profile as read by Gson, with the user's company memberships, and also serves
 * as a list row whose view type marks a real user or an add or remove placeholder. The current
 * company is found by getCompany, which reads and may rewrite lastcompany. The company id, name,
 * role name and role id getters all go through it, so calling any of them can change lastcompany.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;

import java.util.ArrayList;

public class UserInfoEntity extends BaseData implements IListItem {

	private static final long serialVersionUID = 7287553653670361283L;
	/**
	 * Builds a user row from a contact by copying only id, name and header; every other field
	 * keeps its default.
	 */
	public static UserInfoEntity fromContactEntity(ContactEntity contact) {
		UserInfoEntity userInfoEntity = new UserInfoEntity();
		userInfoEntity.id = contact.id;
		userInfoEntity.name = contact.name;
		userInfoEntity.header = contact.header;
		return userInfoEntity;
	}

	/**
	 * Gson fills this from either an id key or a userId key.
	 */
	@SerializedName(value = "id", alternate = { "userId" })
	public String id;
	public String code;
	public String phone;
	public String password;
	public String header;
	public String name;
	@SerializedName("sex")
	public String gender;
	public String email;
	@SerializedName("departmentName")
	public String department;
	@SerializedName("jobName")
	public String job;
	@SerializedName("birthday")
	public String birth;


	@SerializedName("lastCompany")
	public String lastcompany;

	public ArrayList<CompanyEntity> companys;
	public ArrayList<CompanyEntity> companyapply;
	public static final int VIEWTYPEUSER = 0;
	public static final int VIEWTYPEADD = 1;
	public static final int VIEWTYPEREMOVE = 2;
	public static final int VIEWTYPECOUNT = 3;

	/**
	 * Only the two static factories below assign this, so an instance made with new reports
	 * VIEWTYPEUSER.
	 */
	private int itemtype = VIEWTYPEUSER;

	/**
	 * Copies the profile fields onto another object for the same user. It does nothing when the
	 * target is null or has a different id, and it leaves code, password, lastcompany and the
	 * company lists as they are.
	 */
	public void copyInfoTo(UserInfoEntity other) {
		if (other == null || !other.id.equals(this.id)) {
			return;
		}
		other.phone = this.phone;
		other.name = this.name;
		other.header = this.header;
		other.gender = this.gender;
		other.email = this.email;
		other.department = this.department;
		other.job = this.job;
		other.birth = this.birth;
	}

	/**
	 * Copies identity, profile and company data but not phone or password. The two lists are
	 * assigned by reference, so afterwards both objects share the same list instances.
	 */
	public void copyTo(UserInfoEntity other) {
		other.id = this.id;
		other.code = this.code;
		other.name = this.name;
		other.header = this.header;
		other.gender = this.gender;
		other.email = this.email;
		other.department = this.department;
		other.job = this.job;
		other.birth = this.birth;
		other.lastcompany = this.lastcompany;
		other.companys = this.companys;
		other.companyapply = this.companyapply;
	}

	/**
	 * True for the add and remove placeholder rows, false for a real user.
	 */
	public boolean isEmptyUser() {
		return VIEWTYPEUSER != itemtype;
	}

	/**
	 * Sets every string field to an empty string and drops both company lists; itemtype is not
	 * touched.
	 */
	protected void reset() {
		this.id = "";
		this.code = "";
		this.phone = "";
		this.password = "";

		this.name = "";
		this.header = "";
		gender = "";
		email = "";
		department = "";
		job = "";
		birth = "";

		lastcompany = "";
		this.companys = null;
		this.companyapply = null;
	}

	public String getCompanyId() {
		CompanyEntity ce = getCompany();
		return ce != null ? ce.id : "0";
	}

	public String getCompanyName() {
		CompanyEntity ce = getCompany();
		return ce != null ? ce.name : "";
	}

	/**
	 * If lastcompany is empty, it is first set to the first company's id, and the list is then
	 * searched for that id. When nothing matches, the first company is used and lastcompany is
	 * updated to its id. For example, with ids a and b and a lastcompany of x, the result is a and
	 * lastcompany becomes a. Null is returned only for a null or empty list.
	 */
	public CompanyEntity getCompany() {
		if (companys != null) {
			if (StringUtils.isEmpty(lastcompany) && companys.size() > 0) {
				lastcompany = companys.get(0).id;
			}
			for (int i = 0; i < companys.size(); i++) {
				if (companys.get(i).id.equals(lastcompany)) {
					return companys.get(i);
				}
			}

			if (companys.size() > 0) {
				lastcompany = companys.get(0).id;
				return companys.get(0);
			}
		}
		return null;
	}

	@Override
	public int getItemViewType() {
		return itemtype;
	}

	public static UserInfoEntity newAddItemTypeEntity() {
		UserInfoEntity entity = new UserInfoEntity();
		entity.itemtype = VIEWTYPEADD;
		return entity;
	}

	public static UserInfoEntity newRemoveItemTypeEntity() {
		UserInfoEntity entity = new UserInfoEntity();
		entity.itemtype = VIEWTYPEREMOVE;
		return entity;
	}

	public String getRoleName() {
		CompanyEntity cEntity = getCompany();
		return cEntity != null ? UserRoleUtils.getDisplayRoleName(cEntity.roleId, cEntity.roleName) : "";
	}
	public String getRoleId() {
		CompanyEntity cEntity = getCompany();
		return cEntity != null ? cEntity.roleId : "";
	}

	/**
	 * Replaces characters 4 to 7 with four asterisks, so 13812345678 becomes 1381****678. A null
	 * phone, or one shorter than eight characters, makes substring throw, and the phone is then
	 * returned unchanged.
	 */
	public String getShortPhone() {
		String pattern = "****";
		String result = phone;
		try {
			result = new StringBuilder(phone.substring(0, 4)).append(pattern).append(phone.substring(8)).toString();
		} catch (Exception e) {
		}
		return result;
	}

}
