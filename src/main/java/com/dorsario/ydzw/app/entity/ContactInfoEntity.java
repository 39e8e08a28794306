package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Detailed contact profile; gender is "0" male, "1" female.
 */
public class ContactInfoEntity extends ContactEntity {
    private static final long serialVersionUID = 8905470002264563055L;
    
    @SerializedName("birthday")
    public String birth;   //出生日期，以字符形式表示
    @SerializedName("sex")
    public String gender;  //性别，前端逻辑为：男-0 女-1
    public String phone;
    public String email;
    public String code;
    public DeptEntity dept;
    
    /**
     * Copies id, name, avatar and role (the contact list sorts by role), and gives dept an empty
     * DeptEntity so callers can read dept fields without a null check.
     */
    public static ContactInfoEntity fromContact(ContactEntity contactEntity) {
        ContactInfoEntity userInfoEntity = new ContactInfoEntity();
        userInfoEntity.id = contactEntity.id;
        userInfoEntity.name = contactEntity.name;
        userInfoEntity.header = contactEntity.header;
        userInfoEntity.roleId = contactEntity.roleId;
        userInfoEntity.roleName = contactEntity.roleName;
        userInfoEntity.dept = new DeptEntity();
        return userInfoEntity;
    }
}
