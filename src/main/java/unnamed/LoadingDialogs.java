/*
 * Builds a dialog with an animated image and a tip text, and returns it without showing it, so the
 * caller must show and dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R;

public class LoadingDialogs {
    public static Dialog createLoadingDialog(Context context, String text) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the dialog_view layout, not the inflated root, is passed to setContentView, so img
        // and tipTextView are shown only if they sit inside it.
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        TextView tv = (TextView) v.findViewById(R.id.tipTextView);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        img.startAnimation(anim);
        tv.setText(text);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Being cancelable, the dialog can be dismissed with the back key.
        loadingDialog.setCancelable(true);
        // The layout fills the dialog in both directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }
}
