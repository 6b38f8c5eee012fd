/*
 * Shows a date and an hour:minute label for the time passed in the intent and lets the user
 * correct either one. The date and time pickers combine the chosen part with the other label's
 * text, parse the result to millis and post a TimedFlag. The button asks NtpClient for network
 * time. A TimeSyncEvent updates selectedMillis and both labels, and every TimedFlag, including the
 * ones this screen posts, hides the loading view and toasts. EventBus registration spans onCreate
 * to onDestroy.
 */
package com.renvanex.androidtoken.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.shfengqu.aq.mobilecenter.R;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import unnamed.AppLogger;
import unnamed.BackClickListener;
import unnamed.DateFormatUtils;
import unnamed.NetworkUtil;
import unnamed.NtpClient;
import unnamed.TimedFlag;
import unnamed.TimeSyncEvent;
import unnamed.TouchButtonListener;

/**
 * 校准时间和日期
 */
public class CalibrationTimeActivity extends AbstractLoadedAct implements
		View.OnClickListener, TouchButtonListener, BackClickListener, DatePickerDialog.OnDateSetListener,
		TimePickerDialog.OnTimeSetListener {

	private RelativeLayout yearMonthLayout;
	private RelativeLayout timeLayout;
	private TextView yearMonthText;
	private TextView timeText;
	private TitleView titleView;
	private NormalButtonItem calibrateButton;
	private NtpClient ntpClient;
	// 年月日选择对话框
		private DatePickerDialog datePickerDialog = null;
		// 时分选择对话框
		private TimePickerDialog timePickerDialog = null;
		/**
		 * Starts at the intent extra and follows each TimeSyncEvent. onClick builds the pickers from
		 * this value.
		 */
		private long selectedMillis = -1;

	/**
	 * The extra key must match the one read in initViews; without it the screen starts from -1.
	 */
	public static void start(Activity activity, long millis) {
		Intent i = new Intent(activity, CalibrationTimeActivity.class);
		i.putExtra("currentMillis", millis);
		activity.startActivity(i);
	}
	
	/**
	 * Calendar.MONTH is zero-based and passed on as is; onDateSet adds one for display.
	 */
	public DatePickerDialog createDatePickerDialog(long millis){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return DatePickerDialog.newInstance(
				CalibrationTimeActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calibrationtime);
		EventBus.getDefault().register(this);
		initViews(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Dialogs built here are replaced on each click. After recreation the fragment manager
	 * restores open pickers without a listener, so they are looked up by the tags used in onClick
	 * and reattached.
	 */
	public void initViews(Bundle savedInstanceState) {
		ntpClient = NtpClient.getInstance();
		titleView = (TitleView) findViewById(R.id.calibration_titleView);
		titleView.setOnBackListener(this);
		yearMonthLayout = (RelativeLayout) findViewById(R.id.calibration_item_yearmonth_layout);
		yearMonthLayout.setOnClickListener(this);
		yearMonthText = (TextView) findViewById(R.id.calibration_item_yearmonth_textview);
		timeLayout = (RelativeLayout) findViewById(R.id.calibration_item_time_layout);
		timeLayout.setOnClickListener(this);
		timeText = (TextView) findViewById(R.id.calibration_item_time_textview);
		calibrateButton = (NormalButtonItem) findViewById(R.id.normal_buttonitem_checkupdate);
		calibrateButton.setOnTouchNormalButtonListener(this);
		long currentMillis = this.getIntent().getLongExtra("currentMillis",-1);
		selectedMillis = currentMillis;

		datePickerDialog = createDatePickerDialog(currentMillis);
		timePickerDialog = createTimePickerDialog(currentMillis);
		yearMonthText.setText(DateFormatUtils.formatChineseDate(currentMillis));
		timeText.setText(DateFormatUtils.formatHourMinute(currentMillis));
		
		if (savedInstanceState != null) {  
			DatePickerDialog dpd = (DatePickerDialog)getSupportFragmentManager().findFragmentByTag("datepicker");
			if (dpd != null) { 
				dpd.setOnDateSetListener(this);
			}
			TimePickerDialog tpd = (TimePickerDialog)getSupportFragmentManager().findFragmentByTag("timepicker");
			if (tpd != null) {
				tpd.setOnTimeSetListener(this);
			}
		}
	}

	@Override
	public void onDataLoaded(EntityBase entity) {

	}

	@Override
	public void onBackClick(View backView) {
		closeActivity();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Opens at selectedMillis, which changes only on a TimeSyncEvent, so manual picks do not
		// move the picker's start.
		case R.id.calibration_item_yearmonth_layout:
			datePickerDialog = createDatePickerDialog(selectedMillis);
			datePickerDialog.setVibrate(true);
			datePickerDialog.setYearRange(1985, 2028);
			datePickerDialog.setCloseOnSingleTapDay(false);
			datePickerDialog.show(getSupportFragmentManager(), "datepicker");
			break;
		case R.id.calibration_item_time_layout:
			timePickerDialog = createTimePickerDialog(selectedMillis);
			timePickerDialog.setVibrate(true);
			timePickerDialog.setCloseOnSingleTapMinute(false);
			timePickerDialog.show(getSupportFragmentManager(), "timepicker");
			break;
		default:
			break;
		}
	}

	/**
	 * monthOfYear is zero-based: 0 is shown as month 1.
	 */
	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
			int dayOfMonth) {
		String yearDayStr = this.getResources().getString(R.string.calibration_year_day, year, monthOfYear+1,dayOfMonth);
		yearMonthText.setText(yearDayStr);
		submitCalibratedTime(yearDayStr,null);
	}

	/**
	 * Exactly one argument is expected to be non-empty. It is joined, with no separator, to the
	 * other label's current text, so both resource formats must together form text parseDateTime
	 * reads. If both are empty, null is parsed. The posted TimedFlag also reaches this activity's
	 * own TimedFlag handler.
	 */
	public void submitCalibratedTime(String dateStr,String timeStr){
		String timeNewStr = null;
		if(!TextUtils.isEmpty(dateStr)){
			timeNewStr = dateStr+timeText.getText().toString().trim();
		}else if(!TextUtils.isEmpty(timeStr)){
			timeNewStr = yearMonthText.getText().toString().trim()+timeStr;
		}
		AppLogger.debug(this.getClass(), "timeStr = "+timeNewStr);
		long currentMillis = DateFormatUtils.parseDateTime(timeNewStr);
		AppLogger.debug(this.getClass(), "currentMillis = "+currentMillis);
		EventBus.getDefault().post(new TimedFlag(currentMillis,true));
	}
	
	/**
	 * Minutes 0–9 are zero-padded (5 becomes "05"); the hour is passed unpadded.
	 */
	@Override
	public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
		String minuteStr = minute+"";
		if(minute<=9){
			minuteStr = "0"+minute;
		}
		String hourMinuteStr = this.getResources().getString(R.string.calibration_time, hourOfDay, minuteStr);
		timeText.setText(hourMinuteStr);
		submitCalibratedTime(null,hourMinuteStr);
		
	}
	
	/**
	 * HOUR_OF_DAY gives 0–23.
	 */
	public TimePickerDialog createTimePickerDialog(long millis){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return TimePickerDialog.newInstance(
				CalibrationTimeActivity.this,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), false, false);
	}

	public void onEventMainThread(TimeSyncEvent event) {
		selectedMillis = event.time;
		yearMonthText.setText(DateFormatUtils.formatChineseDate(event.time));
		timeText.setText(DateFormatUtils.formatHourMinute(event.time));
	}
	
	/**
	 * A time above zero counts as success and refreshes both labels; zero or negative shows the
	 * failure toast.
	 */
	public void onEventMainThread(TimedFlag event) {
		dismissLoading();
		if(event.time>0){
			Toast.makeText(this, this.getResources().getString(R.string.release_time_refresh_success), Toast.LENGTH_SHORT).show();
			yearMonthText.setText(DateFormatUtils.formatChineseDate(event.time));
			timeText.setText(DateFormatUtils.formatHourMinute(event.time));
		}else{
			Toast.makeText(this, this.getResources().getString(R.string.release_time_refresh_failed), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only requests network time when a network is available; otherwise it shows a toast and sends
	 * nothing. The loading dialog is made non-cancelable while the request runs.
	 */
	@Override
	public void onTouchButton(View view) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (ntpClient != null) {
				ntpClient.requestTimeAsync("ntp1.example", 5000);
				showLoading();
				loadingDialog.setCancelable(false);
			}
		} else {
			Toast.makeText(this, this.getResources().getString(R.string.release_check_network), Toast.LENGTH_SHORT).show();
		}
	}


}
