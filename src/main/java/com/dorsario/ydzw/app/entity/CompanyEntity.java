/*
 * One company the user belongs to or is applying to; the logo is read from the server's "icon"
 * key.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;

public class CompanyEntity extends BaseData {
    private static final long serialVersionUID = -9011135256216367386L;

    public String       id;                     //公司ID
    public String       roleId;
    @SerializedName("icon")
    public String       logo;                   //公司logo
    public String       name;                  //公司名称
    public String       code;                  //公司代码
    public String       area;                   //区域
    public boolean      applying;              //申请中状态
    public String       roleName;
    
    /**
     * Copies only name, logo and area, and only when the target has the same id. A null target is
     * ignored, but the target's id must be non-null.
     */
    public void copyInfoTo(CompanyEntity companyEntity) {
        if (companyEntity != null && companyEntity.id.equals(id)) {
            companyEntity.name = name;
            companyEntity.logo = logo;
            companyEntity.area = area;
        }
    }
}
