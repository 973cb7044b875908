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
    public void onClick(View paramView) {
        Calendar localCalendar = Calendar.getInstance();


        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
        // today.
        DatePickerDialog d = DatePickerDialog.newInstance(fragment, localCalendar.get(1), localCalendar.get(2), localCalendar.get(5));
        // Uses today's calendar as a bound on the picker.
        d.a(localCalendar);
        d.show(fragment.getActivity().getFragmentManager(), "Datepickerdialog");

    }

}
