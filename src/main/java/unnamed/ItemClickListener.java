/*
 * Callback for a click on an item, receiving the item's view and its position.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View v, int position);
}
