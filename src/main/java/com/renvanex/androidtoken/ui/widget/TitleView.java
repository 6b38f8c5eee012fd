/*
 * Provides a header bar with a centred title and an optional back area, both configured only from
 * XML attributes because their setters are private. initView reads the attributes, inflates the
 * layout, registers this view as the click handler of the back area, and applies the title and
 * visibility. A click on the back area is passed on to the BackClickListener, if one is set.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R.styleable;
import com.shfengqu.aq.mobilecenter.R;

import unnamed.BackClickListener;

public class TitleView extends LinearLayout implements View.OnClickListener{

	private TextView titleTextView;
	private RelativeLayout backLayout;
	
	/**
	 * Public, so it can be assigned directly as well as through setOnBackListener. When it is
	 * null, clicks on back are ignored.
	 */
	public BackClickListener backListener;
	
	public TitleView(Context context) {
		super(context);
		initView(context, null, 0);
	}
	
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}
	
	private void initView(Context context, AttributeSet attrs, int defStyleAttr){
		// Index 1 is the title and index 0 the back flag. The flag defaults to false, so without
		// the attribute, or with null attrs, the back area is hidden.
		TypedArray a = getContext().obtainStyledAttributes(attrs, styleable.TitleView, defStyleAttr, 0);
		String text = a.getString(1);
		boolean backVisible = a.getBoolean(0, false);
		LayoutInflater.from(context).inflate(R.layout.titleview_item_layout, this);
		titleTextView = (TextView)this.findViewById(R.id.titleview_middletext);
		backLayout = (RelativeLayout)this.findViewById(R.id.titleview_image_back);
		// Registered even when the back area is hidden, so it starts handling clicks if it is ever
		// made visible.
		backLayout.setOnClickListener(this);
		setMiddleTextView(text);
		setBackVisible(backVisible);
		a.recycle();
	}
	
	private void setBackVisible(boolean visible){
		if(visible){
			backLayout.setVisibility(View.VISIBLE);
		}else{
			backLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Null or empty titles hide the title view with GONE instead of showing blank text.
	 */
	private void setMiddleTextView(String title){
		if(!TextUtils.isEmpty(title)){
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(title);
		}else{
			titleTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back area registers this listener, so the default branch is never reached
		// through initView.
		switch (v.getId()) {
		case R.id.titleview_image_back:
			if(backListener!=null){
				backListener.onBackClick(v);
			}
			break;

		default:
			break;
		}
	}
	
	public void setOnBackListener(BackClickListener listener){
		backListener = listener;
	}
}
