/*
 * Opens a date picker seeded with the current day, passing the fragment as callback so that the
 * chosen date reaches FakeCallFragment.onDateSet.
 */
package sellavia.test;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class FakeCallDatePickerClickListener implements View.OnClickListener {
    final FakeCallFragment fragment;
    FakeCallDatePickerClickListener(final FakeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();


        // The picker opens on today.
        DatePickerDialog d = DatePickerDialog.newInstance(fragment, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        d.a(now);
        // Shown through the activity's framework fragment manager rather than the support manager
        // this fragment belongs to.
        d.show(fragment.getActivity().getFragmentManager(), "Datepickerdialog");

    }

}
