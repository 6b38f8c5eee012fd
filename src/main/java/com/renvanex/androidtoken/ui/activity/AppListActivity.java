/*
 * Loads the application list through the shared list base activity: the default-page request is
 * set before super.onCreate and an AppListAdapter is attached after it.
 */
package com.renvanex.androidtoken.ui.activity;

import android.os.Bundle;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedListAct;

import unnamed.AppListAdapter;

/**
 * 应用列表界面
 * 
 */
public class AppListActivity extends AbstractLoadedListAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestEntity(ApiManager.getAppListInfo(ApiManager.DEFAULT_PAGE_NUM));
		super.onCreate(savedInstanceState);
		setAdapter(new AppListAdapter(this));
	}
}
