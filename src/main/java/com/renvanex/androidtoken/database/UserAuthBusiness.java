/*
 * Database manager for the user table, which also records which stored account is the logged-in
 * one through the isLogin flag. It provides the User DAO to the DataBaseManager base, creates and
 * upgrades the table, and builds its lookups on mBusinessDao and on the base class's
 * queryForWhereOne, update and insert. saveLoginUser ties these together: it clears every isLogin
 * flag, removes an older row with the same name and organization, stamps the times and inserts the
 * new row.
 */
package com.renvanex.androidtoken.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvanex.androidtoken.database.base.DataBaseConfig;
import com.renvanex.androidtoken.database.base.DataBaseManager;
import com.renvanex.androidtoken.domain.User;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class UserAuthBusiness extends DataBaseManager {
	private static final String TABLE_NAME = "user";
	/**
	 * These are the columns copied across an upgrade; a column added to User but missing from this
	 * list gets its default value after onUpgrade.
	 */
	private static final String COLUMNS = "userId, userName, realName, organization, secretKey, isLogin, bindTime, activationTime";

	public UserAuthBusiness(Context context) {
		super(context);
	}

	@Override
	public Dao getBusinessDao() throws SQLException {
		return mDatabaseOpenHelper.getDao(User.class);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, User.class);
		} catch (SQLException e) {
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
		db.execSQL("INSERT INTO " + TABLE_NAME + " (" + COLUMNS + ") SELECT " + COLUMNS + " FROM "
				+ TABLE_NAME + "_temp");
		DataBaseConfig.dropOldTable(db, TABLE_NAME);
	}

	/**
	 * 当前登录的用户，没有时返回null
	 */
	public User getLoginedUser() {
		List users = queryForWhereOne("isLogin", true);
		// Only the first match is returned; if several rows carry isLogin, the others are ignored.
		if (users != null && users.size() > 0) {
			return (User) users.get(0);
		}
		return null;
	}

	/**
	 * 清除所有用户的登录状态
	 */
	public void updateLoginedUser() {
		List users = queryForWhereOne("isLogin", true);
		// Each matching row is written back with isLogin false; a null result leaves the table
		// untouched.
		if (users != null) {
			for (Object user : users) {
				((User) user).isLogin = false;
				update(user);
			}
		}
	}

	/**
	 * 将给定用户设为登录状态
	 */
	public boolean updateUserLogin(User user) {
		user.isLogin = true;
		return update(user);
	}

	/**
	 * Stores the user as the only logged-in one. Any earlier row with the same name and
	 * organization is removed first, so the insert leaves one row for the pair. Bind and
	 * activation times are both set to now, in epoch milliseconds.
	 */
	public boolean saveLoginUser(User user) {
		updateLoginedUser();
		// isUserExist also returns false when the DAO is missing or the count fails, so in that
		// case the delete is skipped and the insert still runs.
		if (isUserExist(user.userName, user.organization)) {
			deleteByNameAndorgnization(user.userName, user.organization);
		}
		user.bindTime = new Date().getTime();
		user.activationTime = new Date().getTime();
		return insert(user);
	}

	public boolean isUserExist(String userName, String organization) {
		if (mBusinessDao != null) {
			try {
				QueryBuilder queryBuilder = mBusinessDao.queryBuilder();
				// SelectArg binds the name and organization as query arguments instead of pasting
				// them into the SQL text.
				queryBuilder.where().eq("userName", new SelectArg(userName)).and()
						.eq("organization", new SelectArg(organization));
				return queryBuilder.countOf() > 0;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public boolean deleteByNameAndorgnization(String userName, String organization) {
		if (mBusinessDao != null) {
			try {
				DeleteBuilder deleteBuilder = mBusinessDao.deleteBuilder();
				deleteBuilder.where().eq("userName", new SelectArg(userName)).and()
						.eq("organization", new SelectArg(organization));
				return deleteBuilder.delete() > 0;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
