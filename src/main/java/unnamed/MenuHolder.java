/*
 * Collects menu items in insertion order, together with a context and a position; getItems returns
 * the internal list itself, not a copy.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MenuHolder {
	private Context context;
	private List<MenuItem> items;
	private int position;

	public MenuHolder(Context context) {
		this.context = context;
		items = new ArrayList<MenuItem>();
	}

	public Context getContext() {
		return context;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void addItem(MenuItem item) {
		items.add(item);
	}

	public List<MenuItem> getItems() {
		return items;
	}


}
