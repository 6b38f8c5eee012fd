package unnamed;

import com.renvanex.androidtoken.ui.pullrefresh.PullToRefreshBase;

/**
 * Callbacks of the pull-to-refresh list: pulled down, or scrolled to the end.
 */
public interface RefreshListener {
	public void onPullDownToRefresh(PullToRefreshBase refreshView);
	public void onLoadMore(PullToRefreshBase refreshView);
}
