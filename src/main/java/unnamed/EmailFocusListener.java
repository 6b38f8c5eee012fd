/*
 * On gaining focus, re-runs the view's filtering on any text already typed; on losing focus,
 * checks that text as an e-mail address and shows a short toast saying the format is wrong if it
 * does not match.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.renvanex.androidtoken.ui.widget.EmailAutoCompleteTextView;

public class EmailFocusListener implements View.OnFocusChangeListener {

    final EmailAutoCompleteTextView view;
    final Context context;

    public EmailFocusListener(EmailAutoCompleteTextView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String text = view.getText().toString();
            if (!"".equals(text))
                view.performFiltering(text, 0);
        } else {
            String email = ((EmailAutoCompleteTextView) v).getText().toString();
            if (email == null || !email.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")) {
                Toast.makeText(context, "邮件地址格式不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
