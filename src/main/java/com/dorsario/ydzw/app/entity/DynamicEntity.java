/*
 * One post in a feed, with its author, text, pictures, and praise and comment counts. The adapter
 * picks the image layout whenever at least one picture is attached. Both self-checks compare
 * against the logged-in user from UserEntity.get().
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;

import java.util.ArrayList;

public class DynamicEntity extends BaseData implements IListItem {
    private static final long serialVersionUID = 7579959607180776890L;

    public String               id;
    @SerializedName("createUserId")
    public String               userId;
    @SerializedName("createUserName")
    public String               userName;
    @SerializedName("createUserHeader")
    public String               userHeader;
    @SerializedName("departmentName")
    public String               dept;       //发布者所在的店铺
    @SerializedName("createTime")
    public long               time;        //发布时间
    public String               content;    //动态内容
    @SerializedName("path")
    public String[]             pics;       //配图
    @SerializedName("commentCount")
    public int                  comment;    //评论人数
    @SerializedName("praiseCount")
    public int                  praise;     //表扬人数
    @SerializedName("praise")
    public ArrayList<UserInfoEntity>   praises;
    @SerializedName("isPraise")
    public int                  isPraise;      //	当前用户是否点赞 1：是 0, 否
    
    public int             		share;		//分享数
    
    //0-文字和链接类型;1-配图类型
    public static final int     VIEWTYPETEXT = 0;
    public static final int     VIEWTYPEIMAGE = 1;
    public static final int     VIEWTYPECOUNT = 2;
    
    /**
     * A null pics array and an empty one both give VIEWTYPETEXT.
     */
    @Override
    public int getItemViewType() {
        return pics != null && pics.length > 0 ? VIEWTYPEIMAGE : VIEWTYPETEXT;
    }
    
    /**
     * A null author id gives false instead of throwing.
     */
    public boolean isSelfCreate() {
    	return userId != null && userId.equals(UserEntity.get().id);
    }
    
    /**
     * Checks the server's isPraise flag first, then scans the praise list for the current user's
     * id. Example: isPraise 0 with the user's id in praises returns true, while null praises
     * returns false.
     */
    public boolean isSelfPraise() {
        if(isPraise == 1) {
            return true;
        }
        if(praises == null) {
            return false;
        }
        String userId = UserEntity.get().id;
        for(int i=0; i<praises.size(); i++) {
            if(userId.equals(praises.get(i).id)) {
                return true;
            }
        }
        return false;
    }
}
