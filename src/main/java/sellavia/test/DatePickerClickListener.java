/*
 * Opens a date picker preset to today whose date-set callback is the CallCheckFragment itself, so
 * the chosen date arrives in that fragment's onDateSet.
 */
package sellavia.test;

import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final CallCheckFragment fragment;

    DatePickerClickListener( CallCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Calendar now = Calendar.getInstance();

        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                fragment,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.b(now);

        // Shown through the activity's framework FragmentManager rather than the support one,
        // under the tag Datepickerdialog.
        dpd.show(fragment.getActivity().getFragmentManager(), "Datepickerdialog");
    }
}
