/*
 * Handles a list response for either a list activity or a list fragment, depending on which
 * constructor was used. getParser builds a ListResponseConverter from that owner's request entity.
 * onDataParsed hands the parsed list to the activity, or puts it straight into the fragment's
 * adapter. Only the activity path ends the pull-to-refresh on an error or an empty answer. The
 * fragment path only logs errors and ignores empty data.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBaseInterface;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedListAct;
import com.renvanex.androidtoken.ui.fragment.base.AbstractFragmentLoadedList;
import com.renvanex.androidtoken.ui.pullrefresh.PullToRefreshListView;

import java.util.List;

/**
 * Hands a list response to the list screen that made the request. Exactly one of activity and
 * fragment is set.
 */
public class ListResponseHandler extends ApiResponseHandler {
	final AbstractLoadedListAct activity;
	final AbstractFragmentLoadedList fragment;
	public ListResponseHandler(AbstractLoadedListAct activity) {
		this.activity = activity;
		this.fragment = null;
	}

	public ListResponseHandler(AbstractFragmentLoadedList fragment) {
		this.activity = null;
		this.fragment = fragment;
	}

	/**
	 * Ends a pull-down refresh or a load-more that is under way.
	 */
	private void completeRefresh() {
		// Reads the list through the activity, so this is called only on the activity path.
		PullToRefreshListView refreshListView = AbstractLoadedListAct.getPullRefreshListView(activity);
		refreshListView.onPullDownRefreshComplete();
		// Both completions are called because the handler does not track whether a pull-down or a
		// load-more started the request.
		refreshListView.onPullUpRefreshComplete();
	}

	@Override
	public void onError(String e) {
		if (null != activity) {
			activity.onLoadError();
			completeRefresh();
		} else {
			// In the fragment case an error is only logged, and the list is left as it is.
			AppLogger.warn(getClass(), e);
		}
	}

	@Override
	public void onDataParsed(EntityBaseInterface el) {
		if (null != activity) {
			activity.onListLoaded((List) el);
		} else {
			// The fragment's items are replaced directly through its adapter rather than through a
			// fragment callback.
			AbstractFragmentLoadedList.getListAdapter(fragment).setItems((List) el, false);
		}
	}

	@Override
	public void onEmptyData() {
		// An empty answer only ends the refresh indicator, so the activity's current list stays.
		if (null != activity) {
			completeRefresh();
		}
	}

	@Override
	public ResponseConverter getParser() {
		if (null != activity) {
			return new ListResponseConverter(activity.getRequestEntity().responseType);
		}
		// Reached only in the fragment case, since the activity case has already returned.
		return new ListResponseConverter(fragment.getRequestEntity().responseType);
	}
}
