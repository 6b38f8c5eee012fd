/*
 * Provides a short pressable button with a label, taken from index 0 of its own styleable, and an
 * inner background that changes while it is pressed. initView inflates the short layout and caches
 * its label and background views. onInterceptTouchEvent takes every touch from the children.
 * onTouchEvent notifies the optional listener on press and switches between the pressed and
 * default shapes, reusing the NormalButtonItem drawables.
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

public class ShortButtonItem extends LinearLayout{
	private TextView middleTextView;
	private RelativeLayout buttonLayout;
	private TouchButtonListener listener;
	
	public ShortButtonItem(Context context) {
		super(context);
		initView(context, null, 0);
	}
	
	public ShortButtonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public ShortButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}
	
	/**
	 * With null attrs, as from the one-argument constructor, the layout is still inflated and
	 * the label is hidden.
	 */
	private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
		// Unlike the cancel and unbind items, this reads its own ShortButtonItem attribute set,
		// and the view ids below are the short_ ones from its own layout.
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				styleable.ShortButtonItem, defStyleAttr, 0);
		String text = a.getString(0);
		LayoutInflater.from(context).inflate(R.layout.shortbutton_item_layout, this);
		middleTextView = (TextView) findViewById(R.id.short_middle_textview);
		buttonLayout = (RelativeLayout) findViewById(R.id.short_buttonitem_layout);
		setMiddleTextView(text);
		a.recycle();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// All touches are handled by this view, not by its children
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN notifies the listener and then applies the pressed shape. UP and CANCEL
		// restore the default shape, and other actions change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(listener!=null){
				listener.onTouchButton(ShortButtonItem.this);
			}
			buttonLayout.setBackgroundResource(R.drawable.normalbutton_item_press_shape);
			middleTextView.setTextColor(getResources().getColor(R.color.default_text_white_color));
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			buttonLayout.setBackgroundResource(R.drawable.normalbutton_item_default_shape);
			middleTextView.setTextColor(getResources().getColor(R.color.default_text_white_color));
			break;
		}
		// Returning true for every action, ACTION_DOWN included, is what makes the release events
		// reach this method.
		return true;
	}
	
	/**
	 * Null or empty text hides the label with GONE; other text shows it.
	 */
	public void setMiddleTextView(String text){
		if(!TextUtils.isEmpty(text)){
			middleTextView.setVisibility(View.VISIBLE);
			middleTextView.setText(text);
		}else{
			middleTextView.setVisibility(View.GONE);
		}
	}
	
	public void setOnTouchNormalButtonListener(TouchButtonListener l){
		listener = l;
	}
	
}
