/*
 * Supplies a ListView as the pull-to-refresh content. The list counts as at its top when it is
 * empty or its first row is fully shown. It asks for more data when scrolling stops with the last
 * adapter item visible.
 */
package com.renvanex.androidtoken.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 下拉刷新的ListView，滚动停在最后一项时加载更多
 */
public class PullToRefreshListView extends PullToRefreshBase implements AbsListView.OnScrollListener {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	public ListView getRefreshableView() {
		return (ListView) super.getRefreshableView();
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView listView = getRefreshableView();
		if (listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Adapter adapter = view.getAdapter();
		if (scrollState == SCROLL_STATE_IDLE && adapter != null && !adapter.isEmpty()
				&& view.getLastVisiblePosition() >= adapter.getCount() - 1) {
			startLoading();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
