/*
 * Builds each suggestion row by joining the text typed in the view, cut off before its first @,
 * with that row's item string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvanex.androidtoken.ui.widget.EmailAutoCompleteTextView;
import com.shfengqu.aq.mobilecenter.R;

public class EmailSuggestionAdapter extends ArrayAdapter {

    final EmailAutoCompleteTextView view;

    public EmailSuggestionAdapter(EmailAutoCompleteTextView view, Context context, int resource, String[] strings) {
        super(context, resource, strings);
        this.view = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new row is inflated with no parent.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_register_auto_complete_item, null);

        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        String email = view.getText().toString();
        int pos = email.indexOf("@");
        if (pos != -1)
            email = email.substring(0, pos);

        tv.setText(email + getItem(position));
        return convertView;
    }
}
