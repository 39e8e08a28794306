/*
 * One comment on a feed post. The f-prefixed fields describe the commenting user and the
 * t-prefixed fields the user being replied to, each with id, name and avatar taken from the
 * server's prefixed keys. It also holds the text and a create_time stored as a long.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;

public class DynamicCommentEntity extends BaseData {
    private static final long serialVersionUID = -4190370731942254852L;

    public String   id;
    public String   tuserId;   //被评论用户id
    @SerializedName("tname")
    public String   tuserName; //被评论用户名称
    @SerializedName("theader")
    public String   tuserHeader;    //被评论用户头像
    @SerializedName("fuserId")
    public String   fuserId;   //评论用户id
    @SerializedName("fname")
    public String   fuserName; //评论用户name
    @SerializedName("fheader")
    public String   fuserHeader;    //评论用户头像
    public String   content;   //评论内容
    @SerializedName("create_time")
    public long  time;      //评论时间
}
