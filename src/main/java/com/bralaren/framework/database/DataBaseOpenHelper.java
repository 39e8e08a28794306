/*
 * Opens the SQLite database named and versioned by a BaseDataBaseHelper and hands creation,
 * downgrade and upgrade to it; a downgrade, or an upgrade that throws, clears and recreates the
 * schema.
 */
package com.bralaren.framework.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bralaren.framework.utils.LogUtils;

/**
 * sqlite打开操作类-继承便于自定义方法,暂不对外提供
 */
class DataBaseOpenHelper extends SQLiteOpenHelper {

	final BaseDataBaseHelper helper;

	public DataBaseOpenHelper(BaseDataBaseHelper helper) {
		// Name and version come from the helper; a null cursor factory selects the default cursor.
		super(helper.mContext, helper.getDataBaseName(), null, helper.getDataBaseVersion());

		this.helper = helper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			helper.createDataBase(db);
		} catch (Exception exp) {
			LogUtils.error("DataBaseHelper", exp);
			// A creation failure is logged and rethrown, unlike upgrade and downgrade failures,
			// which are only logged.
			throw new RuntimeException(exp);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			helper.clearDataBase(db);
			helper.createDataBase(db);
		} catch (Exception exp) {
			LogUtils.error("DataBaseHelper", exp);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// 在前版本上升级
		try {
			helper.updateDataBase(db, oldVer, newVer);
		} catch (Exception exp) {
			LogUtils.error("DataBaseHelper", exp);

			// 失败，直接删除数据库后重建
			try {
				helper.clearDataBase(db);
				helper.createDataBase(db);
			} catch (Exception exp1) {
				LogUtils.error("DataBaseHelper", exp1);
			}
		}
	}
}
