package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Stand-in for the fourmob datetimepicker library's DatePickerDialog (not available): a support
 * DialogFragment over the platform's android.app.DatePickerDialog. Its settings live in the
 * fragment's arguments, so a restored dialog keeps them; the listener is set again by its owner.
 * a(boolean) = setVibrate (a short vibration on each change), b(boolean) = setCloseOnSingleTapDay
 * (a picked day sets the date and closes the dialog; otherwise the OK button does).
 */
public class DatePickerDialog extends DialogFragment {

	public interface OnDateSetListener {
		void onDateSet(DatePickerDialog dialog, int year, int month, int day);
	}

	private OnDateSetListener listener;

	public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
		DatePickerDialog dialog = new DatePickerDialog();
		Bundle args = new Bundle();
		args.putInt("year", year);
		args.putInt("month", month);
		args.putInt("day", day);
		args.putBoolean("vibrate", vibrate);
		dialog.setArguments(args);
		dialog.setOnDateSetListener(listener);
		return dialog;
	}

	public void setOnDateSetListener(OnDateSetListener listener) {
		this.listener = listener;
	}

	public void a(boolean vibrate) {
		getArguments().putBoolean("vibrate", vibrate);
	}

	public void b(boolean closeOnSingleTapDay) {
		getArguments().putBoolean("closeOnSingleTapDay", closeOnSingleTapDay);
	}

	public void setYearRange(int minYear, int maxYear) {
		getArguments().putInt("minYear", minYear);
		getArguments().putInt("maxYear", maxYear);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
				(picker, year, month, day) -> set(year, month, day), args.getInt("year"), args.getInt("month"), args.getInt("day"));
		DatePicker picker = dialog.getDatePicker();
		if (args.containsKey("minYear")) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(args.getInt("minYear"), Calendar.JANUARY, 1, 0, 0, 0);
			picker.setMinDate(calendar.getTimeInMillis());
			calendar.set(args.getInt("maxYear"), Calendar.DECEMBER, 31, 23, 59, 59);
			picker.setMaxDate(calendar.getTimeInMillis());
		}
		picker.init(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), (view, year, month, day) -> {
			if (args.getBoolean("vibrate"))
				((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(5);
			boolean dayTapped = day != args.getInt("day");
			args.putInt("year", year);
			args.putInt("month", month);
			args.putInt("day", day);
			if (dayTapped && args.getBoolean("closeOnSingleTapDay")) {
				set(year, month, day);
				dismiss();
			}
		});
		return dialog;
	}

	private void set(int year, int month, int day) {
		if (listener != null)
			listener.onDateSet(this, year, month, day);
	}
}
