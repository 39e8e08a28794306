/*
 * Singleton over the framework's BaseDataBaseHelper that supplies the file name, schema version
 * and hooks for the app's own database. createDataBase runs the contact table statement,
 * clearDataBase truncates each listed table, and updateDataBase has no body. DataBaseAdapter goes
 * through get() for every query, insert and delete.
 */
package com.dorsario.ydzw.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bralaren.framework.database.BaseDataBaseHelper;
import com.dorsario.ydzw.Application;

public class DataBaseHelper extends BaseDataBaseHelper {

	private static final byte[] LOCK     = new byte[0];
	private static DataBaseHelper instance = null;
	
	protected DataBaseHelper(Context context) {
		super(context);
	}
	
	public final static DataBaseHelper get() {
		synchronized (LOCK) {
			if (null == instance)
				instance = new DataBaseHelper(Application.get());
			return instance;
		}
	}

	/**
	 * 获取数据库名
	 */
	@Override
	protected String getDataBaseName() {
		return "database.db";
	}

	/**
	 * 获取数据库版本
	 */
	@Override
	protected int getDataBaseVersion() {
		return 1;
	}

	/**
	 * 更新数据库
	 */
	@Override
	protected void updateDataBase(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 清空数据库
	 */
	@Override
	protected void clearDataBase(SQLiteDatabase db) {
		 // A new table must be added to this array for clearDataBase to truncate it.
		 String[] tables = {
				 DataBaseTable.TABLE_USER,
		 };
		 for(String table : tables) {
			 truncate(db, table);
		 }
	}

	/**
	 * 创建数据库
	 */
	@Override
	protected void createDataBase(SQLiteDatabase db) {
		db.execSQL(DataBaseCreate.createTableSql());
	}

}
