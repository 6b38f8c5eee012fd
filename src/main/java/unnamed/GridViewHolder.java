/*
 * Holds one grid cell's icon and title views, which MainGridAdapter fills and stores as the cell's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    public GridViewHolder(MainGridAdapter adapter) {
    	this.adapter=adapter;
    }
	final MainGridAdapter adapter;
	ImageView icon;
	TextView title;

}
