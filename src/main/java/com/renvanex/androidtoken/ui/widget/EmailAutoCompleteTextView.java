/*
 * A text field that suggests email domains from a string array resource while the user types.
 * performFiltering turns the typed text into a filter key that starts at the "@". replaceText
 * keeps the part before the "@" and appends the chosen item, so only the domain part is driven by
 * the suggestions.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.shfengqu.aq.mobilecenter.R;

import unnamed.EmailFocusListener;
import unnamed.EmailSuggestionAdapter;

public class EmailAutoCompleteTextView extends AutoCompleteTextView {

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        String[] items = context.getResources().getStringArray(R.array.main_account_auto_names);
        EmailSuggestionAdapter adapter = new EmailSuggestionAdapter(this, context, R.layout.layout_register_auto_complete_item, items);
        setAdapter(adapter);
        // A threshold of one lets suggestions appear after the first typed character.
        setThreshold(1);
        setOnFocusChangeListener(new EmailFocusListener(this, context));
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        String filterText = text.toString();
        int at = filterText.indexOf("@");
        if (at == -1) {
            // 没有@时，只有输入的是合法用户名字符才显示全部后缀
            if (filterText.matches("^[a-zA-Z0-9_]+$")) {
                // For input such as abc_1 the filter key becomes just "@"; input containing any
                // other character, such as a dot, closes the list instead.
                super.performFiltering("@", keyCode);
            } else {
                dismissDropDown();
            }
        } else {
            // The key runs from the first "@" onward: typing name@gm filters on "@gm".
            super.performFiltering(filterText.substring(at), keyCode);
        }
    }

    @Override
    protected void replaceText(CharSequence text) {
        String temp = this.getText().toString();
        int at = temp.indexOf("@");
        if (at != -1) {
            // 当@存在的时候把前面的用户名取出来再加补全后的后缀
            temp = temp.substring(0, at);
        }
        super.replaceText(temp + text);
    }
}
