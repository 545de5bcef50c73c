/*
 * Static wrapper around one private SharedPreferences file named UAPHomeConfigure; initSP must run
 * first, since sp and edit stay null until it sets them. write and read pick the typed setter or
 * getter from the boxed runtime class of the value or default, and each write commits
 * synchronously. cleanSharedPreference instead deletes preference files on disk.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class SP {
	/**
	 * SharedPreference类工具
	 */
	public static SharedPreferences sp;
	public static SharedPreferences.Editor edit;

	// 写入
	public static void write(String key, Object value) {

		// A null value throws here; a type outside the five listed, such as Double, stores nothing
		// but still commits.
		String type = value.getClass().getSimpleName();

		if ("Integer".equals(type)) {
			edit.putInt(key, (Integer) value);
		} else if ("Boolean".equals(type)) {
			edit.putBoolean(key, (Boolean) value);
		} else if ("String".equals(type)) {
			edit.putString(key, (String) value);
		} else if ("Float".equals(type)) {
			edit.putFloat(key, (Float) value);
		} else if ("Long".equals(type)) {
			edit.putLong(key, (Long) value);
		}

		edit.commit();
	}

	// 读取
	public static Object read(String key, Object defValue) {
		// Returns null when the default's type is not one of the five handled, e.g. a Double
		// default.
		String type = defValue.getClass().getSimpleName();
		if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defValue);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if ("String".equals(type)) {
			return sp.getString(key, (String) defValue);
		} else if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defValue);
		} else if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defValue);
		}
		return null;
	}

	// 清除
	public static void clear(String key) {
		edit.remove(key);
		edit.commit();
	}

	public static String readString(String name) {
		return sp.getString(name, "");
	}

	public static String readString(String name, String defString) {
		return sp.getString(name, defString);
	}

	public static Boolean readBoolean(String name) {
		return sp.getBoolean(name, false);
	}

	public static Boolean readBoolean(String name, boolean defString) {
		return sp.getBoolean(name, defString);
	}

	public static int readInt(String name) {
		return sp.getInt(name, 0);
	}

	public static void initSP(Context cxt) {
		sp = cxt.getSharedPreferences("UAPHomeConfigure",
				Context.MODE_PRIVATE);
		edit = sp.edit();
	}

	//删除所有数据
	public static void cleanSharedPreference(Context context) {
		// Removes the whole shared_prefs directory for the package, not only UAPHomeConfigure; the
		// already loaded sp keeps its in-memory values.
		File file = new File("/data/data/"
				+ context.getPackageName() + "/shared_prefs");
		deleteFilesByDirectory(file);
	}

	//按目录删除文件
	private static boolean deleteFilesByDirectory(File directory) {
		// Depth-first: children are deleted before their parent, and the first failed delete stops
		// the walk and returns false.
		if (directory != null && directory.isDirectory()) {
			for (String child : directory.list()) {
				if (!deleteFilesByDirectory(new File(directory, child))) {
					return false;
				}
			}
		}

		return directory.delete();
	}
}
