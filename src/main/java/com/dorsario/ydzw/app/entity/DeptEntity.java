/*
 * A department or store, used both as a list row (normal row or group header, set by itemtype) and
 * as a user's department record. compareTo sorts by the pinyin of the name, computing it lazily
 * and caching it on both objects. update refreshes the display fields from a newer copy of the
 * same department.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.utils.PinYinUtils;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;

public class DeptEntity extends BaseData implements IListItem, Comparable<DeptEntity> {
    private static final long serialVersionUID = -1984405654756317662L;

    @SerializedName("departmentId")
    public String       id;             //部门id
    @SerializedName(value = "name", alternate = {"departmentName"})
    public String       name;           //部门名称
    @SerializedName("jobName")
    public String       job;
    public String       area;
    public String       header;
    public int       	type;           //部门逻辑类型：0 - 部门，1 - 门店。
    public boolean      selected;       //是否被选中(前端使用，后端不使用)
    @SerializedName("address")
    public String       addr;           //地址
    @SerializedName("telePhone")
    public String       tele;           //电话
    
    public ArrayList<UserInfoEntity> users;
    private String      pinyin;
    private int         itemtype = 0;
    //0-正常项;1-部门项;
    public static final int VIEWTYPENORMAL = 0;
    public static final int VIEWTYPEGROUP = 1;
    public static final int VIEWTYPECOUNT = 2;
    
    public DeptEntity(){        
    }
    
    /**
     * Passing VIEWTYPEGROUP builds a group header row; the no-arg constructor gives a normal row.
     */
    public DeptEntity(int itemType){
        this.itemtype = itemType;
    }

    /**
     * The synthetic all-stores entry uses id "0".
     */
    public static DeptEntity newAllDept() {
        DeptEntity deptEntity = new DeptEntity();
        deptEntity.id = "0";
        deptEntity.name = "所有店铺";
        return deptEntity;
    }
    
    /**
     * Fills pinyin on both sides at their first comparison, so sorting also writes into the other
     * object; name must be non-null while pinyin is empty. A null other returns -1.
     */
    @Override
    public int compareTo(DeptEntity other) {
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

    /**
     * True only when both id and name are empty, as in the blank dept that
     * ContactInfoEntity.fromContact attaches.
     */
    public boolean isEmpty() {
        return StringUtils.isEmpty(id) && StringUtils.isEmpty(name);
    }
    
	public boolean isStore()
	{
	    return type == 1;	    
	}
    
    public boolean isGroup()
    {
        return itemtype == 1;
    }
    
    /**
     * Copies name, header, phone, address and area only for the same id, and leaves type, job and
     * users unchanged. this.id must be non-null.
     */
    public void update(DeptEntity other) {
        if (other != null && id.equals(other.id)) {
            this.name = other.name;
            this.header = other.header;
            this.tele = other.tele;
            this.addr = other.addr;
            this.area = other.area;
        }
    }
}
