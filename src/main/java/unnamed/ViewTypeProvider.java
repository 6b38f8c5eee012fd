package unnamed;

/**
 * Supplies view types and layouts for list items.
 */
public interface ViewTypeProvider {
	/**
	 * View type of the item at the given position.
	 */
	int getItemType(int position, Object o);

	/**
	 * Number of item view types.
	 */
	int getTypeCount();

	/**
	 * Layout id used for the item at the given position.
	 */
	int getItemLayout(int position, Object o);
}
