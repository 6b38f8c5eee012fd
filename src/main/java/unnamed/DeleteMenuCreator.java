/*
 * Adds one delete item to the menu holder, built on the activity's application context, with a
 * fixed background color, the delete icon, and a width of 100 dip converted to pixels for the
 * activity's screen density.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.renvanex.androidtoken.ui.activity.AccountActivity;
import com.shfengqu.aq.mobilecenter.R;

public class DeleteMenuCreator implements MenuConfigurer {
	final AccountActivity activity;	
	public DeleteMenuCreator(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void configure(MenuHolder holder) {
		// create "delete" item
		MenuItem deleteItem = new MenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(DensityUtil.dip2px(activity, 100));
		deleteItem.setIcon(R.drawable.ic_delete);
		holder.addItem(deleteItem);
	}

}
