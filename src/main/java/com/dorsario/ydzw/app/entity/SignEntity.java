/*
 * One attendance check-in record, also used as a day or month header row in a check-in list.
 * Header rows from the factories carry only itemtype and a signtime for that day or month. Server
 * records keep itemtype 0 along with all their fields.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.R;

public class SignEntity extends BaseData implements IListItem {
    private static final long serialVersionUID = 933464856075645485L;
    /**
     * 用户id, userId, String, required
     */
    public String      	userId;
    /**
     * 用户名,name , String, required
     */
    @SerializedName("name")
    public String      userName;       //用户名
    /**
     * 用戸头像,header, String, optional
     */
    @SerializedName("header")
    public String      userHeader;       //用戸头像
    /**
     * 签到位置描述,address, String, required
     */
    public String      address;       //签到位置描述
    /**
     * 打卡id,id, String, required
     */
    public String      id;       //打卡id
    /**
     * 签到时间,signtime, Number, required
     */
    public long      signtime;      //签到时间
    /**
     * 签到类型，用于显示相应的签到图标,signtypesid, Number, required
     */
    public int      signtypesid;       //签到类型1，上班卡 2，下班卡
	/**
     * 签到类型，用于显示相应的签到文字,signtypes, String, required
     */
    public String      signtypes;     //签到类型1，上班卡 2，下班卡
    
    /**
     * Stays VIEWTYPEITEM for deserialized records; only the two factories change it.
     */
    private int itemtype = 0;
    public static final int VIEWTYPEITEM = 0;
    public static final int VIEWTYPEDAY = 1;
    public static final int VIEWTYPEMONTH = 2;
    public static final int VIEWTYPECOUNT = 3;
    
    public static SignEntity newDayEntity(long time) {
        SignEntity signEntity = new SignEntity();
        signEntity.itemtype = VIEWTYPEDAY;
        signEntity.signtime = time;
        return signEntity;
    }
    
    public static SignEntity newMonthEntity(long time) {
        SignEntity signEntity = new SignEntity();
        signEntity.itemtype = VIEWTYPEMONTH;
        signEntity.signtime = time;
        return signEntity;
    }

    @Override
    public int getItemViewType() {
        return itemtype;
    }

    /**
     * True for both day and month header rows.
     */
    public boolean isGroup() {
        return itemtype != VIEWTYPEITEM;
    }
    
    /**
     * signtypesid 1 picks the sign-in icon; 2 and any other value pick the sign-out icon.
     */
    public int getSignResourceId()
    {
    	return signtypesid == 1 ? R.drawable.ic_signin : R.drawable.ic_signout;
    }
}
