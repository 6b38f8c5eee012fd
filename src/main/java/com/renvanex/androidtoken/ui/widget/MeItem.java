/*
 * Builds a list row that shows an optional icon and a title, taken from XML attributes or from
 * setter calls. Every constructor runs initView, which inflates the row layout and looks up the
 * icon and title views. setItemIcon and setTitle write into those views, so they only work once
 * initView has finished.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R.styleable;
import com.shfengqu.aq.mobilecenter.R;

public class MeItem extends LinearLayout{
	
	private Drawable icon;
	private ImageView iconImageView;
	
	private String title;
	private TextView titleView;
	
	public MeItem(Context context) {
		super(context);
		initView(context, null);
	}
	
	public MeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	public MeItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	
	/**
	 * Inflation happens with or without attrs, so the setters also work on an item built in
	 * code.
	 */
	public void initView(Context context, AttributeSet attrs){
		// Index 1 holds the title and index 0 the icon. Both are read before the array is recycled
		// at the end of this method, and the array must not be read after that.
		TypedArray te = context.obtainStyledAttributes(attrs,styleable.MeItem);
		title = te.getString(1);
		icon = te.getDrawable(0);
		LayoutInflater.from(context).inflate(R.layout.me_item_layout, this);
		this.setBackgroundResource(R.drawable.me_item_background);
		iconImageView = (ImageView)findViewById(R.id.me_item_icon_imageview);
		titleView = (TextView)findViewById(R.id.me_item_title_textview);
		setItemIcon(icon);
		setTitle(title);
		te.recycle();
	}
	
	/**
	 * A null drawable changes nothing, so the icon keeps whatever visibility the layout gives it;
	 * this method can show an icon but never hide one.
	 */
	public void setItemIcon(Drawable drawable){
		if(drawable!=null){
			iconImageView.setVisibility(View.VISIBLE);
			iconImageView.setImageDrawable(drawable);
		}
	}
	
	public void setTitle(int resId){
		titleView.setText(resId);
	}
	
	/**
	 * Unlike the button items' label setters, this does not hide the view when the text is null or
	 * empty; it just sets that text.
	 */
	public void setTitle(String title){
		titleView.setText(title);
	}
}
