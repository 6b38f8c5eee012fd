/*
 * Callback for a button touch, receiving the view that was touched.
 */
package unnamed;

import android.view.View;

public interface TouchButtonListener {
    public void onTouchButton(View view);
}
