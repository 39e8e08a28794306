/*
 * Wraps one SQLite database whose name, version and schema steps come from subclasses. A
 * DataBaseOpenHelper is created on first access, and every insert, query or delete goes through
 * its getWritableDatabase. closeDataBase closes and drops the helper, so the next call creates a
 * new one. Opening and closing are both synchronized on this object.
 */
package com.bralaren.framework.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库操作基类：子类提供库名、版本以及建库、升级和清空的步骤
 */
public abstract class BaseDataBaseHelper {

	/** DataBaseOpenHelper读取 */
	final Context mContext;
	/**
	 * Null before first use and again after closeDataBase.
	 */
	private DataBaseOpenHelper openHelper;

	public BaseDataBaseHelper(Context context) {
		this.mContext = context;
	}

	protected abstract String getDataBaseName();

	protected abstract int getDataBaseVersion();

	protected abstract void createDataBase(SQLiteDatabase db);

	protected abstract void updateDataBase(SQLiteDatabase db, int oldVersion, int newVersion);

	protected abstract void clearDataBase(SQLiteDatabase db);

	/**
	 * 清空表中的数据
	 */
	protected void truncate(SQLiteDatabase db, String table) {
		// A null where clause deletes every row and keeps the table.
		db.delete(table, null, null);
	}

	private synchronized SQLiteDatabase getDataBase() {
		if (openHelper == null) {
			openHelper = new DataBaseOpenHelper(this);
		}
		return openHelper.getWritableDatabase();
	}

	public synchronized void closeDataBase() {
		if (openHelper != null) {
			openHelper.close();
			openHelper = null;
		}
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return getDataBase().insert(table, nullColumnHack, values);
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy) {
		// The caller must close the returned Cursor.
		return getDataBase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return getDataBase().delete(table, whereClause, whereArgs);
	}
}
