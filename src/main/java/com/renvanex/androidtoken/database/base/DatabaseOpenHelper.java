/*
 * A singleton OrmLite open helper whose file name and version come from DataBaseConfig. On create
 * and on upgrade it builds each configured table class by reflection, passing the Context, and
 * forwards the call to it as a SQLiteDataTable. getDatabaseOpenHelper must set the static config
 * before the constructor runs, because the constructor reads it.
 */
package com.renvanex.androidtoken.database.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DatabaseOpenHelper extends OrmLiteSqliteOpenHelper {
	private static DatabaseOpenHelper mDatabaseOpenHelper;
	private static DataBaseConfig mBaseConfig;
	private Context mContext;
	public SQLiteDataTable mDataTable;
	private Reflection mReflection;

	public DatabaseOpenHelper(Context context) {
		// mBaseConfig is static and set only in getDatabaseOpenHelper; constructing the helper
		// directly before that throws NullPointerException.
		super(context, mBaseConfig.getDataBaseName(), null, mBaseConfig
				.getDataBaseVersion());
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

		mReflection = new Reflection();

		ArrayList<String> list = mBaseConfig.getTables();

		// Each listed class is built by reflection with a Context argument. A class that fails stops
		// the creation, so the database is not marked created and the next open tries again.
		for (String className : list) {
			try {
				SQLiteDataTable dataTable = (SQLiteDataTable) mReflection
						.newInstance(className,new Object[] { mContext },new Class[]{Context.class});

				dataTable.onCreate(db, connectionSource);

			}catch(Exception e) {
				throw new android.database.SQLException(className, e);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {

		mReflection = new Reflection();

		ArrayList<String> list = mBaseConfig.getTables();

		for (String className : list) {
			try {
				SQLiteDataTable dataTable = (SQLiteDataTable) mReflection
						.newInstance(className,new Object[] { mContext },new Class[]{Context.class});
				// Table classes receive no version numbers, so every upgrade path calls them the
				// same way. A failing class aborts the upgrade with a SQLException carrying its
				// class name.
				dataTable.onUpgrade(db, connectionSource);
			}catch(Exception e) {
				throw new android.database.SQLException(className, e);
			}
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one helper.
	 */
	public static synchronized DatabaseOpenHelper getDatabaseOpenHelper(
			Context ctx) {
		if (mDatabaseOpenHelper == null) {
			mBaseConfig = DataBaseConfig.getDataBaseConfigInstance(ctx);

			mDatabaseOpenHelper = new DatabaseOpenHelper(ctx);
		}
		return mDatabaseOpenHelper;
	}

	/**
	 * onCreate and onUpgrade do not read mDataTable; they use freshly reflected instances instead.
	 */
	public void setOnSQLiteDataTable(SQLiteDataTable sqLiteDataTable) {
		mDataTable = sqLiteDataTable;
	}

	@Override
	public void close() {

		super.close();
	}

	/**
	 * Callback each configured table class implements to create or upgrade its own table.
	 */
	public interface SQLiteDataTable {

		public void onCreate(SQLiteDatabase db,
				ConnectionSource connectionSource);

		public void onUpgrade(SQLiteDatabase db,
				ConnectionSource connectionSource);
	}
}
