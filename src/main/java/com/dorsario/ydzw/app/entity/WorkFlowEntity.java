/*
 * Work-flow post mapped by Gson that doubles as a list row. Its view type follows the number of
 * picture paths it has. Its praise and authorship checks compare against the signed-in user
 * returned by UserEntity.get().
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;

public class WorkFlowEntity extends BaseData implements IListItem {

	private static final long serialVersionUID = 3743887135446119804L;

	public String id;
	@SerializedName("create_time")
	public long time;
	public String content;
	public int isPraise;
	
	@SerializedName("name")
	public String userName;
	@SerializedName("userId")
	public String userId;
	@SerializedName("header")
	public String userHeader;
	@SerializedName("path")
	public String[] pics;

	@SerializedName("commentCount")
	public int comment;
	
	public int share;
	
	@SerializedName("praiseCount")
	public int praise;
	@SerializedName("praise")
	public ArrayList<UserInfoEntity> praises;
	@SerializedName("Count")
	public int count;

	public static final int VIEWTYPETEXT = 0;
	public static final int VIEWTYPEIMAGE = 1;
	public static final int VIEWTYPEIMAGES = 2;
	
	public static final int VIEWTYPECOUNT = 3;
	
	/**
	 * A null or empty array gives VIEWTYPETEXT, exactly one path gives VIEWTYPEIMAGE, and two or
	 * more give VIEWTYPEIMAGES.
	 */
	@Override
	public int getItemViewType() {
		return (null == pics || 0 >= pics.length?VIEWTYPETEXT:1 == pics.length?VIEWTYPEIMAGE:VIEWTYPEIMAGES);
	}

	/**
	 * An isPraise of 1 answers true at once. Otherwise the praise list, when present, is scanned
	 * for the signed-in user's id.
	 */
	public boolean isSelfPraise() {
		if (1 == isPraise) {
			return true;
		} else if (null != praises) {
			String myId = UserEntity.get().id;
			for (int i = 0; i < praises.size(); i++) {
				if (myId.equals(praises.get(i).id)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A null userId never counts as the signed-in user's own post.
	 */
	public boolean isSelfCreate() {
		return null != userId && userId.equals(UserEntity.get().id);
	}

	/**
	 * True only when both id and content are empty.
	 */
	public boolean isEmpty() {
		return StringUtils.isEmpty(id) && StringUtils.isEmpty(content);
	}
}
