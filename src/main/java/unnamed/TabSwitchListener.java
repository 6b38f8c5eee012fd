/*
 * On a tab click, hides fragments 0 and 1 and then shows the fragment at the clicked position, all
 * in one transaction, so only the clicked one of the first two stays visible.
 */
package unnamed;

import android.view.View;

import com.renvanex.androidtoken.ui.activity.MainActivity;

public class TabSwitchListener implements ItemClickListener {
	final MainActivity activity;	
	public TabSwitchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		activity.getSupportFragmentManager()
		.beginTransaction()
		.hide(MainActivity.getFragments(activity)[0])
		.hide(MainActivity.getFragments(activity)[1])
		.show(MainActivity.getFragments(activity)[position])
		.commit();
	}
}
