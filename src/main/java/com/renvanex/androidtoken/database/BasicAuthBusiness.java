/*
 * Database manager for BasicAuth rows. It hands the BasicAuth DAO to the DataBaseManager base and
 * creates the table when the database is first created. On upgrade it rebuilds the table while
 * carrying over the id, sid and authtype columns.
 */
package com.renvanex.androidtoken.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvanex.androidtoken.database.base.DataBaseConfig;
import com.renvanex.androidtoken.database.base.DataBaseManager;
import com.renvanex.androidtoken.domain.BasicAuth;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class BasicAuthBusiness extends DataBaseManager {
	private static final String TABLE_NAME = "basicAuth";

	public BasicAuthBusiness(Context context) {
		super(context);
	}

	@Override
	public Dao getBusinessDao() throws SQLException {
		return mDatabaseOpenHelper.getDao(BasicAuth.class);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, BasicAuth.class);
		} catch (SQLException e) {
			// The checked ORMLite SQLException is rethrown as Android's unchecked SQLException
			// with its cause kept, because this override declares no checked exceptions.
			throw new android.database.SQLException(e.getMessage(), e);
		}
	}

	/**
	 * 备份旧表，建新表并复制数据，再删除备份表
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource) {
		DataBaseConfig.renameTable(db, TABLE_NAME);
		onCreate(db, connectionSource);
		// Only id, sid and authtype are copied from the _temp backup, so any other column of the
		// new table takes its default value.
		db.execSQL("INSERT INTO " + TABLE_NAME + " (id, sid, authtype) SELECT id, sid, authtype FROM "
				+ TABLE_NAME + "_temp");
		DataBaseConfig.dropOldTable(db, TABLE_NAME);
	}
}
