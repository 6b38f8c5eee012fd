/*
 * Base ListView adapter that holds an item list plus an optional trailing loading row drawn as a
 * spinner. getView asks getItemViewType whether a position is the loading row (type 0) or an item.
 * Items get a holder from the subclass's createViewHolder and are filled by bindItem. An optional
 * ViewTypeProvider supplies item types, and one extra type is kept for the loading row, so a
 * provider must not return 0 for a real item, or getView draws that item as the loading row.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract ListView adapter that can append a loading row after the items.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final Context context;
	/** item layout */
	protected int layoutId;
	protected static final String TAG = BaseListAdapter.class.getSimpleName();
	/** item data */
	protected List items;
	/** whether a loading row is shown after the items */
	protected boolean showLoadingItem = false;

	protected ViewTypeProvider viewTypeProvider;

	public BaseListAdapter(Context context, int layoutId) {
		this.context = context;
		this.layoutId = layoutId;
	}

	/**
	 * Creates the loading row: a FrameLayout with a centered ProgressBar.
	 */
	private View createLoadingView(View convertView, ViewGroup parent) {
		// ListView recycles views only within the same view type, so a non-null convertView here
		// is already a loading row and is returned as is.
		if (null == convertView) {
			FrameLayout frameLayout = new FrameLayout(context);
			frameLayout.setForegroundGravity(Gravity.CENTER);
			ProgressBar progressBar = new ProgressBar(context);
			frameLayout.addView(progressBar);
			convertView = frameLayout;
		}
		return convertView;
	}

	protected abstract ListViewHolder createViewHolder(int position, View convertView, ViewGroup parent);

	/**
	 * Sets the item data, appending to the current items if requested.
	 */
	public void setItems(List item, boolean append) {
		// Appending adds to the list this adapter already owns. Replacing copies the given list,
		// so later appends never touch the caller's list, and a null argument gives an empty list.
		if (items != null && append) {
			items.addAll(item);
			notifyDataSetChanged();
		} else {
			items = item == null ? new ArrayList() : new ArrayList(item);
			notifyDataSetInvalidated();
		}
	}

	protected abstract void bindItem(ListViewHolder helper, Object item);

	@Override
	public int getCount() {
		// With 10 items and the loading row on, the count is 11. When items is null the count is
		// 0, even if the loading row is on.
		int count = 0;
		if (this.showLoadingItem) {
			++count;
		}
		return (items != null ? count + items.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		// The loading row's position and any out-of-range position give null.
		return (items != null && position >= 0 && position < items.size()) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Type 0 is the loading row.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		if (this.showLoadingItem) {
			if (this.viewTypeProvider != null) {
				// Only the loading row can sit at or past items.size(), because getCount adds at
				// most one row.
				if (position >= items.size()) {
					return type;
				}
				return this.viewTypeProvider.getItemType(position, items.get(position));
			}

		} else if (this.viewTypeProvider != null) {
			return this.viewTypeProvider.getItemType(position, items.get(position));
		}
		// Without a provider, an item gets type 1 and the loading row keeps type 0.
		if (position < items.size()) {
			type = 1;
		}

		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		int itemType = getItemViewType(position);
		if (itemType == 0) {
			view = createLoadingView(convertView, parent);
		} else {
			ListViewHolder helper = createViewHolder(position, convertView, parent);
			Object item = getItem(position);
			helper.setItem(item);
			bindItem(helper, item);
			view = helper.getView();
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		// Without a provider there are two types: the loading row and the plain item row.
		return (this.viewTypeProvider != null) ? this.viewTypeProvider.getTypeCount() + 1 : 2;
	}

	/**
	 * Only real items are clickable.
	 */
	@Override
	public boolean isEnabled(int position) {
		// The loading row at items.size() is disabled, so it can't be clicked.
		return position < items.size();
	}

}
