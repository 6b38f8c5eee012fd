/*
 * A two-tab bottom bar built in code. Each tab is a vertical LinearLayout holding an icon and a
 * label, tagged with its index, and clicks on it come back to this view. A click on a tab other
 * than the current one first notifies the registered listener and then restyles through
 * setIndicator. setIndicator resets the old tab to its normal icon and grey text and gives the new
 * tab its highlighted icon and blue text. The tab array and current index are static, so
 * setIndicator can be called without an instance, but it acts on the most recently built bar, and
 * all instances share one selection.
 */
package com.renvanex.androidtoken.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shfengqu.aq.mobilecenter.R;

import unnamed.ItemClickListener;

public class FragmentIndicator extends LinearLayout implements View.OnClickListener {

	/**
	 * Static array filled by initTabs; building a new indicator replaces the tabs of any earlier
	 * one.
	 */
	private static View tabViews[];
	private ItemClickListener indicatorListener;


	/**
	 * Index of the highlighted tab; it starts at 0, which matches the first tab being created in
	 * its selected style.
	 */
	private static int currentIndex;
	private static final int selectedColor = Color.rgb(0, 162, 232);
	private static final int normalColor = Color.rgb(134, 134, 134);

	/**
	 * These tags let updateTab find the icon and label inside a tab with findViewWithTag instead
	 * of keeping references to them.
	 */
	private static final String token_icon_tag = "token_icon_tag";
	private static final String me_icon_tag = "me_icon_tag";
	private static final String token_title_tag = "token_title_tag";
	private static final String me_title_tag = "me_title_tag";

	public FragmentIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		initTabs();
	}

	/**
	 * Private and without initTabs, so this constructor builds no tabs.
	 */
	private FragmentIndicator(Context context) {
		super(context);
	}

	private View createTab(String iconTag, int iconSrc, String textTag, int textSrc, int color) {
		LinearLayout tabView = new LinearLayout(getContext());
		tabView.setOrientation(VERTICAL);
		tabView.setGravity(Gravity.CENTER_HORIZONTAL);
		LayoutParams tabParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		tabView.setLayoutParams(tabParams);

		ImageView tabIcon = new ImageView(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		tabIcon.setTag(iconTag);
		tabIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		tabIcon.setImageResource(iconSrc);
		tabIcon.setLayoutParams(params);

		TextView tabText = new TextView(getContext());
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		tabText.setTag(textTag);
		tabText.setText(textSrc);
		tabText.setTextColor(color);
		// Label size is 13 scaled pixels, so it follows the user's font size setting.
		tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tabText.setLayoutParams(params);

		tabView.addView(tabIcon);
		tabView.addView(tabText);

		return tabView;
	}

	private void initTabs() {
		tabViews = new View[2];
		// Tab 0 starts selected, with the hover icon and blue text, and tab 1 starts normal,
		// matching the initial currentIndex of 0.
		addTab(0, token_icon_tag, R.drawable.bt_token_hover, token_title_tag, R.string.release_main_token, selectedColor);
		addTab(1, me_icon_tag, R.drawable.bt_me_normal, me_title_tag, R.string.release_main_me, normalColor);
	}

	private static void applyTabStyle(int index, int backgroundColor, int textColor, String tokenIconTag, int tokenDrawableId, String tokenTextTag, String meIconTag, int meDrawableId, String meTextTag) {
		// Callers pass Color.alpha(0), which is 0, and a resource id of 0 clears the tab's
		// background.
		tabViews[index].setBackgroundResource(backgroundColor);
		// The index picks the set of tags and drawables to use: 0 is the token tab and 1 is the me
		// tab.
		switch (index) {
			case 0:
				updateTab(index, tokenIconTag, tokenDrawableId, tokenTextTag, textColor);
				break;
			case 1:
				updateTab(index, meIconTag, meDrawableId, meTextTag, textColor);
				break;
		}
	}

	private static void updateTab(int index, String iconTag, int drawableId, String textTag, int textColor) {
		((ImageView) tabViews[index].findViewWithTag(iconTag)).setImageResource(drawableId);
		((TextView) tabViews[index].findViewWithTag(textTag)).setTextColor(textColor);
	}

	private void addTab(int index, String iconTag, int iconSrc, String textTag, int textSrc, int color) {
		View tab = createTab(iconTag, iconSrc, textTag, textSrc, color);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.weight = 1;
		// The index stored as the tab's tag is what onClick reads back as the position.
		tab.setTag(index);
		tab.setLayoutParams(params);
		tab.setOnClickListener(this);
		tabViews[index] = tab;
		addView(tab);
	}

	private void onTabSelected(View v, int position) {
		// Clicking the tab that is already selected does nothing, so the listener is not notified
		// again for the same tab.
		if (currentIndex != position) {
			//通知监听者
			indicatorListener.onItemClick(v, position);
			//更新点击的控件样式
			setIndicator(position);

		}
	}

	/**
	 * Order matters: the old currentIndex is reset first, then the new index is highlighted, then
	 * it is stored. Going from 0 to 1, tab 0 gets the normal token icon and grey text, and tab 1
	 * gets the hover me icon and blue text. If index equals currentIndex, the tab ends up
	 * highlighted.
	 */
	public static void setIndicator(int index) {
		applyTabStyle(currentIndex, Color.alpha(0), normalColor, token_icon_tag, R.drawable.bt_token_normal, token_title_tag, me_icon_tag, R.drawable.bt_me_normal, me_title_tag);
		applyTabStyle(index, Color.alpha(0), selectedColor, token_icon_tag, R.drawable.bt_token_hover, token_title_tag, me_icon_tag, R.drawable.bt_me_hover, me_title_tag);
		currentIndex = index;
	}

	/**
	 * Indicator点击事件
	 */
	@Override
	public void onClick(View v) {
		// Without a listener, clicks are ignored completely, so the tabs do not even restyle.
		if (this.indicatorListener != null) {
			onTabSelected(v, (Integer) v.getTag());
		}
	}

	public void setOnIndicatorListener(ItemClickListener indicatorListener) {
		this.indicatorListener = indicatorListener;
	}

}
