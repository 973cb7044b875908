/*
 * Opens a time picker at the current hour and minute in 12-hour mode, passing the fragment as
 * callback so that the result reaches FakeCallFragment.onTimeSet.
 */
package sellavia.test;

import android.view.View;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    final FakeCallFragment fragment;

    TimePickerClickListener(final FakeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog timePicker = TimePickerDialog.newInstance(fragment,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), false);

        // Shown through the activity's framework fragment manager, with the same tag text as the
        // date picker.
        timePicker.show(fragment.getActivity().getFragmentManager(), "Datepickerdialog");
    }
}
