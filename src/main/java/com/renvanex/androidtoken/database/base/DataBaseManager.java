/*
 * Base class for per-table data access, where a subclass supplies an OrmLite Dao through
 * getBusinessDao and the CRUD, query and paging methods delegate to it. Each SQLException is
 * printed and turned into a false or null result instead of being thrown. The constructor gets the
 * shared DatabaseOpenHelper, opens it if needed, fetches the Dao and registers itself with the
 * helper. release drops the Dao and closes the shared helper.
 */
package com.renvanex.androidtoken.database.base;

import android.content.Context;

import com.renvanex.androidtoken.domain.EntityBase;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public abstract class DataBaseManager implements DatabaseOpenHelper.SQLiteDataTable,IDatabaseManager {

	public Dao mBusinessDao;
	public DatabaseOpenHelper mDatabaseOpenHelper;

	public DataBaseManager(Context context) {
		mDatabaseOpenHelper = DatabaseOpenHelper.getDatabaseOpenHelper(context);
		// getWritableDatabase creates or upgrades the database file if needed, and onOpen then
		// runs on it before the Dao is requested.
		if (!mDatabaseOpenHelper.isOpen()) {
			mDatabaseOpenHelper.onOpen(mDatabaseOpenHelper.getWritableDatabase());
		}
		try {
			// If this throws, mBusinessDao stays null and every method below returns false or
			// null.
			mBusinessDao = getBusinessDao();
			
		}catch(SQLException e) {
			e.printStackTrace();
		}
		// The helper keeps a single table reference, so each new manager replaces the one
		// registered before it.
		mDatabaseOpenHelper.setOnSQLiteDataTable(this);
	}

	public abstract Dao getBusinessDao() throws SQLException;

	public boolean insert(Object obj) {
		// The Object overloads cast to EntityBase, so any other type throws ClassCastException.
		return insert((EntityBase) obj);
	}

	public boolean insert(EntityBase obj) {
		int autoId = -1;
		if (mBusinessDao != null) {
			try {
				// Any result other than -1 counts as success, so a returned 0 also gives true.
				autoId = mBusinessDao.create(obj);
			}catch(SQLException e) {
				e.printStackTrace();
			}
			if (autoId != -1) {
				return true;
			}
		}
		return false;
	}

	public boolean insertOrUpdate(Object obj) {
		return insertOrUpdate((EntityBase) obj);

	}

	public boolean insertOrUpdate(EntityBase obj) {
		boolean flag = false;
		if (mBusinessDao != null) {
			try {
				CreateOrUpdateStatus status = mBusinessDao.createOrUpdate(obj);
				// True when a new row was inserted or an existing row with the same id was
				// updated.
				flag = status.isCreated() || status.isUpdated();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	public boolean update(Object obj) {

		return update((EntityBase) obj);
	}

	public boolean update(EntityBase obj) {
		boolean flag = false;
		if (mBusinessDao != null) {
			try {
				int attemptedUpdates = mBusinessDao.update(obj);
				// Only a positive row count is success; an object with no matching row gives
				// false.
				if (attemptedUpdates > 0)
					flag = true;
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	public boolean intsertOrUpdateForList(List dataList) {
		if (mBusinessDao != null) {
			Iterator iterator = dataList.iterator();
			// The loop stops at the first failing element, and earlier elements stay written
			// because no transaction wraps the loop. An empty list returns true.
			while (iterator.hasNext()) {
				EntityBase obj = (EntityBase) iterator.next();
				if (!insertOrUpdate(obj)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public EntityBase query(int id) {
		EntityBase data = null;
		if (mBusinessDao != null) {
			try {
				// Returns null both when no row has this id and when the query fails.
				data = (EntityBase) mBusinessDao.queryForId(id);
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}

		return data;
	}

	public List queryAll() {
		if (mBusinessDao != null) {
			try {
				return mBusinessDao.queryForAll();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}
	
	/**
	 * 查询库中第一条数据
	 */
	public EntityBase queryFirst() {
		EntityBase base = null;
		if (mBusinessDao != null) {
			QueryBuilder queryBuilder = mBusinessDao.queryBuilder();
			try {
				// No ordering is set, so "first" is whichever row the database returns first.
				base = (EntityBase) queryBuilder.queryForFirst();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		
		return base;
	}

	public List queryForWhereOne(String columnName, Object value) {
		if (mBusinessDao != null) {
			QueryBuilder queryBuilder = mBusinessDao.queryBuilder();
			try {
				Where where = queryBuilder.where();
	
				// Equality filter on one column; all matching rows are returned.
				return where.eq(columnName, value).query();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public boolean delete(EntityBase obj) {
		boolean flag = false;
		if (mBusinessDao != null) {
			try {
				int deletedRow = mBusinessDao.delete(obj);
				if (deletedRow > 0)
					flag = true;
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	public boolean delete(int id) {
		boolean flag = false;
		if (mBusinessDao != null) {
			try {
				int deltedRow = mBusinessDao.deleteById(id);
				if (deltedRow > 0)
					flag = true;
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	@Override
	public boolean delete(Object obj) {
		return delete((EntityBase) obj);
	}

	/**
	 * 每页默认缓存数据
	 */
	private static final long DEFAULE_QUERY_CACHE_COUNT = 30;

	/**
	 * 默认每次查询数据量
	 */
	private static final long DEFAULT_COUNT_FOR_PAGE = 20;

	public List queryForDefaultPageCacheData() {
		List list = null;

		if (mBusinessDao != null) {
			QueryBuilder<EntityBase, String> queryBuilder = mBusinessDao
					.queryBuilder();
			try {

				// Always the first 30 rows, starting at offset 0.
				list = queryBuilder.limit(DEFAULE_QUERY_CACHE_COUNT)
						.offset(0L).query();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public List queryForPage(long page) {
		List list = null;
		if (mBusinessDao != null) {
			// Pages are 1-based: page 1 gives offset 0, and page 3 gives offset 40 with 20 rows.
			long mCurrentPostion = (page - 1) * DEFAULT_COUNT_FOR_PAGE;

			QueryBuilder<EntityBase, String> queryBuilder = mBusinessDao
					.queryBuilder();
			try {

				list = queryBuilder.limit(DEFAULT_COUNT_FOR_PAGE)
						.offset(mCurrentPostion).query();
			}catch(SQLException e) {
				e.printStackTrace();
				list = null;
			}
		}
		return list;
	}

	public boolean insertList(List datalist) {

		if (mBusinessDao != null) {
			Iterator iterator = datalist.iterator();
			while (iterator.hasNext()) {
				EntityBase base = (EntityBase) iterator.next();
				if (!insert(base)) {
					return false;
				}
			}
			return true;
		}

		return false;
	}

	@Override
	public void release() {
		if (mBusinessDao != null) {
			mBusinessDao = null;
		}
		if (mDatabaseOpenHelper != null) {
			// This closes the shared helper, which every other manager also uses.
			mDatabaseOpenHelper.close();
		}
	}

}
