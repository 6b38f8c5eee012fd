package com.sleepbot.datetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;

/**
 * Stand-in for the sleepbot datetimepicker library's TimePickerDialog (not available): a support
 * DialogFragment showing the platform's time picker (RadialPickerLayout) with OK and cancel. Its
 * settings and the time shown live in the fragment's arguments, so a restored dialog keeps them;
 * the listener is set again by its owner. a(boolean) = setVibrate (a short vibration on each
 * change), b(boolean) = setCloseOnSingleTapMinute (a picked minute sets the time and closes the
 * dialog; otherwise the OK button does).
 */
public class TimePickerDialog extends DialogFragment {

	public interface OnTimeSetListener {
		void onTimeSet(RadialPickerLayout view, int hour, int minute);
	}

	private OnTimeSetListener listener;

	public static TimePickerDialog newInstance(OnTimeSetListener listener, int hour, int minute, boolean is24HourView, boolean vibrate) {
		TimePickerDialog dialog = new TimePickerDialog();
		Bundle args = new Bundle();
		args.putInt("hour", hour);
		args.putInt("minute", minute);
		args.putBoolean("is24HourView", is24HourView);
		args.putBoolean("vibrate", vibrate);
		dialog.setArguments(args);
		dialog.setOnTimeSetListener(listener);
		return dialog;
	}

	public void setOnTimeSetListener(OnTimeSetListener listener) {
		this.listener = listener;
	}

	public void a(boolean vibrate) {
		getArguments().putBoolean("vibrate", vibrate);
	}

	public void b(boolean closeOnSingleTapMinute) {
		getArguments().putBoolean("closeOnSingleTapMinute", closeOnSingleTapMinute);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		RadialPickerLayout picker = new RadialPickerLayout(getActivity());
		picker.setIs24HourView(args.getBoolean("is24HourView"));
		picker.setHour(args.getInt("hour"));
		picker.setMinute(args.getInt("minute"));
		picker.setOnTimeChangedListener((view, hour, minute) -> {
			if (args.getBoolean("vibrate"))
				((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(5);
			boolean minuteTapped = minute != args.getInt("minute");
			args.putInt("hour", hour);
			args.putInt("minute", minute);
			if (minuteTapped && args.getBoolean("closeOnSingleTapMinute")) {
				set(picker);
				dismiss();
			}
		});
		return new AlertDialog.Builder(getActivity()).setView(picker)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> set(picker))
				.setNegativeButton(android.R.string.cancel, null).create();
	}

	private void set(RadialPickerLayout picker) {
		if (listener != null)
			listener.onTimeSet(picker, picker.getHour(), picker.getMinute());
	}
}
