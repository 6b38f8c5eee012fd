package unnamed;

import com.renvanex.androidtoken.ui.fragment.ActionSheetFragment;

/**
 * Callbacks of the account action sheet; indexPosition is the position it was built with.
 */
public interface ActionSheetListener {
	public void onActionSheetDismiss(ActionSheetFragment actionSheetFragment);
	public void onActionSheetItemSelected(ActionSheetFragment actionSheetFragment, int indexPosition);
	public void onAccountDeleteSelected(ActionSheetFragment actionSheetFragment, int indexPosition);
}
