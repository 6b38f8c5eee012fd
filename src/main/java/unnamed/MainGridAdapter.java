/*
 * Grid adapter for the main screen. Cell titles come from a string-array resource, and icons from
 * a fixed drawable array matched to the titles by position. A recycled cell reuses the
 * GridViewHolder stored as its tag, so findViewById runs only when a cell is first inflated.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R;

public class MainGridAdapter extends BaseAdapter {
	private Context context;
	private String names[];
	/**
	 * Indexed by the same position as names, so this array needs at least as many entries as the
	 * names resource. Otherwise getView and getItem go out of bounds.
	 */
	private int icons[] = {

    R.drawable.bf_mobile_app };

	public MainGridAdapter(Context context) {
		this.context = context;
		names = context.getResources().getStringArray(R.array.main_gridview_names);

	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// Decodes a new Bitmap from the icon resource on every call.
		return BitmapFactory.decodeResource(context.getResources(), icons[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GridViewHolder holder = null;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.gridview_item, null);

			holder = new GridViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.gridview_imageview);
			holder.title = (TextView) view.findViewById(R.id.girdview_textview);
			view.setTag(holder);

		} else {
			holder = (GridViewHolder) view.getTag();
		}

		holder.title.setText(names[position]);
		holder.icon.setImageResource(icons[position]);

    
		return view;
	}

}
