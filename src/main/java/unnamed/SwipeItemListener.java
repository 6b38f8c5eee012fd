package unnamed;

/**
 * Callback for the start and end of a swipe on a list row.
 */
public interface SwipeItemListener {
	public void onSwipeStart(int position);
	public void onSwipeEnd(int position);
}
