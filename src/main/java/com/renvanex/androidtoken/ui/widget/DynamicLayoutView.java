/*
 * Shows a fixed-length code one character per TextView, using the children of an inflated inner
 * layout. initView gathers those children into an array in layout order. setNumberResource spreads
 * a six-character string across them, and getNumberResource joins their trimmed texts back
 * together.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R;

/**
 * 动态口令布局组建
 *
 */
public class DynamicLayoutView extends LinearLayout {

	private TextView digitViews[];

	private LinearLayout passwordLayout;

	/**
	 * Code length that setNumberResource accepts; it also sets the array size.
	 */
	private static int DIGIT_COUNT = 6;

	public DynamicLayoutView(Context context) {
		super(context);
		initView(context, null, 0);
	}

	public DynamicLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public DynamicLayoutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);
	}

	public void initView(Context context, AttributeSet attrs, int defStyle) {

		// The layout must hold at most DIGIT_COUNT children, all TextViews, and both getter and
		// setter need all of them present.
		digitViews = new TextView[DIGIT_COUNT];

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with attachToRoot true places the layout's views under this view, so the
		// findViewById below can reach them.
		inflater.inflate(R.layout.dynamic_layout_view, this, true);

		passwordLayout = (LinearLayout) findViewById(R.id.dynamic_password_layout);

		for (int i = 0; i < passwordLayout.getChildCount(); i++) {
			digitViews[i] = (TextView) passwordLayout.getChildAt(i);
		}

	}

	/**
	 * 取到数字内容
	 */
	public String getNumberResource() {

		String selectNumber = null;

		if (digitViews != null) {

			StringBuilder stringBuilder = new StringBuilder();

			for (int i = 0; i < digitViews.length; i++) {

				// Each cell is trimmed and blank cells are skipped, so cells holding 1, nothing
				// and 3 give "13" rather than a string with a gap.
				String selectNumberTemp = digitViews[i].getText().toString()
						.trim();

				if (!TextUtils.isEmpty(selectNumberTemp)) {
					stringBuilder.append(selectNumberTemp);
				}

			}

			selectNumber = stringBuilder.toString();

		}

		// The null result would need digitViews to be unset, but every constructor sets it through
		// initView.
		return selectNumber;
	}

	/**
	 * 设置数字
	 *
	 */
	public void setNumberResource(String selectNumber) {

		if (digitViews != null) {

			if (!TextUtils.isEmpty(selectNumber)) {

				// Input of any other length is ignored and the old digits stay; for example
				// "12345", five characters, changes nothing. Null or empty input also changes
				// nothing.
				if (DIGIT_COUNT != selectNumber.length()) {
					return;
				}

				for (int i = 0; i < selectNumber.length(); i++) {

					char mChar = selectNumber.charAt(i);

					// Character i goes into cell i, so "123456" puts 1 in the first cell and 6 in
					// the sixth.
					digitViews[i].setText("" + mChar);

				}

			}

		}

	}

}
