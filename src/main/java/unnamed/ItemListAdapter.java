package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Default ListView adapter.
 */
public abstract class ItemListAdapter extends BaseListAdapter {

	public ItemListAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	@Override
	protected ListViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
		ListViewHolder listViewHolder;
		// Without a provider every row uses the adapter's layoutId.
		if (viewTypeProvider == null) {
			listViewHolder = ListViewHolder.obtain(context, convertView, parent, layoutId, position);
		} else {
			// Here getItemLayout yields the layout id, and obtain reinflates when it differs from
			// the recycled holder's layout; loading rows never reach this.
			int itemLayoutId = viewTypeProvider.getItemLayout(position, items.get(position));
			listViewHolder = ListViewHolder.obtain(context, convertView, parent, itemLayoutId, position);
		}
		return listViewHolder;
	}
}
