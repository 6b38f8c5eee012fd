package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R.styleable;
import com.shfengqu.aq.mobilecenter.R;

/**
 * Provides a tile with an image above or beside a text, both taken from XML attributes. initView
 * reads the drawable at index 0 and the text at index 1, inflates the layout, caches both views
 * and applies the values. Each value that is absent hides its view. The setters are private and
 * there is no touch handling, so the tile never changes after construction.
 */
public class ToolButtonItem extends LinearLayout{
	
	private ImageView srcImageView;
	
	private TextView srcTextView;

	public ToolButtonItem(Context context) {
		super(context);
		initView(context, null, 0);
	}

	public ToolButtonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public ToolButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}
	
	private void initView(Context context, AttributeSet attrs, int defStyleAttr){
		TypedArray a = getContext().obtainStyledAttributes(attrs, styleable.ToolButtonItem, defStyleAttr, 0);
		// Both values are read before recycle. With null attrs, as from the one-argument
		// constructor, both are null, and the image and text end up hidden.
		Drawable drawable = a.getDrawable(0);
		String text = a.getString(1);
		LayoutInflater.from(context).inflate(R.layout.button_item_layout, this);
		srcImageView = (ImageView)this.findViewById(R.id.src_imageview);
		srcTextView = (TextView)this.findViewById(R.id.src_textview);
		setSrcIcon(drawable);
		setSrcText(text);
		a.recycle();
	}
	
	/**
	 * A null drawable sets the image view to GONE, so a tile with only text takes no space for an
	 * image.
	 */
	private void setSrcIcon(Drawable img){
		if(img!=null){
			srcImageView.setVisibility(View.VISIBLE);
			srcImageView.setImageDrawable(img);
		}else{
			srcImageView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Null or empty text sets the text view to GONE; any other text shows it.
	 */
	private void setSrcText(String text){
		if(!TextUtils.isEmpty(text)){
			srcTextView.setVisibility(View.VISIBLE);
			srcTextView.setText(text);
		}else{
			srcTextView.setVisibility(View.GONE);
		}
	}

}
