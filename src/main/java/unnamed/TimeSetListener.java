package unnamed;

import com.sleepbot.datetimepicker.time.TimePickerDialog;

/**
 * Receives the time picked in the time picker.
 */
public interface TimeSetListener extends TimePickerDialog.OnTimeSetListener {
}
