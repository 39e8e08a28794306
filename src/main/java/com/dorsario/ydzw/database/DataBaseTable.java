/*
 * Names of the contact table and its columns, shared by the schema builder and DataBaseAdapter's
 * queries.
 */
package com.dorsario.ydzw.database;

public class DataBaseTable {
	
	/* table（人员表） */
	public final static String TABLE_USER = "t_user";
	
	/* field（人员表字段） */
	public final static String COL_USER_OWNER = "owner";  // 所属当前用户
	public final static String COL_USER_UID = "uid";
	public final static String COL_USER_NAME = "name";
	public final static String COL_USER_HEADER = "header";

}
