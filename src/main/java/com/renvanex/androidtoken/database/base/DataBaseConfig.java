/*
 * Supplies the database file name, the schema version and the list of fully qualified table class
 * names that the open helper instantiates by reflection. It also has two static SQL helpers that
 * rename a table to a "_temp" copy and later drop that copy during upgrades. The Context used by
 * getTables is captured only by the first getDataBaseConfigInstance call.
 */
package com.renvanex.androidtoken.database.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.shfengqu.aq.mobilecenter.R;

import java.util.ArrayList;

public class DataBaseConfig {
	private static DataBaseConfig mBaseConfig;
	private static final int DATABASE_VERSION = 64;
	private static Context context;

	/**
	 * 获得数据库配置文件实例
	 */
	public static DataBaseConfig getDataBaseConfigInstance(Context ctx) {

		// Only the first caller's Context is stored; later calls return the same instance and
		// ignore their argument.
		if (mBaseConfig == null) {
			mBaseConfig = new DataBaseConfig();
			context = ctx;
		}
		return mBaseConfig;
	}

	/**
	 * 返回数据库的版本号
	 */
	public int getDataBaseVersion() {

		return DATABASE_VERSION;
	}

	/**
	 * 返回数据库名称
	 */
	public String getDataBaseName() {

		return "BFManager.db";
	}

	/**
	 * 返回所有表数据名称
	 */
	public ArrayList getTables() {

		ArrayList<String> list = new ArrayList<String>();
		String[] table_classname = context.getResources().getStringArray(
				R.array.table_classname);
		int length = table_classname.length;
		for (int i = 0; i < length; i++) {
			// Each resource entry is a simple class name that gets the package prefix, so entry
			// "X" becomes "com.renvanex.androidtoken.database.X".
			list.add("com.renvanex.androidtoken.database." + table_classname[i]);
		}
		return list;
	}

	// 将表重命名为备份表
	public static void renameTable(SQLiteDatabase db, String tempTableName) {
		// The backup name is the table name plus "_temp", for example "accounts" becomes
		// "accounts_temp"; dropOldTable removes that same name.
		String sql = "ALTER TABLE " + tempTableName + " RENAME TO "
				+ tempTableName + "_temp";
		db.execSQL(sql);
	}

	// 删除备份表
	public static void dropOldTable(SQLiteDatabase db, String tempTableName) {
		String sql = "DROP TABLE " + tempTableName + "_temp";
		db.execSQL(sql);
	}
}
