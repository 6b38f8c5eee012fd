package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvanex.androidtoken.api.ApiConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shfengqu.aq.mobilecenter.R;

/**
 * Holder of a ListView item; caches the item's child views and binds data to them.
 */
public class ListViewHolder {
	// bound item
	Object item;
	private final Context context;
	// layout the item view was inflated from
	public int layoutId;
	private int position;

	// child views cached by id
	private final SparseArray views;
	private View itemView;
	// image loading options
	private DisplayImageOptions displayOptions;

	/**
	 * Inflates without attaching to parent and stores this holder in the view's tag, where obtain
	 * reads it back.
	 */
	protected ListViewHolder(Context context, android.view.ViewGroup parent, int layoutId, int position) {
		this.context = context;
		this.position = position;
		this.layoutId = layoutId;
		views = new SparseArray();
		itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		itemView.setTag(this);

		if (displayOptions == null) {
			// Stub, empty-URI and error drawables cover each load state; images are cached in
			// memory and on disk and drawn with 20px rounded corners.
			displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
					.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					// rounded corners
					.displayer(new RoundedBitmapDisplayer(20))
					.build();
		}
	}

	/**
	 * Reuses the holder of the recycled view if it was made for the same layout,
	 * otherwise creates a new one.
	 */
	static ListViewHolder obtain(Context context, View convertView, android.view.ViewGroup parent, int layoutId,
			int position) {
		ListViewHolder listViewHolder;
		if (convertView == null) {
			listViewHolder = new ListViewHolder(context, parent, layoutId, position);
		} else {
			listViewHolder = (ListViewHolder) convertView.getTag();
			// A recycled view from another layout lacks the expected child ids, so a new holder
			// and view are inflated.
			if (listViewHolder.layoutId != layoutId) {
				listViewHolder = new ListViewHolder(context, parent, layoutId, position);
			} else {
				// A reused holder keeps its cached child views, so only the position changes.
				listViewHolder.position = position;
			}

		}

		return listViewHolder;
	}

	public View getView() {
		return itemView;
	}

	/**
	 * Finds a child view by id, caching the result.
	 */
	protected View findView(int id) {
		// SparseArray returns null for an absent key, so an id not found in the layout is searched
		// again on every call.
		View result = (View) views.get(id);
		if (result == null) {
			result = itemView.findViewById(id);
			views.put(id, result);
		}

		return result;
	}

	/**
	 * Setters return this so binding calls can be chained.
	 */
	public ListViewHolder setRating(int id, float rating) {
		((RatingBar) findView(id)).setRating(rating);
		return this;
	}

	public ListViewHolder setNumberText(int id, long number) {
		((TextView) findView(id)).setText(number + "");
		return this;
	}

	public ListViewHolder setOnClickListener(int id, View.OnClickListener listener) {
		findView(id).setOnClickListener(listener);
		return this;
	}

	public ListViewHolder setText(int id, String title) {
		((TextView) findView(id)).setText(title);
		return this;
	}

	public ListViewHolder setVisible(int id, boolean visible) {
		// GONE rather than INVISIBLE, so the hidden view takes no space in the row.
		findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public void setItem(Object item) {
		this.item = item;
	}

	/**
	 * Loads an image from the server path into the image view.
	 */
	public ListViewHolder loadImage(int id, String imageUrl) {
		ImageView imageView = (ImageView) findView(id);
		// imageUrl is a path under the host's /MobileKey/ directory, e.g. "a.png" becomes host +
		// "/MobileKey/a.png".
		String finalUrl = ApiConfig.getHostName() + "/MobileKey/" + imageUrl;
		// A new listener per call is fine because the fade-in state lives in a static list.
		ImageLoader.getInstance().displayImage(finalUrl, imageView, displayOptions, new FadeInImageListener());
		return this;
	}

}
