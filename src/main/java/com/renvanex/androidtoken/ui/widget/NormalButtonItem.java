/*
 * Provides a pressable button with a label, taken from index 0 of its styleable, and an inner
 * background that switches between a pressed shape and a default shape. initView inflates the
 * layout and caches the label and background views. onInterceptTouchEvent routes every touch to
 * this view. onTouchEvent then reports the press to an optional listener, which can be set at any
 * time after construction, and updates the look.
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

public class NormalButtonItem extends LinearLayout{
	private TextView middleTextView;
	private RelativeLayout buttonLayout;
	/**
	 * Called on ACTION_DOWN; when it is null, a press only changes the look.
	 */
	private TouchButtonListener listener;
	public NormalButtonItem(Context context) {
		super(context);
		initView(context, null, 0);
	}
	public NormalButtonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,attrs, 0);
	}
	public NormalButtonItem(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context,attrs, defStyleAttr);
	}
	
	/**
	 * With null attrs, as from the one-argument constructor, the layout is still inflated and
	 * the label is hidden.
	 */
	private void initView(Context context,AttributeSet attrs, int defStyleAttr){
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				styleable.NormalButtonItem, defStyleAttr, 0);
		String text =  a.getString(0);
		LayoutInflater.from(context).inflate(R.layout.normalbutton_item_layout, this);
		middleTextView = (TextView)findViewById(R.id.middle_textview);
		buttonLayout = (RelativeLayout)findViewById(R.id.normal_buttonitem_layout);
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
		// ACTION_DOWN calls the listener before changing the background, so it fires on press
		// rather than on release, even if the gesture is later cancelled. MOVE and any other
		// action leave the look unchanged.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(listener!=null){
				listener.onTouchButton(NormalButtonItem.this);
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
		// Returning true for ACTION_DOWN makes the framework deliver the UP or CANCEL that
		// follows, and that event restores the default shape.
		return true;
	}
	
	/**
	 * Null and empty text both hide the label with GONE, so it takes no space in the layout; any
	 * other text makes it visible.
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
