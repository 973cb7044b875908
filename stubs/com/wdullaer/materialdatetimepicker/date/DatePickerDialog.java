/* Stand-in for material-datetimepicker's DatePickerDialog (not served): wraps the framework date picker dialog. */
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private Calendar minDate, maxDate;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year,
                                               int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    /** Sets the earliest selectable day. */
    public void a(Calendar calendar) {
        minDate = calendar;
    }

    /** Sets the latest selectable day. */
    public void b(Calendar calendar) {
        maxDate = calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Shows the framework date picker and passes on only the chosen date; the library's own
        // calendar layout and theme are not built.
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int y, int m, int d) {
                        if (listener != null) listener.onDateSet(DatePickerDialog.this, y, m, d);
                    }
                }, year, month, day);
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        return dialog;
    }
}
