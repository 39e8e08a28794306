/*
 * A group-chat list row that wraps an Easemob EMGroup; itemtype tells normal rows from group
 * header rows. setEmGroup attaches the group and copies its id and name. After that, isEmpty turns
 * false and isMine can compare the group owner with the current user's external user name.
 * compareTo sorts by the pinyin of the name, computed lazily.
 */
package com.dorsario.ydzw.app.entity;

import com.easemob.chat.EMGroup;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.utils.PinYinUtils;
import com.dorsario.ydzw.utils.StringUtils;

public class GroupEntity extends BaseData implements IListItem, Comparable<GroupEntity> {
    private static final long serialVersionUID = -699600120687307032L;
    
    public String       id;             //群组id
    public String       header;         //群头像标识
    public String       name;           //群组名称
    private String      pinyin;
    private int         itemtype = 0;
    //0-正常项;1-群组项;
    public static final int VIEWTYPENORMAL = 0;
    public static final int VIEWTYPEGROUP = 1;
    public static final int VIEWTYPECOUNT = 2;
    
    public GroupEntity(){        
    }
    
    private EMGroup emgroup;

    public GroupEntity(int itemType){
        this.itemtype = itemType;
    }

    /**
     * Caches pinyin on both objects at their first comparison; name must be non-null then. A null
     * other returns -1.
     */
    @Override
    public int compareTo(GroupEntity other) {
        if (other == null) {
            return -1;
        }
        if (StringUtils.isEmpty(this.pinyin)) {
            this.pinyin = PinYinUtils.get().cn2py(name);
        }
        if (StringUtils.isEmpty(other.pinyin)) {
            other.pinyin = PinYinUtils.get().cn2py(other.name);
        }
        return pinyin.compareTo(other.pinyin);
    }

    @Override
    public int getItemViewType() {
        return itemtype;
    }

    public boolean isEmpty() {
        return emgroup == null;
    }
    
    /**
     * emgroup must be non-null, since its id and name are read at once.
     */
    public void setEmGroup(EMGroup emgroup) {
        this.emgroup = emgroup;
        this.id = emgroup.getGroupId();
        this.name = emgroup.getGroupName();
    }
    
    public EMGroup getEMGroup() {
        return emgroup;
    }
    
    /**
     * False when no group is attached or when the current user has no external user name.
     */
    public boolean isMine() {
        String extenalUserName = UserEntity.get().getExtenalUserName();
        return !StringUtils.isEmpty(extenalUserName) 
                && emgroup != null 
                && extenalUserName.equals(emgroup.getOwner());
    }
}
