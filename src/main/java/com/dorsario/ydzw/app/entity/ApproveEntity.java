/*
 * One approval request between an applicant (userId) and an approver (fuserId). From the types
 * code it derives the status text and the status icon. isFromMe and isToMe tell which side the
 * logged-in user is on, comparing against UserEntity.get(), so a user must be logged in.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.dorsario.ydzw.R;

public class ApproveEntity extends BaseData {
    private static final long serialVersionUID = 4049023137062196446L;

    public String       id;             // 单据id
    public String       title;          // 审批标题
    public String       userId;         // 申请人id
    @SerializedName("name")
    public String       userName;       // 申请人姓名
    public String       content;		// 审批标题类型，其中1、请假通知；2、审批结果
    public long         handle_time;    // 操作时间
    public int       	types;    		// 审批 1、等待审批；2、已同意；3、已拒绝；-1、已撤回
    public String       fuserId;        // 审批人id
    @SerializedName("fname")
    public String       fuserName;      // 审批人姓名
    
    /**
     * Every branch embeds the approver's name. The default branch covers -1 (withdrawn) and also
     * any code not listed.
     */
    public String getStatusDesc()
    {
        String desc;
        switch(types)
        {
            case 1:
                desc = "等待" + fuserName + "审批";
                break;
            case 2:
                desc = fuserName + "已同意审批";
                break;
            case 3:
                desc = fuserName + "已拒绝审批";
                break;
            default:
                desc = fuserName + "已撤回审批";
                break;
        }
        return desc;
    }
    
    /**
     * Codes 1, 2 and 3 give the clock, ok and close drawables; -1 and any other code return 0, not
     * a drawable id.
     */
    public int getStatusResId()
    {
        int resId = 0;
        switch(types)
        {
            case 1:
                resId = R.drawable.ic_clock;
                break;
            case 2:
                resId = R.drawable.ic_ok;
                break;
            case 3:
                resId = R.drawable.ic_close;
                break;
            default:
                break;
        }
        return resId;
    }
    
    /**
     * The logged-in user's id is the receiver of equals, so a null userId gives false instead of
     * throwing.
     */
    public boolean isFromMe()
    {
        return UserEntity.get().id.equals(userId);
    }
    
    public boolean isToMe()
    {
        return UserEntity.get().id.equals(fuserId);
    }
}
