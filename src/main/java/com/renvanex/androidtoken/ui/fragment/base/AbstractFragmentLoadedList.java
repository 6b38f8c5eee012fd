/*
 * Base for list fragments built on a pull-to-refresh list. onCreate creates a ListResponseHandler
 * for this fragment, and onCreateView inflates the layout, enables pull and scroll loading, takes
 * the inner ListView and stamps the last-updated label. setAdapter must come after onCreateView,
 * since it writes to the ListView found there.
 */
package com.renvanex.androidtoken.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.ResponseHandlerInterface;
import com.renvanex.androidtoken.ui.pullrefresh.PullToRefreshListView;
import com.shfengqu.aq.mobilecenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiResponseHandler;
import unnamed.ItemListAdapter;
import unnamed.ListResponseHandler;
import unnamed.RefreshListener;

public abstract class AbstractFragmentLoadedList extends BaseFragment implements RefreshListener {

  private ItemListAdapter listAdapter;
  private PullToRefreshListView refreshListView;
  private ListView listView;
  private ApiResponseHandler responseHandler;
  private int layoutId = R.layout.activity_common;
  /**
   * Month-day and 24-hour time, using the default locale and time zone.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");


  private String formatTime(long millis) {
    // Zero means no time and gives an empty label instead of a formatted date.
    return 0 == millis ? "" : dateFormat.format(new Date(millis));
  }

  /**
   * Static accessor for the adapter; it returns null until setAdapter has been called.
   */
  public static ItemListAdapter getListAdapter(AbstractFragmentLoadedList fragment) {
    return fragment.listAdapter;
  }

  @Override public ResponseHandlerInterface getResponseHandler() {
    return responseHandler;
  }

  /**
   * Keeps the adapter for getListAdapter and attaches it to the inner ListView, which is null
   * before onCreateView.
   */
  public void setAdapter(ItemListAdapter adapter) {
    listAdapter = adapter;
    listView.setAdapter(adapter);
  }

  private void updateRefreshTime() {
    String currentTime = formatTime(System.currentTimeMillis());
    refreshListView.setLastUpdatedLabel(currentTime);
  }

  /**
   * Creates the list handler only once; later calls keep the existing instance.
   */
  public void initHandler() {
    if (responseHandler == null) {
      responseHandler = new ListResponseHandler(this);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initHandler();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layoutId, container, false);
    refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_listview);
    // Both pull-down refresh and scroll loading are on. Their callbacks go to this fragment as the
    // RefreshListener.
    refreshListView.setScrollLoadEnabled(true);
    refreshListView.setPullRefreshEnabled(true);
    // The inner ListView receives the adapter and fast scrolling; the wrapper handles the refresh
    // gestures.
    listView = refreshListView.getRefreshableView();
    listView.setFastScrollEnabled(true);
    refreshListView.setOnRefreshListener(this);
    // Labels the list with the current time as its last update as soon as it is built.
    updateRefreshTime();
    return view;
  }
}
