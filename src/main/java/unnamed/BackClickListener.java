/*
 * Callback for a back click, receiving the view that was clicked.
 */
package unnamed;

import android.view.View;

public interface BackClickListener {
    public void onBackClick(View view);
}
