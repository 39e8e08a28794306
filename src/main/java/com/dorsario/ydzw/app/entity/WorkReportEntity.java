/*
 * Work report mapped by Gson, carrying the report texts, author data, counters and the users who
 * praised it. The instance checks compare against UserEntity.get(), and a static helper turns a
 * types code into a display name.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseData;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;

import java.util.ArrayList;

public class WorkReportEntity extends BaseData {

	private static final long serialVersionUID = -2478248192698734099L;

	public String id;
	@SerializedName("create_time")
	public long time;
	@SerializedName("today_summary")
	public String today;
	@SerializedName("tom_plan")
	public String tomorrow;
	public String realize;
	public int isPraise;
	
	@SerializedName("name")
	public String userName;
	@SerializedName("userId")
	public String userId;
	@SerializedName("header")
	public String userHeader;
	// 1 day, 2 week, 3 month
	public int types;

	@SerializedName("commentCount")
	public int comment;
	
	public int share;
	
	@SerializedName("praiseCount")
	public int praise;
	@SerializedName("praise")
	public ArrayList<UserInfoEntity> praises;

	/**
	 * Same rule as for a work-flow post: an isPraise of 1 wins, otherwise the praise list is
	 * searched for the signed-in user's id.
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
	 * A null userId never counts as the signed-in user's own report.
	 */
	public boolean isSelfCreate() {
		return null != userId && userId.equals(UserEntity.get().id);
	}
	
	/**
	 * Maps 1, 2 and 3 to the day, week and month string resources and reads the text through the
	 * application's resources.
	 */
	public static String getReportTypeName(int type) {
		int resId = 0;
		switch (type) {
		case 1:
			resId = R.string.report_type_day;
			break;
		case 2:
			resId = R.string.report_type_week;
			break;
		case 3:
			resId = R.string.report_type_month;
			break;
		default:
			break;
		}
		return Application.get_2().getResources().getString(resId);
	}

}
