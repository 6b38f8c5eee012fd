package unnamed;

public interface MenuItemClickListener {
    /**
     * Receives the list position, its MenuHolder and the tapped item's index.
     */
    boolean onMenuItemClick(int position, MenuHolder menu, int index);
}
