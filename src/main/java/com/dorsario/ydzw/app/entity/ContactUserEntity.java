/*
 * A row in a company tree picker: one company row, department rows and user rows, told apart by
 * itemtype and sorted in that order. Server records deserialize as users because itemtype starts
 * at VIEWTYPEUSER. calcPinyin must run on every item before sorting.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.PinYinUtils;

public class ContactUserEntity extends BaseData implements IListItem, Comparable<ContactUserEntity> {
    private static final long serialVersionUID = -4966012844541482614L;

    @SerializedName("departmentId")
    public String       deptId;         //所属部门id
    @SerializedName("departmentName")
    public String       deptName;       //所属部门名称
    @SerializedName("userId")
    public String       id;             //联系人id
    public String       name;           //姓名
    public boolean      isChecked;      //是否被选中，仅针对用户创建聊天室
    private int         itemtype = 2;
    private String      pinyin;
    
    //0-公司项;1-部门项;2-人事项;
    public static final int VIEWTYPECOMPANY = 0;
    public static final int VIEWTYPEDEPT = 1;
    public static final int VIEWTYPEUSER = 2;
    public static final int VIEWTYPECOUNT = 3;
    
    public static ContactUserEntity newCompanyEntity() {
        ContactUserEntity contactEntity = new ContactUserEntity();
        // The fixed id "company" marks the company row; its name comes from string resources
        // through the Application singleton.
        contactEntity.id = "company";
        contactEntity.name = Application.get().getString(R.string.text_companyname);
        contactEntity.itemtype = VIEWTYPECOMPANY;
        return contactEntity;
    }
    
    public static ContactUserEntity newDeptEntity(String id, String name) {
        ContactUserEntity contactEntity = new ContactUserEntity();
        contactEntity.id = id;
        contactEntity.name = name;
        contactEntity.itemtype = VIEWTYPEDEPT;
        return contactEntity;
    }
    
    public void calcPinyin() {
        pinyin = PinYinUtils.get().cn2py(name);
    }
    
    /**
     * Rows of different types compare by the itemtype difference, so company against user gives 0
     * - 2 = -2 and the company comes first. Rows of the same type compare pinyin, which must be
     * non-null. A null other returns -1.
     */
    @Override
    public int compareTo(ContactUserEntity other) {
        if (null == other) {
            return -1;
        }
        if (this.itemtype == other.itemtype) {
            return pinyin.compareTo(other.pinyin);
        } else {
            return this.itemtype - other.itemtype;
        }
    }

    @Override
    public int getItemViewType() {
        return itemtype;
    }
    
    public boolean isCompany()
    {
    	return itemtype == VIEWTYPECOMPANY;
    }
    
    public boolean isDept()
    {
    	return itemtype == VIEWTYPEDEPT;
    }
}
