/*
 * Holds a version-check result; hasNewVersion is true only when hasnew is exactly 1.
 */
package com.dorsario.ydzw.app.entity;

import com.bralaren.framework.data.BaseData;

public class VersionEntity extends BaseData{

	private static final long serialVersionUID = 8937401119822373067L;
	public String version;
	public String url;
	public String desc;
	public int hasnew; //0 无新版本, 1 有新版本
	
	public boolean hasNewVersion(){
		return 1 == hasnew;
	}
}
