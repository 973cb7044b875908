/* Stand-in for material-datetimepicker's TimePickerDialog (not served): an AlertDialog holding a time picker. */
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener listener;
    private int hour, minute;
    private boolean is24Hour;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay,
                                               int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        dialog.is24Hour = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A framework TimePicker in an AlertDialog takes the place of the library's radial clock
        // dial, and the seconds passed to onTimeSet are always 0 since this picker has no seconds.
        final RadialPickerLayout picker = new RadialPickerLayout(getActivity());
        picker.setIs24HourView(is24Hour);
        picker.setHour(hour);
        picker.setMinute(minute);
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onTimeSet(picker, picker.getHour(), picker.getMinute(), 0);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
