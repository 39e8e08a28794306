/*
 * A phone-book contact matched against registered users; its status comes from comparing companyId
 * with the logged-in user's company.
 */
package com.dorsario.ydzw.app.entity;

import com.dorsario.ydzw.utils.StringUtils;

public class PhoneBookEntity extends ContactEntity {	
	private static final long serialVersionUID = 5683197711394857174L;
	
	public String companyId; //所在的公司，为空表示未注册，不为空，表示已经注册，需要比较是否在相同的企业。
	public String phone;
	
	//0-未注册;1-已注册待加入;2-已加入;
	public static final int STATUS_NOTREGIST = 0;
	public static final int STATUS_NOTJOIN = 1;
	public static final int STATUS_HASJOIN = 2;
	
	/**
	 * Unlike ContactEntity.newGroupContact, this sets no name for the section row.
	 */
	public static PhoneBookEntity newGroupContact(String key) {
		PhoneBookEntity contactEntity = new PhoneBookEntity();
		contactEntity.key = key;
		contactEntity.itemtype = VIEWTYPEGROUP;
		return contactEntity;
	}
	
	/**
	 * An empty companyId gives 0 (not registered). The current user's company gives 2 (joined),
	 * and any other company gives 1.
	 */
	public int getUserStatus()
	{
		if(!StringUtils.isEmpty(companyId))
		{
			if(companyId.equals(UserEntity.get().getCompanyId()))
			{
				return STATUS_HASJOIN;
			}
			else
			{
				return STATUS_NOTJOIN;
			}
		}
		else
		{
			return STATUS_NOTREGIST;
		}
	}
}
