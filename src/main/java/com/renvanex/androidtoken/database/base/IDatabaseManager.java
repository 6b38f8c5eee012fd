/*
 * Contract for single-table access: insert, update and delete on Object arguments, lookups by id,
 * column or page, and release. In DataBaseManager, failures come back as false or null, and pages
 * start at 1.
 */
package com.renvanex.androidtoken.database.base;

import java.util.List;

public interface IDatabaseManager {

	public boolean insert(Object obj);

	public boolean insertOrUpdate(Object obj);

	public boolean update(Object obj);

	public boolean intsertOrUpdateForList(List dataList);

	public Object query(int id);

	public Object queryFirst();
	public List queryAll();

	public List queryForWhereOne(String columnName, Object value);

	public boolean delete(Object obj);

	public boolean delete(int id);

	public List queryForDefaultPageCacheData();

	public List queryForPage(long page);

	public boolean insertList(List datalist);

	public void release();
}
