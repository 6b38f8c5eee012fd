package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

import unnamed.MenuConfigurer;
import unnamed.MenuHolder;
import unnamed.MenuItem;
import unnamed.MenuItemClickListener;

/**
 * Stand-in for baoyz's SwipeMenuListView (the library is not available): a ListView whose rows are
 * [the adapter's view | a menu of one button per MenuItem that the MenuConfigurer put in the row's
 * MenuHolder]. A row swiped to the left shows its menu (one open row at a time), swiped to the right
 * hides it. A tap on a button calls MenuItemClickListener.onMenuItemClick(position, menu, index);
 * the menu closes unless that returns true.
 */
public class SwipeMenuListView extends ListView {
	private MenuConfigurer menuCreator;
	private MenuItemClickListener onMenuItemClickListener;
	private int openPosition = -1;
	private float downX;
	private float downY;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(MenuConfigurer menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(MenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter != null ? new MenuAdapter(adapter) : null);
	}

	/** A horizontal swipe (more than 30 dp, more across than down) opens or closes a menu instead of a tap. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		}
		float dx = ev.getX() - downX;
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > 30 * getResources().getDisplayMetrics().density
				&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			showMenu(dx < 0 ? pointToPosition((int) downX, (int) downY) - getHeaderViewsCount() : -1);
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** Shows the menu of the row at position (-1: none) and hides the others. */
	private void showMenu(int position) {
		openPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			View row = getChildAt(i);
			if (row.getTag() instanceof MenuHolder)
				((ViewGroup) row).getChildAt(1).setVisibility(getFirstVisiblePosition() + i - getHeaderViewsCount() == position ? VISIBLE : GONE);
		}
	}

	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = (LinearLayout) convertView;
			if (row == null) {
				row = new LinearLayout(getContext());
				MenuHolder menu = new MenuHolder(getContext());
				if (menuCreator != null)
					menuCreator.configure(menu);
				row.setTag(menu);
				row.addView(content(adapter.getView(position, null, row)));
				row.addView(menuView(row, menu));
			} else {
				View content = adapter.getView(position, row.getChildAt(0), row);
				if (content != row.getChildAt(0)) {
					row.removeViewAt(0);
					row.addView(content(content), 0);
				}
			}
			((MenuHolder) row.getTag()).setPosition(position);
			row.getChildAt(1).setVisibility(position == openPosition ? VISIBLE : GONE);
			return row;
		}

		/** The row content takes the width the menu leaves and keeps its own height. */
		private View content(View content) {
			ViewGroup.LayoutParams own = content.getLayoutParams();
			content.setLayoutParams(new LinearLayout.LayoutParams(0, own != null ? own.height : LayoutParams.WRAP_CONTENT, 1));
			return content;
		}

		private View menuView(LinearLayout row, MenuHolder menu) {
			LinearLayout menuView = new LinearLayout(getContext());
			menuView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			List<MenuItem> items = menu.getItems();
			for (int i = 0; i < items.size(); i++) {
				int index = i;
				ImageView button = new ImageView(getContext());
				button.setImageResource(items.get(i).getIcon());
				button.setBackground(items.get(i).getBackground());
				button.setScaleType(ImageView.ScaleType.CENTER);
				button.setOnClickListener(v -> {
					int position = getPositionForView(row) - getHeaderViewsCount();
					if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index))
						showMenu(-1);
				});
				menuView.addView(button, new LinearLayout.LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
			}
			return menuView;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
