package unnamed;

/**
 * Fills the swipe menu of a list row with its items.
 */
public interface MenuConfigurer {
	void configure(MenuHolder menu);
}
