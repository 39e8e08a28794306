/*
 * Opens SQLite databases that ship as app assets. On the first request for a name, the asset with
 * that name is copied into the cache directory and opened from there, and the open handle is
 * stored in a map under that name. Later calls for the same name return the stored handle.
 * closeDatabase and closeAllDatabase close handles and drop them from the map, so the next
 * getDatabase reopens the already copied file. One instance bound to the application context is
 * created lazily under a lock in get().
 */
package com.dorsario.ydzw.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bralaren.framework.utils.FileUtils;
import com.dorsario.ydzw.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetsDatabaseManager {

	private static final byte[]                       LOCK      = new byte[0];
	private static AssetsDatabaseManager              instance  = null;

	private Context                                   context   = null;
	/**
	 * Keyed by the asset name passed to getDatabase; values are open handles.
	 */
	private Map<String, SQLiteDatabase>               databases = new HashMap<String, SQLiteDatabase>();

	/**
	 * 构造函数
	 * @param context
	 */
	private AssetsDatabaseManager(Context context) {
		this.context = context;
	}

	/**
	 * 生成缓存路径
	 * 
	 * @param ds
	 * @return
	 */
	private String buildCachePath(String ds) {
		// The asset name doubles as the file name, so "a.db" maps to the cache path plus "/a.db".
		return FileUtils.getCachePath() + "/" + ds;
	}

	/**
	 * 拷贝数据库
	 * 
	 * @param assetPath
	 * @param filePath
	 * @return
	 */
	private boolean copyAssetToFile(String assetPath, String filePath) {
		boolean bRet = false;
		// 输入输出流
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(assetPath);
			out = new FileOutputStream(filePath);
			byte[] buffer = new byte[1024];
			while (true) {
				int ml = in.read(buffer);
				// read returns -1 at end of stream; a zero-length read also ends the loop.
				if (ml <= 0)
					break;
				out.write(buffer, 0, ml);
			}
			in.close();
			out.close();
			bRet = true;
		} catch (Exception e) {
			// On failure a partially written file is removed so that getDatabase copies it again
			// next time.
			e.printStackTrace();
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			new File(filePath).delete();
		}
		return bRet;
	}

	/**
	 * 关闭所有数据库
	 */
	public static void closeAllDatabase() {
		// Does nothing if get() has never been called.
		if (instance == null)
			return;
		for (SQLiteDatabase database : instance.databases.values()) {
			if (database != null) {
				database.close();
			}
		}
		instance.databases.clear();
	}

	/**
	 * 单例模式
	 */
	public final static AssetsDatabaseManager get() {
		synchronized (LOCK) {
			if (null == instance)
				instance = new AssetsDatabaseManager(Application.get());
			return instance;
		}
	}

	/**
	 * 关闭数据库
	 * @param ds
	 * @return
	 */
	public boolean closeDatabase(String ds) {
		boolean bRet = false;
		if (databases.get(ds) != null) {
			databases.get(ds).close();
			databases.remove(ds);
			bRet = true;
		}
		return bRet;
	}

	/**
	 * 获取数据库
	 * @param ds
	 * @return
	 */
	public SQLiteDatabase getDatabase(String ds) {
		// 判断数据库是否已经打开，如果没有打开则打开，否则直接返回
		if (databases.get(ds) != null) {
			return databases.get(ds);
		}
		// 拷贝数据库
		if (context != null) {
			String path = buildCachePath(ds);
			File file = new File(path);
			// A file already in the cache is opened as is, so the asset is copied only when no
			// file exists yet.
			if (file.exists() || copyAssetToFile(ds, path)) {
				SQLiteDatabase database = null;
				// NO_LOCALIZED_COLLATORS skips setting up locale collation, so the copied file
				// does not need locale metadata.
				database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				if (database != null) {
					databases.put(ds, database);
				}
				return database;
			}
		}
		return null;
	}

}
