/*
 * Robolectric tests of the fake call tab and the screen it schedules: picking a contact through a
 * stub provider, the date and time pickers, the checks before Set, the alarm and database row that
 * Set creates, the list with delete, and the ringing FakeCallActivity ended by a swipe. openTab
 * runs before each test, so every test gets a fresh activity, tab and alarm shadow; when drives
 * the pickers and optionally Set, and calls reads back the stored entries.
 */
package sellavia.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.broadcastreceiver.AlarmFakeCallReceiver;
import com.database.DatabaseHelper;
import com.models.FakeCallEntry;
import com.phone.utility.R;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    MainActivity main;
    FakeCallFragment f;
    ShadowAlarmManager alarms;

    /** Contacts for the picker's result: .../1 has a number, others no row. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Projection and selection are ignored: the path /1 gets one row with a name and number,
         * and any other path gets an empty cursor, which the tab answers with its no-number
         * notice.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1"});
            if (u.getPath().equals("/1")) c.addRow(new Object[]{"Ann", "555123"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void openTab() {
        f = Tabs.open(main = Tabs.start(), "FAKECALL");
        alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }

    // With the tab's pickers sets 5 March 2031 and, if time, 9:05; if submit, then taps Set.
    private DatePickerDialog when(boolean time, boolean submit) {
        f.getView().findViewById(R.id.btn_date).performClick();
        Tabs.idle();
        // The date dialog is a platform DialogFragment found by the tag Datepickerdialog.
        DatePickerDialog d = (DatePickerDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        // Months count from 0, so 2 is March; the button later shows it as 5/3/2031.
        d.updateDate(2031, 2, 5);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Tabs.idle();
        if (time) {
            f.getView().findViewById(R.id.btn_time).performClick();
            Tabs.idle();
            // The time dialog is found under the same Datepickerdialog tag, and its content view
            // is the radial picker.
            AlertDialog t = (AlertDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
            RadialPickerLayout p = (RadialPickerLayout) shadowOf(t).getView();
            // Hour 9 and minute 5 appear on the time button unpadded, as 9:5.
            p.setHour(9);
            p.setMinute(5);
            t.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Tabs.idle();
        }
        if (submit) f.submitButton.performClick();
        return d;
    }

    /**
     * Each read opens and closes its own database handle, so the result reflects what the tab has
     * written so far.
     */
    private List<FakeCallEntry> calls() {
        DatabaseHelper db = new DatabaseHelper(main);
        db.openDatabase();
        List<FakeCallEntry> l = db.getFakeCalls();
        db.closeDatabase();
        return l;
    }

    @Test
    public void pickContactFillsFields() {
        // Registers the stub under the authority that the result URIs below point at.
        Robolectric.setupContentProvider(Contacts.class, "fake.contacts");
        // The second pick without a number clears the first contact and gets the notice too.
        for (String id : new String[]{"none", "1", "none"}) {
            f.getView().findViewById(R.id.btn_contact).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
            // Requests from a support fragment carry the fragment's index in the upper 16 bits, so
            // only the low bits hold the tab's own code, 100.
            assertEquals(100, pick.requestCode & 0xffff);
            // -1 is RESULT_OK, delivered with the picked contact's URI as data.
            shadowOf(main).receiveResult(pick.intent, -1, new Intent().setData(Uri.parse("content://fake.contacts/" + id)));
            // Worked values: id 1 gives Ann and 555123; the other ids leave both fields empty,
            // which joins to a single space.
            assertEquals(id.equals("1") ? "Ann 555123" : " ", f.nameField.getText() + " " + f.phoneField.getText());
            if (id.equals("1")) continue;
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing());
            assertEquals("No Mobile number found", shadowOf(d).getMessage());
            // Confirming the notice must dismiss it before the next round.
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Tabs.idle();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void pickersFillDateAndTime() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The date picker's earliest allowed day is today, so past days can't be picked.
        assertEquals(day.format(System.currentTimeMillis()), day.format(when(true, false).getDatePicker().getMinDate()));
        // Day, 1-based month and year without padding, then hour and minute the same way.
        assertEquals("5/3/2031 9:5", f.dateButton.getText() + " " + f.timeButton.getText());
    }

    @Test
    public void setChecksFieldsThenSchedules() {
        // Checks run in the order phone, date, time; each failure shows its own toast.
        f.submitButton.performClick();
        assertEquals("Please enter the phone number", ShadowToast.getTextOfLatestToast());
        f.phoneField.setText("555");
        f.submitButton.performClick();
        assertEquals("Please select the date", ShadowToast.getTextOfLatestToast());
        when(false, true);
        assertEquals("Please select the time", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts stored an entry or scheduled an alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty() && calls().isEmpty());

        f.nameField.setText("Bob");
        when(true, true);
        ShadowAlarmManager.ScheduledAlarm a = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, a.type);
        // The trigger is 5 March 2031 at 09:05:00 local time, the picked date and time with zero
        // seconds.
        assertEquals(new GregorianCalendar(2031, 2, 5, 9, 5).getTimeInMillis(), a.triggerAtTime);
        // The pending intent is aimed at the fake call receiver.
        assertEquals(AlarmFakeCallReceiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
        FakeCallEntry e = calls().get(0);
        assertEquals("Bob 555 5/3/2031 9:5", e.getContactName() + " " + e.getContactNumber() + " " + e.getDateTime());
        assertEquals("FakeCall set successfully", ShadowToast.getTextOfLatestToast());
        // On success all four fields are cleared, so their joined text is empty.
        assertEquals("", "" + f.phoneField.getText() + f.nameField.getText() + f.dateButton.getText() + f.timeButton.getText());
    }

    @Test
    public void viewAllListsAndDeletes() {
        f.nameField.setText("Bob");
        f.phoneField.setText("555");
        when(true, true);
        f.getView().findViewById(R.id.btn_viewall).performClick();
        assertEquals(R.id.recycler_view, f.viewFlipper.getCurrentView().getId());
        ViewGroup rows = (ViewGroup) f.recyclerView.getChildAt(0);
        String s = "";
        for (int id : new int[]{R.id.tv_nane, R.id.tv_number, R.id.tv_datetime})
            s += ((TextView) rows.getChildAt(0).findViewById(id)).getText() + "|";
        assertEquals("Name - Bob|Phone Number - 555|Time - 5/3/2031 9:5|", s);
        // Deleting one row must remove the row, its database entry and its alarm together.
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(0, rows.getChildCount());
        assertTrue(calls().isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        f.getView().findViewById(R.id.btn_new).performClick();
        assertEquals(0, f.viewFlipper.getDisplayedChild());
    }

    @Test
    public void alarmRingsUntilGlowPadTriggered() throws Exception {
        f.nameField.setText("Bob");
        f.phoneField.setText("555");
        when(true, true);
        // Sending the pending intent fires the alarm now instead of moving the clock to 2031.
        alarms.peekNextScheduledAlarm().operation.send();
        Tabs.idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(FakeCallActivity.class.getName(), call.getComponent().getClassName());
        // NEW_TASK must be set, as required to start an activity from a receiver's non-activity
        // context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The entry keeps the alarm id as text while the intent carries it as an int, so both are
        // compared as strings.
        assertEquals(calls().get(0).getAlarmId(), "" + call.getIntExtra("alarmid", 0));

        // Without media info for the default ringtone ShadowMediaPlayer can't prepare it; this one
        // lasts 1000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The activity is built from the intent the alarm produced, so it reads the same extras.
        FakeCallActivity c = Robolectric.buildActivity(FakeCallActivity.class, call).setup().get();
        assertEquals("Bob 555", ((TextView) c.findViewById(R.id.tv_callername)).getText() + " "
                + ((TextView) c.findViewById(R.id.tv_callernumber)).getText());
        assertTrue(c.ringtonePlayer.isPlaying() && c.ringtonePlayer.isLooping());
        ShadowVibrator vib = shadowOf(c.vibrator);
        assertTrue(vib.isVibrating());
        assertArrayEquals(FakeCallActivity.VIBRATE_PATTERN, vib.getPattern());
        // Repeat index 0 makes the pattern loop from its start until cancelled.
        assertEquals(0, vib.getRepeat());
        View pad = c.findViewById(R.id.glow_pad_view);
        for (boolean ringing : new boolean[]{true, false}) {
            // The timer pings (redraws) the pad each second until a swipe to the right target ends the call.
            shadowOf(pad).clearWasInvalidated();
            // Real time must pass for the timer, so the test sleeps 1.5 s, longer than one tick,
            // then idles to run what the timer posted.
            Thread.sleep(1500);
            Tabs.idle();
            assertEquals(ringing, shadowOf(pad).wasInvalidated());
            // The swipe goes from the pad's center to its right edge at mid-height; on the first
            // pass it ends the call, so the second pass sees no more pings.
            float w = pad.getWidth(), h = pad.getHeight() / 2f;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 2, h, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w - 1, h, 0));
        }
        // Ending the call stops both ringtone and vibration and finishes the activity.
        assertFalse(c.ringtonePlayer.isPlaying() || vib.isVibrating());
        assertTrue(c.isFinishing());
    }

    @Test
    public void unparsableDateSchedulesNothing() {
        f.phoneField.setText("555");
        // A date the tab can't parse: nothing is scheduled or stored, and unlike a successful Set
        // the fields keep their text.
        f.dateButton.setText("x");
        f.timeButton.setText("9:5");
        f.submitButton.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty() && calls().isEmpty());
        assertEquals("555 x 9:5", f.phoneField.getText() + " " + f.dateButton.getText() + " " + f.timeButton.getText());
    }
}
