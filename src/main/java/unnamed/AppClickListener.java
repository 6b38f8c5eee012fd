/*
 * Click listener for the app list's download buttons; it keeps the adapter it was built for and
 * casts the clicked view to a TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class AppClickListener implements View.OnClickListener {
	final AppListAdapter adapter;

	AppClickListener(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unused")
	@Override
	public void onClick(View v) {

		TextView buttonView = (TextView) v;

	}
}
