package unnamed;

import com.renvanex.androidtoken.ui.fragment.ActionSheetFragment;

/**
 * Removes the action sheet's overlay from the decor view once its closing animation has run.
 */
public class DismissRunnable implements Runnable {
	final ActionSheetFragment fragment;
	public DismissRunnable(ActionSheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ActionSheetFragment.getDecorView(fragment).removeView(ActionSheetFragment.getContainerLayout(fragment));
	}
}
