package com.renvanex.androidtoken.database.base;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Implementations are created by reflection with a single Context argument.
 */
public interface DatabaseOpenHelper$SQLiteDataTable {

	public void onCreate(SQLiteDatabase db,
			ConnectionSource connectionSource);

	/**
	 * Receives no version numbers.
	 */
	public void onUpgrade(SQLiteDatabase db,
			ConnectionSource connectionSource);
}
