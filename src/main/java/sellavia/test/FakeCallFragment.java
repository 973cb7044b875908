/*
 * Builds a two-page fake call screen in a ViewFlipper: a form for name, number, date and time, and
 * a list of stored fake calls. Separate listener classes hold this fragment and read or write its
 * package-level fields directly, so onCreateView must set those fields up before any click
 * arrives. The date and time pickers report back through onDateSet and onTimeSet, which write the
 * button texts that SetFakeCallClickListener later parses. A contact pick returns through
 * onActivityResult and fills the name and number fields.
 */
package sellavia.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.adapter.FakeCallAdapter;
import com.database.DatabaseHelper;
import com.phone.utility.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class FakeCallFragment extends Fragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {


    /**
     * Set from the host activity in onCreateView; the listeners use it for toasts and flipper
     * animations.
     */
    Context context;

    ImageView contactImage;
    EditText nameField;
    EditText phoneField;
    Button dateButton;
    Button timeButton;
    Button submitButton;
    Button newButton;
    Button viewAllButton;

    DatabaseHelper dbHelper;

    /**
     * Hold the last contact pick. Both are reset to empty before each query, so an empty number
     * means nothing usable was read.
     */
    String selectedNumber = "";
    String selectedName = "";

    /**
     * Filled by ViewAllClickListener each time the list page is shown.
     */
    List callList;
    FakeCallAdapter callAdapter;
    ViewFlipper viewFlipper;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fakeCallView = inflater.inflate(R.layout.fragment_fakecallui, container, false);
        context = getActivity();

        viewFlipper = (ViewFlipper)fakeCallView.findViewById( R.id.viewflipper );

        dbHelper = new DatabaseHelper(getActivity());
        contactImage = (ImageView) fakeCallView.findViewById(R.id.btn_contact);
        nameField = (EditText) fakeCallView.findViewById(R.id.edt_contactname);
        phoneField = (EditText) fakeCallView.findViewById(R.id.edt_phonenumber);
        dateButton = (Button) fakeCallView.findViewById(R.id.btn_date);
        timeButton = (Button) fakeCallView.findViewById(R.id.btn_time);
        submitButton = (Button) fakeCallView.findViewById(R.id.btn_submit);
        newButton = (Button) fakeCallView.findViewById(R.id.btn_new);
        viewAllButton = (Button) fakeCallView.findViewById(R.id.btn_viewall);
        recyclerView = (RecyclerView) fakeCallView.findViewById(R.id.recycler_view);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());


        recyclerView.setLayoutManager(layoutManager);

        dateButton.setOnClickListener(new FakeCallDatePickerClickListener(this));
        timeButton.setOnClickListener(new TimePickerClickListener(this));
        submitButton.setOnClickListener(new SetFakeCallClickListener(this));
        contactImage.setOnClickListener(new ContactClickListener(this));

        // New starts disabled at half opacity (alpha 128 of 255) and View all starts enabled at
        // full opacity. NewCallClickListener and ViewAllClickListener swap these states on each
        // page change.
        newButton.setEnabled(false);
        newButton.getBackground().setAlpha(128);

        viewAllButton.setEnabled(true);
        viewAllButton.getBackground().setAlpha(255);

        newButton.setOnClickListener(new NewCallClickListener(this));
        viewAllButton.setOnClickListener(new ViewAllClickListener(this));


        return fakeCallView;
    }

     @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100, a contact pick, is handled, but every code still reaches the
        // superclass.
        switch (requestCode) {

            // result of picking a contact
            case 100:

                if (resultCode == Activity.RESULT_OK) {


                    List<String> numbers = new ArrayList<>();
                    Cursor cursor = null;
                    selectedName = "";
                    selectedNumber = "";

                    try {

                        // A null result intent or a null cursor throws here and is caught. The
                        // finally block below still runs, so the fields are cleared and the
                        // no-number notice shows.
                        cursor = getActivity().getContentResolver().query(data.getData(), null, null, null, null);

                        if (cursor.moveToFirst()) {
                            // display_name and data1 are the contact provider's name and data
                            // columns; only the first row is read.
                            selectedName = cursor.getString(cursor.getColumnIndex("display_name"));
                            selectedNumber = cursor.getString(cursor.getColumnIndex("data1"));
                            numbers.add(selectedNumber);
                        }

                    } catch (Exception e) {
                    } finally {

                        if (cursor != null)
                            cursor.close();


                        CharSequence[] choices = numbers.toArray(new String[numbers.size()]);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Choose a number");
                        builder.setItems(choices, new NumberChoiceListener(this, choices));
                        AlertDialog dialog = builder.create();

                        // With zero or one number the fields are filled directly, and an empty
                        // pick writes empty text.
                        if (numbers.size() > 1) {
                            dialog.show();
                        } else {
                            nameField.setText(selectedName);
                            phoneField.setText(selectedNumber);
                        }
                        // An empty number, or a query that read no row, gets a notice.
                        if (selectedNumber.length() == 0) {
                            AlertDialog.Builder noticeBuilder = new AlertDialog.Builder(getActivity());
                            noticeBuilder.setMessage("No Mobile number found");
                            noticeBuilder.setPositiveButton("OK", new DialogClickListener(this));
                            noticeBuilder.setCancelable(true);

                            try {
                                noticeBuilder.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {

        // The picker's month is zero-based, as Calendar's is, so month 2 with day 5 gives text
        // starting 5/3/. The text has no zero padding, which the dd/MM/yyyy parse in
        // SetFakeCallClickListener still accepts.
        month += 1;
        String str = day + "/" + month + "/" + year;

        dateButton.setText(str);

    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hour, int minute, int second) {

        // Seconds are dropped and nothing is padded, so hour 9 and minute 5 give 9:5. This text is
        // joined after the date and parsed with HH:mm when the call is set.
        String str = hour + ":" + minute;

        timeButton.setText(str);

    }




}
