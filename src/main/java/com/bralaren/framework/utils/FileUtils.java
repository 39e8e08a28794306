/*
 * Static helpers for the app's cache folder and for plain files. getCachePath picks the folder
 * through the application context, and the string read and write helpers resolve their relative
 * path against it. Those helpers use UTF-8 and report I/O failures only by printing the stack
 * trace. removeFolder deletes a whole tree, depth first.
 */
package com.bralaren.framework.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Environment;

import com.bralaren.framework.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具：缓存目录、文件长度、缓存文本的读写、删除目录
 */
public class FileUtils {

	/**
	 * 缓存目录：外部存储可用时为外部缓存目录，否则为内部缓存目录
	 */
	public static String getCachePath() {
		Context context = BaseApplication.get();
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = context.getExternalCacheDir();
		}
		// This also covers a mounted state in which getExternalCacheDir still returns null.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * 文件长度，不存在时为0
	 */
	public static long getFileLength(String path) {
		return path == null ? 0 : new File(path).length();
	}

	/**
	 * Uri指向内容的长度，无法获取时为0
	 */
	public static long getFileLength(Context context, Uri uri) {
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return getFileLength(uri.getPath());
		}
		try {
			AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
			long length = fd.getLength();
			fd.close();
			// A descriptor reports a negative length when the size is unknown, and that becomes 0
			// here.
			return Math.max(length, 0);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 读取缓存目录下path文件的内容，不存在时返回null
	 */
	public static String getStringFromCachePath(String path) {
		File file = new File(getCachePath(), path);
		if (!file.isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				// The buffer is sized from the current length; the loop stops when the buffer is
				// full or the stream ends early, and only the bytes actually read are decoded.
				byte[] data = new byte[(int) file.length()];
				int offset = 0;
				int n;
				while (offset < data.length && (n = in.read(data, offset, data.length - offset)) != -1) {
					offset += n;
				}
				return new String(data, 0, offset, "utf-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将内容保存到缓存目录下的path文件
	 */
	public static void saveString2CachePath(String content, String path) {
		File file = new File(getCachePath(), path);
		// Creates missing folders for nested paths such as a/b.txt before opening the file, which
		// replaces any old content.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(content.getBytes("utf-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除目录及其中的所有文件
	 */
	public static void removeFolder(Context context, String path) {
		delete(new File(path));
	}

	/**
	 * Children are deleted before their folder because File.delete removes only an empty folder;
	 * for a plain file listFiles is null, so the file is deleted directly.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
