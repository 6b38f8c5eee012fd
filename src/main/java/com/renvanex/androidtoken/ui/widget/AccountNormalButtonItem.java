/*
 * A compound button that inflates its own layout, shows an optional label read from the
 * NormalButtonItem styleable, and handles every touch itself. onInterceptTouchEvent returns true,
 * so child views never see touches. onTouchEvent swaps the background to a pressed shape on down
 * and back to the default shape on up or cancel, and notifies the registered listener only on
 * down. The label and background views are looked up once in initView, so the touch handler and
 * setMiddleTextView rely on the inflated layout holding both ids.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R.styleable;
import com.shfengqu.aq.mobilecenter.R;

import unnamed.TouchButtonListener;

/**
 * 通用的按钮布局
 *
 */
public class AccountNormalButtonItem extends LinearLayout {

	// 按钮的文字显示区域
	private TextView middleTextView;

	/**
	 * Container whose background is swapped between the pressed and default shapes; looked up once
	 * from the inflated layout.
	 */
	private RelativeLayout buttonLayout;

	/**
	 * Optional; when null, presses still change the look but no one is notified.
	 */
	private TouchButtonListener touchListener;

	public AccountNormalButtonItem(Context context) {
		super(context);
		initView(context, null, 0);
	}

	public AccountNormalButtonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public AccountNormalButtonItem(Context context, AttributeSet attrs,
								   int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);
	}

	/**
	 * Inflation and view lookup happen with or without attrs, so a view built in code handles
	 * text and touches too; with null attrs the label is hidden.
	 */
	private void initView(Context context, AttributeSet attrs, int defStyle) {

		// Only index 0 of the styleable array is read; with no value set, getString returns null,
		// which setMiddleTextView treats as no label.
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.NormalButtonItem, defStyle, 0);

		String middleText = typedArray.getString(0);

		LayoutInflater.from(context).inflate(
				R.layout.account_normalbutton_item_layout, this);

		middleTextView = (TextView) findViewById(R.id.middle_textview);

		buttonLayout = (RelativeLayout) findViewById(R.id.normal_buttonitem_layout);

		// 设置按钮显示文字
		setMiddleTextView(middleText);

		// The TypedArray is recycled only after the label string has been copied out; it must not
		// be read after this call.
		typedArray.recycle();

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true sends every touch on any child to this view's onTouchEvent, so the whole
		// item behaves as a single button.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {

				if (touchListener != null) {
					// The listener fires on the down event, before the finger lifts, so a press
					// that is later cancelled has already been reported.
					touchListener.onTouchButton(this);
				}

				buttonLayout
						.setBackgroundResource(R.drawable.normalbutton_item_press_shape);

				// Both states set the same white text colour; only the background shape differs
				// between pressed and released.
				middleTextView.setTextColor(getResources().getColor(
						R.color.default_text_white_color));

				break;
			}
			// Cancel is handled like up, so the pressed background is reset when the system takes
			// the gesture away.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {

				buttonLayout
						.setBackgroundResource(R.drawable.normalbutton_item_default_shape);

				middleTextView.setTextColor(getResources().getColor(
						R.color.default_text_white_color));

				break;
			}
		}

		// Consuming every action, including moves, keeps the gesture coming to this view so that
		// the later up or cancel arrives.
		return true;
	}

	/**
	 * 设置中间文字显示区域
	 *
	 */
	public void setMiddleTextView(String text) {
		// Null or empty text hides the label with GONE, so it takes no space instead of leaving an
		// empty line.
		if (!TextUtils.isEmpty(text)) {
			middleTextView.setVisibility(View.VISIBLE);
			middleTextView.setText(text);
		} else {
			middleTextView.setVisibility(View.GONE);
		}
	}

	public void setOnTouchNormalButtonListener(
			TouchButtonListener listener) {
		this.touchListener = listener;
	}

}
