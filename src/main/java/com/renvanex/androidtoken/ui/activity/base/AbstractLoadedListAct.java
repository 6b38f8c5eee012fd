/*
 * Drives a pull-to-refresh list screen on top of the base activity's single stored request.
 * onCreate builds a list response handler, runs the base setup, inflates the common layout and
 * registers this activity as the list's refresh listener. A pull down rebuilds the request for the
 * default page, and a pull up rebuilds it for the next page number; both create a fresh response
 * object by reflection before executing. Loaded lists are copied into the adapter given to
 * setAdapter, and the refresh indicator is then closed.
 */
package com.renvanex.androidtoken.ui.activity.base;

import android.os.Bundle;
import android.widget.ListView;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.enums.ResultType;
import com.renvanex.androidtoken.ui.pullrefresh.PullToRefreshBase;
import com.renvanex.androidtoken.ui.pullrefresh.PullToRefreshListView;
import com.loopj.android.http.ResponseHandlerInterface;
import com.shfengqu.aq.mobilecenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ApiResponseHandler;
import unnamed.AppLogger;
import unnamed.HttpRequestEntityFactory;
import unnamed.ItemListAdapter;
import unnamed.ListResponseHandler;
import unnamed.NetworkUtil;
import unnamed.RefreshListener;

public abstract class AbstractLoadedListAct extends BaseActivity implements RefreshListener {
	private PullToRefreshListView pullRefreshListView;
	private ItemListAdapter adapter;
	private ListView listView;
	private ApiResponseHandler responseHandler;
	
	/**
	 * The pattern gives zero-padded month-day and hour:minute for the last-refresh label.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	private int layoutId = R.layout.activity_common;
	
	/**
	 * A time of 0 yields an empty label instead of a formatted epoch start.
	 */
	private String formatTime(long time) {
		return 0 == time ? "" : dateFormat.format(new Date(time));
	}
	
	public static ItemListAdapter getAdapter(AbstractLoadedListAct loadedListAct) {
		return loadedListAct.adapter;
	}

	public static PullToRefreshListView getPullRefreshListView(AbstractLoadedListAct loadedListAct) {
		return loadedListAct.pullRefreshListView;
	}

	private void updateLastRefreshTime() {
		String label = formatTime(System.currentTimeMillis());
		pullRefreshListView.setLastUpdatedLabel(label);
	}
	
	@Override
	public ResponseHandlerInterface getResponseHandler() {
		return responseHandler;
	}
	
	@Override
	public void onEntityLoaded(EntityBase entity) {
		
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			try {
				// A request entity must already be set, and its response type needs an accessible
				// no-argument constructor; otherwise the reflection exceptions are only printed
				// and no request is sent.
				EntityBase entity = (EntityBase) getRequestEntity().responseType.newInstance();
				setRequestEntity(HttpRequestEntityFactory.createRequestEntity(this, entity, ApiManager.DEFAULT_PAGE_NUM));
				getRequestEntity().setPageNum(ApiManager.DEFAULT_PAGE_NUM);
				executeRequest();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}else {
			AppLogger.debug(getClass(), "网络失去连接！！！ ");
			onNoNetwork();
			// Both indicators are completed so neither the header nor the footer keeps spinning
			// when no request goes out.
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
		
	}

	public void onMessage(String msg) {
		
	}
	
	@Override
	public void onListLoaded(List entityList) {
		if (null != entityList) {
			// The items are copied into a new list so the adapter holds its own list rather than
			// the caller's.
			List list = new ArrayList<>();
			list.addAll(entityList);
				if (null != adapter) {
					adapter.setItems(list, false);
				}
			
				if (NetworkUtil.isNetworkAvailable(this)) {
					if (null != pullRefreshListView) {
						// With network, the refresh view is closed as successful after a 500 ms
						// delay; offline, only onNoNetwork runs.
						pullRefreshListView.finishRefreshing(true, 500L);
					}
				}else {
					onNoNetwork();
				}
		}
		
	}
	
	/**
	 * Must follow initViews, which sets listView.
	 */
	public void setAdapter(ItemListAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onFailed() {
		AppLogger.debug(getClass(), "Cache Data is Null");
		// Unlike the single-entity activity, the request is re-sent whenever the network is
		// available, with no cache check.
		if (NetworkUtil.isNetworkAvailable(this)) {
			executeRequest();
		}else {
			onNoNetwork();
			onLoadError();
		}
		
	}

	@Override
	public void onLoadMore(PullToRefreshBase refreshView) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			try {
				int pageNum = getRequestEntity().getPageNum();
				// The next page is the stored page plus one, so page 1 becomes page 2, and the
				// rebuilt entity then carries that number.
				pageNum = pageNum + 1;
				AppLogger.debug(getClass(), "pageNum = " + pageNum);
				EntityBase entity = (EntityBase) getRequestEntity().responseType.newInstance();
				setRequestEntity(HttpRequestEntityFactory.createRequestEntity(this, entity, pageNum));
				getRequestEntity().setPageNum(pageNum);
				executeRequest();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}else {
			AppLogger.debug(getClass(), "网络失去连接！！！ ");
			onNoNetwork();
			refreshView.onPullUpRefreshComplete();
		}
		
	}



	public void initViews() {
		pullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_listview);
		pullRefreshListView.setScrollLoadEnabled(true);
		pullRefreshListView.setPullRefreshEnabled(true);
		listView = pullRefreshListView.getRefreshableView();
		listView.setDivider(getResources().getDrawable(R.color.applist_common_background));
		listView.setDividerHeight(30);
		pullRefreshListView.setOnRefreshListener(this);
		updateLastRefreshTime();
		
	}
	
	
	public void initResponseHandler() {
		if (null == responseHandler) {
			responseHandler = new ListResponseHandler(this);
		}
	}
	@Override
	public int getResultType() {
		return ResultType.ENTITYLISTBASE.ordinal();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the handler exists before the base setup runs, and the layout is set
		// before initViews looks up the pull-refresh list view.
		initResponseHandler();
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
