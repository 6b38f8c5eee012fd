/*
 * Collects the settings for an ActionSheetFragment and shows it. The flag for closing on an
 * outside tap travels in the fragment's argument Bundle, while the listener is set directly on the
 * created fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.renvanex.androidtoken.ui.fragment.ActionSheetFragment;

/**
 * Collects the action sheet's settings and shows it.
 */
public class ActionSheetBuilder {
	private Context context;
	private FragmentManager fragmentManager;
	private boolean cancelableOnTouchOutside;
	private ActionSheetListener listener;

	public ActionSheetBuilder(Context context, FragmentManager fm) {
		this.context = context;
		this.fragmentManager = fm;
	}

	/**
	 * Whether a tap on the mask closes the sheet.
	 */
	public ActionSheetBuilder setCancelable(boolean cancelable) {
		this.cancelableOnTouchOutside = cancelable;
		return this;
	}

	public ActionSheetBuilder setListener(ActionSheetListener listener) {
		this.listener = listener;
		return this;
	}

	public ActionSheetFragment show() {
		Bundle bundle = new Bundle();
		// The flag goes into the arguments so it survives if the fragment is recreated, whereas
		// the listener set directly on the fragment is not restored.
		bundle.putBoolean("cancelable_ontouchoutside", cancelableOnTouchOutside);
		ActionSheetFragment actionSheet = (ActionSheetFragment) Fragment.instantiate(context,
				ActionSheetFragment.class.getName(), bundle);
		actionSheet.setListener(listener);
		// The sheet is shown under the tag "actionSheet", which can be used to find it in the
		// FragmentManager.
		actionSheet.show(fragmentManager, "actionSheet");
		return actionSheet;
	}
}
