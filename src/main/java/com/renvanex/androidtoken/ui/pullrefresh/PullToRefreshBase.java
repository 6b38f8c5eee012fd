/*
 * A vertical LinearLayout that turns a downward drag, made while its content is at the top, into a
 * refresh, and lets subclasses trigger loading more at the bottom. Touches reach
 * onInterceptTouchEvent first, which takes over the gesture once the drag passes the touch slop
 * while isReadyForPullDown holds. onTouchEvent then updates the header hint and starts the refresh
 * when the finger is lifted beyond pullDistance. The RefreshListener hears of each event through
 * onPullDownToRefresh or onLoadMore, and the caller ends either state with the complete methods or
 * with finishRefreshing.
 */
package com.renvanex.androidtoken.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.RefreshListener;

/**
 * 下拉刷新、滚动到底部加载更多的容器：头部、可刷新的View、底部
 */
public abstract class PullToRefreshBase extends LinearLayout implements Runnable {
	// 下拉超过此距离(dp)后松开即刷新
	private static final int PULL_DISTANCE_DP = 60;

	private View headerView;
	private TextView hintText;
	private TextView lastUpdatedText;
	private View footerView;
	private View refreshableView;
	private RefreshListener refreshListener;
	private boolean pullRefreshEnabled = true;
	private boolean scrollLoadEnabled = false;
	private boolean pulling = false;
	/**
	 * These flags block new work. While refreshing, interception stops and loading is refused.
	 * While loading, a second load is refused.
	 */
	private boolean refreshing = false;
	private boolean loading = false;
	private float downY;
	private int pullDistance;
	private int touchSlop;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Converts the dp threshold to pixels; example: on a screen with density 2.0, 60 dp
		// becomes 120 px.
		pullDistance = (int) (PULL_DISTANCE_DP * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		hintText = (TextView) headerView.findViewById(R.id.pull_to_refresh_hint_textview);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.pull_to_refresh_last_update_time);
		headerView.setVisibility(GONE);
		addView(headerView);
		refreshableView = createRefreshableView(context, attrs);
		// A height of 0 with weight 1 lets the content fill whatever space the header and footer
		// leave.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, this, false);
		footerView.setVisibility(GONE);
		addView(footerView);
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * 可刷新的View是否已在顶部
	 */
	protected abstract boolean isReadyForPullDown();

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
		this.pullRefreshEnabled = pullRefreshEnabled;
	}

	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		this.scrollLoadEnabled = scrollLoadEnabled;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedText.setText(label);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!pullRefreshEnabled || refreshing) {
			return false;
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				pulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Example: with downY 100 and a touch slop of 8 px, a move to y 109 starts pulling
				// only if the content is at its top; upward moves never start it.
				if (ev.getY() - downY > touchSlop && isReadyForPullDown()) {
					pulling = true;
				}
				break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling) {
			return super.onTouchEvent(ev);
		}
		float distance = ev.getY() - downY;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				headerView.setVisibility(VISIBLE);
				hintText.setText(distance > pullDistance ? "松开刷新" : "下拉刷新");
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pulling = false;
				// A cancelled gesture never refreshes, even past the threshold; it only hides the
				// header.
				if (ev.getAction() == MotionEvent.ACTION_UP && distance > pullDistance) {
					startRefreshing();
				} else {
					headerView.setVisibility(GONE);
				}
				break;
		}
		return true;
	}

	private void startRefreshing() {
		refreshing = true;
		headerView.setVisibility(VISIBLE);
		hintText.setText("正在刷新...");
		if (refreshListener != null) {
			refreshListener.onPullDownToRefresh(this);
		}
	}

	/**
	 * 滚动到底部时调用，加载更多
	 */
	protected void startLoading() {
		if (scrollLoadEnabled && !loading && !refreshing && refreshListener != null) {
			loading = true;
			footerView.setVisibility(VISIBLE);
			refreshListener.onLoadMore(this);
		}
	}

	public void onPullDownRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
		hintText.setText("下拉刷新");
	}

	public void onPullUpRefreshComplete() {
		loading = false;
		footerView.setVisibility(GONE);
	}

	/**
	 * delayMillis后结束刷新和加载；refreshed为true时更新最后刷新时间
	 */
	public void finishRefreshing(boolean refreshed, long delayMillis) {
		if (refreshed) {
			setLastUpdatedLabel(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
		}
		// The class is its own Runnable, so after the delay run ends both the refresh and the load
		// together.
		postDelayed(this, delayMillis);
	}

	@Override
	public void run() {
		onPullDownRefreshComplete();
		onPullUpRefreshComplete();
	}
}
