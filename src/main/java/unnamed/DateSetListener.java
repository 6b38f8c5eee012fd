package unnamed;

import com.fourmob.datetimepicker.date.DatePickerDialog;

/**
 * Receives the date picked in the date picker.
 */
public interface DateSetListener extends DatePickerDialog.OnDateSetListener {
}
