/*
 * Reads and writes a local contact cache in the user table through DataBaseHelper, tagging every
 * inserted row with the signed-in user's id in the owner column. addTableUsers replaces that
 * owner's rows with the given list. The three lookups match both contact id and owner. When no row
 * matches or the query throws, they fall back to null, an empty string or the id itself. Deletes
 * are limited to the current owner's rows, so cached contacts of other accounts stay in the table.
 */
package com.dorsario.ydzw.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.util.ArrayList;

public class DataBaseAdapter {

	/** 单例模式 */
	private static final byte[] LOCK = new byte[0];
	private static DataBaseAdapter instance = null;

	/**
	 * 构造函数
	 */
	private DataBaseAdapter() {
	}

	/**
	 * 单例模式
	 */
	public final static DataBaseAdapter get() {
		synchronized (LOCK) {
			if (null == instance) {
				instance = new DataBaseAdapter();
			}
			return instance;
		}
	}

	/**
	 * 添加用户集合
	 * @param contacts
	 */
	public void addTableUsers(ArrayList<ContactEntity> contacts) {
		// This owner's existing rows are deleted first, even when contacts is null, so passing
		// null just clears the cache.
		removeTableUsers();
		if(contacts != null) {
			// The owner id is read once before the loop. Each contact becomes one insert, and
			// duplicates in the list give duplicate rows because the table has no key.
			String userID = UserEntity.get().id;
			for(int i=0;i<contacts.size();i++) {
				ContactEntity member = contacts.get(i);
				ContentValues cv = new ContentValues();
				cv.put(DataBaseTable.COL_USER_OWNER, userID);
				cv.put(DataBaseTable.COL_USER_UID, member.id);
				cv.put(DataBaseTable.COL_USER_NAME, member.name);
				cv.put(DataBaseTable.COL_USER_HEADER, member.header);
				DataBaseHelper.get().insert(DataBaseTable.TABLE_USER, null, cv);
			}
		}
	}
	
	/**
	 * Returns a ContactInfoEntity with id, name and header from the first matching row, or null
	 * when nothing matches or the query fails.
	 */
	public ContactEntity getTableUser(String userid) {
		ContactEntity contact = null;
		Cursor cursor = null;
		try {
			String userID = UserEntity.get().id;
			String whereClause = DataBaseTable.COL_USER_UID + "=? and "
			                   + DataBaseTable.COL_USER_OWNER + "=?";
			// String.valueOf turns a null id into the text "null" rather than a null bind
			// argument.
			String[] whereArgs = { String.valueOf(userid), String.valueOf(userID) };
			cursor = DataBaseHelper.get().query(DataBaseTable.TABLE_USER, null, whereClause, whereArgs, null, null, null);
			if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				contact = new ContactInfoEntity();
				contact.id = cursor.getString(cursor.getColumnIndex(DataBaseTable.COL_USER_UID));
				contact.name = cursor.getString(cursor.getColumnIndex(DataBaseTable.COL_USER_NAME));
				contact.header = cursor.getString(cursor.getColumnIndex(DataBaseTable.COL_USER_HEADER));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return contact;
	}
	
	/**
	 * 获取用户头像
	 * @param userid
	 * @return
	 */
	public String getTableUserHeader(String userid) {
		// Empty string, not null, when no row matches.
		String userHeader = "";
		Cursor cursor = null;
		try {
			String userID = UserEntity.get().id;
			String whereClause = DataBaseTable.COL_USER_UID + "=? and "
		                       + DataBaseTable.COL_USER_OWNER + "=?";
			String[] whereArgs = { String.valueOf(userid), String.valueOf(userID) };
			cursor = DataBaseHelper.get().query(DataBaseTable.TABLE_USER, new String[]{ DataBaseTable.COL_USER_HEADER }, whereClause, whereArgs, null, null, null);
			if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				userHeader = cursor.getString(cursor.getColumnIndex(DataBaseTable.COL_USER_HEADER));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return userHeader;
	}
	
	/**
	 * 获取用户名称
	 * @param userid
	 * @return
	 */
	public String getTableUserName(String userid) {
		// Defaults to the id itself, so callers get the raw id when the contact is not cached.
		String userName = userid;
		Cursor cursor = null;
		try {
			String userID = UserEntity.get().id;
			String whereClause = DataBaseTable.COL_USER_UID + "=? and "
		                       + DataBaseTable.COL_USER_OWNER + "=?";
			String[] whereArgs = { String.valueOf(userid), String.valueOf(userID) };
			cursor = DataBaseHelper.get().query(DataBaseTable.TABLE_USER, new String[]{ DataBaseTable.COL_USER_NAME }, whereClause, whereArgs, null, null, null);
			if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				userName = cursor.getString(cursor.getColumnIndex(DataBaseTable.COL_USER_NAME));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return userName;
	}
	
	/**
	 * 删除人员
	 */
	public boolean removeTableUsers() {
		String userID = UserEntity.get().id;
		String whereClause = DataBaseTable.COL_USER_OWNER + "=?";
		String[] whereArgs = { String.valueOf(userID) };
		int c = DataBaseHelper.get().delete(DataBaseTable.TABLE_USER, whereClause, whereArgs);
		// True only if at least one row was deleted; an owner with no cached contacts gives false.
		return c > 0 ? true : false;
	}
	
}
