package unnamed;

import com.baoyz.swipemenulistview.SwipeMenuView;

public interface MenuItemClickListener {
    /**
     * Receives the swipe menu view, its MenuHolder and the tapped item's index.
     */
    void onMenuItemClick(SwipeMenuView view, MenuHolder menu, int index);
}
