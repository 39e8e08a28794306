/*
 * A row in the contact list. Real contacts come from the server or from UserInfoEntity, while the
 * static factories build header rows (new friend, group chat, organization and section rows) that
 * differ by itemtype. calcPinyin must run before sorting, because compareTo reads key and pinyin.
 * Contacts are ordered by role id, then section key, then pinyin.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.utils.PinYinUtils;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;

public class ContactEntity extends BaseData implements IListItem, Comparable<ContactEntity> {
    private static final long serialVersionUID = -8732253238615961682L;
    
    @SerializedName(value = "id", alternate = {"userId"})
    public String       id;             //id标识
    public String       name;           //用户姓名
    public String       key;            //用户名分组排序首字母
    public String       header;         //头像标识
    public boolean      isselected;     //是否被选中，前端使用，后端不使用
    public String       roleId;         //用户权限id
    public String       roleName;
    /**
     * Starts as VIEWTYPECONTACT, so deserialized records are ordinary contacts. It is protected so
     * that subclasses such as PhoneBookEntity can build header rows.
     */
    protected int       itemtype = 0;
    protected String    pinyin;
    
    //0-正常联系人项;1-新的好友项目;2-群聊项目;3-企业项目;4-群组项目;
    public static final int VIEWTYPECONTACT = 0;
    public static final int VIEWTYPENEWFRIEND = 1;
    public static final int VIEWTYPEGROUPCHAT = 2;
    public static final int VIEWTYPEORG = 3;
    public static final int VIEWTYPEGROUP = 4;
    public static final int VIEWTYPECOUNT = 5;
    
    public static ContactEntity fromUserInfoEntity(UserInfoEntity userInfo) {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.id = userInfo.id;
        contactEntity.name = userInfo.name;
        contactEntity.header = userInfo.header;
        return contactEntity;
    }
    
    /**
     * The group-chat, new-friend and org factories all use the key "↑", so these fixed rows share
     * one section key.
     */
    public static ContactEntity newGroupChatContact() {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.key = "↑";
        contactEntity.itemtype = VIEWTYPEGROUPCHAT;
        return contactEntity;
    }
    
    public static ContactEntity newNewFriendContact() {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.key = "↑";
        contactEntity.itemtype = VIEWTYPENEWFRIEND;
        return contactEntity;
    }
    
    public static ContactEntity newOrgContact() {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.key = "↑";
        contactEntity.itemtype = VIEWTYPEORG;
        return contactEntity;
    }
    
    /**
     * The key "☆" is the section that calcPinyin gives to admin-and-above roles, and it gets a
     * fixed title; any other key becomes its own title. key must be non-null.
     */
    public static ContactEntity newGroupContact(String key) {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.key = key;
        if(key.equals("☆"))
        {
        	contactEntity.name = "企业建设者、管理员";
        }
        else
        {
        	contactEntity.name = key;
        }
        contactEntity.itemtype = VIEWTYPEGROUP;
        return contactEntity;
    }
    
    /**
     * Converts the name to pinyin. Admins and above go under "☆"; everyone else goes under the
     * letter that StringUtils.getAlpha takes from the pinyin.
     */
    public void calcPinyin() {
        pinyin = PinYinUtils.get().cn2py(name);
        if(UserRoleUtils.isAboveAdminRole(roleId))
        {
        	key = "☆";
        }
        else
        {
        	key = StringUtils.getAlpha(pinyin);
        }
    }
    
    /**
     * A case-sensitive substring match on name, which must be non-null.
     */
    public boolean contains(String key) {
        return name.indexOf(key) >= 0;
    }
    
    public String getRoleName()
    {
    	return UserRoleUtils.getDisplayRoleName(roleId, roleName);
    }
    
    public boolean isContact()
    {
    	return itemtype == VIEWTYPECONTACT;
    }
    
    /**
     * True for new-friend and section rows, but not for group-chat or org rows.
     */
    public boolean isGroup()
    {
    	return itemtype == VIEWTYPENEWFRIEND || itemtype == VIEWTYPEGROUP;
    }
    
    /**
     * Copies the role only when the ids match. A null argument is ignored, but its id must be
     * non-null.
     */
    public void updateRole(ContactEntity contactEntity) {
        if (contactEntity != null && contactEntity.id.equals(id)) {
            roleId = contactEntity.roleId;
            roleName = contactEntity.roleName;
        }
    }
    
    /**
     * roleId must be non-null on both sides, and for equal roles so must key and pinyin. Example:
     * same role with keys "A" and "B" returns "A".compareTo("B"), which is below 0. A null other
     * returns -1, so this item sorts before it.
     */
    @Override
    public int compareTo(ContactEntity other) {
        if (other == null) {
            return -1;
        }
        if(this.roleId.equals(other.roleId))
        {
        	if(this.key.equals(other.key))
        	{
        		return pinyin.compareTo(other.pinyin);
        	}
        	else
        	{
        		return this.key.compareTo(other.key);
        	}
        }
        else
        {
        	return this.roleId.compareTo(other.roleId);
        }
    }

    @Override
    public int getItemViewType() {
        return itemtype;
    }
}
