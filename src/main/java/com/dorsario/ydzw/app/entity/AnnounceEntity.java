/*
 * Holds one announcement as the server sends it, with Gson mapping the server's keys such as
 * createUserName, createTime and path onto shorter field names. It also turns a numeric category
 * into a localized label. getCategoryName reads string resources through the Application
 * singleton, so the application must be initialized before it is called.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

public class AnnounceEntity extends BaseData {
    private static final long serialVersionUID = -6949565307493698402L;

    public String               id;                  //公告id
    /**
     * 类型 1是公司 2是部门
     */
    @SerializedName("types")
    public int                  types;
    public int                  readed;              //已读数
    public int                  reading;             //未读数
    public String               title;               //公告标题
    public String               content;            //公告内容
    /**
     * 发布人
     */
    @SerializedName("createUserName")
    public String               user;
    /**
     * 发布时间
     */
    @SerializedName("createTime")
    public long               time;
    @SerializedName("path")
    public String[]             pics;                //配图
    
    /**
     * Maps 0 to all, 1 to company, 2 to department and 3 to private, which is wider than the 1 and
     * 2 that the types field documents.
     */
    public static String getCategoryName(int types)
    {
        int resId = 0;
        switch(types)
        {
            case 0:
            	resId = R.string.category_all;
            	break;
            case 1:
            	resId = R.string.category_company;
            	break;
            case 2:
            	resId = R.string.category_dept;
            	break;
            case 3:
            	resId = R.string.category_private;
            	break;
        }
        return Application.get().getResources().getString(resId);
    }
}
