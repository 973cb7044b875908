/*
 * Turns the filled form into a scheduled fake call. It checks the fields and sets a wake-up alarm
 * that broadcasts to AlarmFakeCallReceiver at the chosen time, carrying the name, number and id.
 * It then stores the call in the database and clears the form. It depends on the date and time
 * button texts written by FakeCallFragment's picker callbacks.
 */
package sellavia.test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.broadcastreceiver.AlarmFakeCallReceiver;
import com.database.DatabaseHelper;
import com.utils.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Locale;

class SetFakeCallClickListener implements View.OnClickListener {
    final FakeCallFragment fragment;

    SetFakeCallClickListener(final FakeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {

            // The checks run in the order phone, date, time, and the first empty field gets a
            // toast and stops the rest; the name may be empty.
            if ( fragment.phoneField.getText().toString().equals("")) {
                Toast.makeText(fragment.context, "Please enter the phone number", Toast.LENGTH_LONG).show();
            } else if ( fragment.dateButton.getText().toString().equals("")) {
                Toast.makeText(fragment.context, "Please select the date", Toast.LENGTH_LONG).show();
            } else if ( fragment.timeButton.getText().toString().equals("")) {
                Toast.makeText(fragment.context, "Please select the time", Toast.LENGTH_LONG).show();
            } else {

                // The cast keeps the low 32 bits of the millisecond clock. The same value goes
                // into the extras, the PendingIntent request code and the database row, which ties
                // the three together.
                int alarmId = (int) System.currentTimeMillis();
                AlarmManager alarmManager = (AlarmManager) fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(fragment.getActivity(), AlarmFakeCallReceiver.class);
                Bundle b = new Bundle();
                b.putString("name",  fragment.nameField.getText().toString());
                b.putString("number",  fragment.phoneField.getText().toString());
                b.putInt("alarmid", alarmId);
                i.putExtras(b);
                String executiondatetime =  fragment.dateButton.getText().toString()
                        + " "
                        +  fragment.timeButton.getText().toString();

                // RTC_WAKEUP takes wall-clock milliseconds. A text that does not parse throws
                // before anything is scheduled or stored, so the outer catch logs it and the form
                // keeps its values.
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).parse(executiondatetime).getTime(),
                        PendingIntent.getBroadcast(fragment
                                        .getActivity(),
                                alarmId,
                                i,
                                0
                        )
                );

                // A database failure is only logged, so the alarm stays set and the success toast
                // still shows.
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(fragment.context);
                    databaseHelper.openDatabase();
                    databaseHelper.insertFakeCall(fragment.nameField.getText().toString(), fragment.phoneField.getText().toString(),
                            alarmId, executiondatetime);
                    databaseHelper.closeDatabase();
                } catch (Exception e) {
                    Log.e(AppConstants.LOG_TAG, e.toString());
                }


                Toast.makeText(fragment.context, "FakeCall set successfully", Toast.LENGTH_LONG).show();

                fragment.phoneField.setText("");
                fragment.nameField.setText("");
                fragment.dateButton.setText("");
                fragment.timeButton.setText("");

            }

        } catch (Exception e) {
            Log.e(AppConstants.LOG_TAG, e.toString());

        }

    }

}
