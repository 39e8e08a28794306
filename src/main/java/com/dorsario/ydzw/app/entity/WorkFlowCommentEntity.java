/*
 * Comment on a work-flow post, mapped by Gson: the fname and fheader keys fill the fuser fields,
 * the tname and theader keys fill the tuser fields, create_time fills time, and content carries
 * the text.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;

public class WorkFlowCommentEntity extends BaseData {

	private static final long serialVersionUID = 3382948558273926018L;

	public String id;

	@SerializedName("fuserId")
	public String fuserId;
	
	@SerializedName("fname")
	public String fuserName;
	@SerializedName("fheader")
	public String fuserHeader;

	@SerializedName("tuserId")
	public String tuserId;
	
	@SerializedName("tname")
	public String tuserName;
	@SerializedName("theader")
	public String tuserHeader;
	
	@SerializedName("create_time")
	public long time;

	public String content;
	
}
