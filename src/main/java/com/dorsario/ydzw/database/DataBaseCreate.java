/*
 * Builds the CREATE TABLE statement for the contact table from the DataBaseTable names;
 * DataBaseHelper runs it in createDataBase.
 */
package com.dorsario.ydzw.database;

import static com.dorsario.ydzw.database.DataBaseTable.COL_USER_HEADER;
import static com.dorsario.ydzw.database.DataBaseTable.COL_USER_NAME;
import static com.dorsario.ydzw.database.DataBaseTable.COL_USER_OWNER;
import static com.dorsario.ydzw.database.DataBaseTable.COL_USER_UID;
import static com.dorsario.ydzw.database.DataBaseTable.TABLE_USER;

public class DataBaseCreate {
	
	// 创建人员表
	static String createTableSql() {
		StringBuffer strBuffer = new StringBuffer();
		// IF NOT EXISTS lets the statement run against a file that already has the table.
		strBuffer.append("CREATE TABLE IF NOT EXISTS ");
		strBuffer.append(TABLE_USER);
		strBuffer.append(" ( ");
		// All four columns are plain TEXT with no key or constraint, so duplicate rows are
		// accepted.
		strBuffer.append(COL_USER_OWNER);
		strBuffer.append(" TEXT,");
		strBuffer.append(COL_USER_UID);
		strBuffer.append(" TEXT,");
		strBuffer.append(COL_USER_NAME);
		strBuffer.append(" TEXT,");
		strBuffer.append(COL_USER_HEADER);
		strBuffer.append(" TEXT");
		strBuffer.append(")");
		return strBuffer.toString();
	}

}
