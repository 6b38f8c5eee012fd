package com.sleepbot.datetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

/**
 * Stand-in for the sleepbot datetimepicker library's RadialPickerLayout (not available): the view
 * the time is picked on, here the platform's TimePicker.
 */
public class RadialPickerLayout extends TimePicker {

	public RadialPickerLayout(Context context) {
		super(context);
	}
}
