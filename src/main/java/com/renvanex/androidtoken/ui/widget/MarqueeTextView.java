/*
 * A TextView that always reports itself focused, so marquee scrolling, which TextView runs for a
 * focused or selected view, keeps going without real focus.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 代表永远获取焦点的textview（跑马灯效果）
 *
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
