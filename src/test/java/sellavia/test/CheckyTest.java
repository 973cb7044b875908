/*
 * Robolectric tests of the CHECKY tab, which lists stored screen captures by day with counts for
 * today, yesterday and a picked date. capture writes a small PNG and its database row for a day
 * relative to today; pick opens the tab once, optionally picks a date through the dialog, and
 * flattens the counts, date button and row times into one pipe-separated string. The fields main,
 * v, d and file carry state between these helpers within a test; JUnit makes a new instance per
 * test, so each test starts with no tab open.
 */
package sellavia.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.database.DatabaseHelper;
import com.phone.utility.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CheckyTest {
    /**
     * Null until the first pick starts the activity; later picks reuse it and the view v.
     */
    MainActivity main;
    View v;
    DatePickerDialog d;
    File file;

    // Stores a small image and its row as the screen capture does, on a day relative to today;
    // returns that day as the date button shows it.
    private String capture(int day, String time) throws Exception {
        // The name mixes day and time so captures with different days or times get different
        // files: day -1 with 12:00:00 gives -112_00_00.png.
        file = new File(RuntimeEnvironment.getApplication().getFilesDir(), day + time.replace(':', '_') + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 image; the thumbnail test checks this width to know the capture itself was
            // loaded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, day);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDatabase();
        // The row's stamp is the day as yyyy-MM-dd, a space, then the given time.
        db.insertImage(file.getPath(), new SimpleDateFormat("yyyy-MM-dd ").format(c.getTime()) + time);
        db.closeDatabase();
        // This dd/MMM/yyyy form is what the date button is expected to show.
        return new SimpleDateFormat("dd/MMM/yyyy").format(c.getTime());
    }

    // Opens the tab once, picks a day relative to today (null: none) with the date button,
    // and returns the screen: counts, date button and each row's time.
    private String pick(Integer day) {
        if (main == null) v = Tabs.open(main = Tabs.start(), "CHECKY").getView();
        if (day != null) {
            v.findViewById(R.id.btn_date).performClick();
            Tabs.idle();
            // The date dialog is found by the tag Datepickerdialog in the platform fragment
            // manager, not the support one.
            d = (DatePickerDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, day);
            d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // Setting the date alone does nothing; the positive button hands it to the tab, and
            // idling lets the tab's response run.
            d.getButton(Dialog.BUTTON_POSITIVE).performClick();
            Tabs.idle();
        }
        String s = "";
        for (int id : new int[]{R.id.tv_today_count, R.id.tv_yesterday_count, R.id.tv_selected_count, R.id.btn_date})
            s += ((TextView) v.findViewById(id)).getText() + "|";
        // Rows live in the first child of the recycler_view view, one child per record.
        ViewGroup rows = (ViewGroup) ((ViewGroup) v.findViewById(R.id.recycler_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++)
            s += ((TextView) rows.getChildAt(i).findViewById(R.id.tv_datetime)).getText() + "|";
        return s;
    }

    @Test
    public void showsCountsAndTodaysList() throws Exception {
        capture(-1, "12:00:00");
        capture(0, "00:00:02");
        String today = capture(0, "00:00:01");
        // Worked case: one row yesterday and two today; with no date picked the selected count is
        // today's 2, and the rows come out in time order, 00:00:01 before 00:00:02, in 12-hour
        // form.
        assertEquals("Today Count - 2|Yesterday Count - 1|2|" + today + "|12:00:01 AM|12:00:02 AM|", pick(null));
    }

    @Test
    public void pickedDayShowsItsRecords() throws Exception {
        String yesterday = capture(-1, "10:00:00");
        assertEquals("Today Count - 0|Yesterday Count - 1|1|" + yesterday + "|10:00:00 AM|", pick(-1));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The picker's latest allowed day is today, so future days can't be chosen.
        assertEquals(day.format(System.currentTimeMillis()), day.format(d.getDatePicker().getMaxDate()));
        // Two days back has no rows: the selected count is 0, no row times follow, and a toast
        // appears; the regex accepts any date text.
        assertTrue(pick(-2).matches("Today Count - 0\\|Yesterday Count - 1\\|0\\|[^|]+\\|"));
        assertEquals("No record found for selected date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void rowShowsImageAndOpensIt() throws Exception {
        capture(0, "00:05:09");
        assertTrue(pick(null).endsWith("|12:05:09 AM|"));
        ImageView thumb = (ImageView) v.findViewById(R.id.thumbnail);
        // The thumbnail loads off the main thread, so this polls for up to about two seconds,
        // idling the looper each time so the result can be posted.
        for (int i = 0; i < 100 && !(thumb.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            Tabs.idle();
        }
        assertEquals(4, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        v.findViewById(R.id.ll_whole).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling lets the dialog lay out so widths are real; on the configured 411dp xxhdpi screen
        // widthPixels is 1233, so the image must be wider than about 925 pixels.
        Tabs.idle();
        // The capture is shown across most of a phone screen's width, not at the close icon's.
        assertTrue(dialog.findViewById(R.id.img_checky).getWidth() > 0.75 * main.getResources().getDisplayMetrics().widthPixels);
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsImageFile() throws Exception {
        capture(0, "00:00:00");
        pick(null);
        v.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAllAsksFirst() throws Exception {
        capture(-1, "00:00:00");
        capture(0, "00:00:00");
        pick(null);
        v.findViewById(R.id.btn_install).performClick();
        // Declining keeps the records, so yesterday's row is still there afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue(pick(-1).endsWith("|12:00:00 AM|"));
        v.findViewById(R.id.btn_install).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        Tabs.idle();
        // Confirming clears every day: both counts and the selected count are 0.
        assertTrue(pick(null).matches("Today Count - 0\\|Yesterday Count - 0\\|0\\|[^|]+\\|"));
    }

    @Test
    public void dayEdgesCountOnTheirOwnDay() throws Exception {
        String yesterday = capture(-1, "23:59:59");
        String today = capture(0, "00:00:00");
        // Edge case: 23:59:59 yesterday counts only toward yesterday and 00:00:00 today only
        // toward today, on both the default and the picked day.
        assertEquals("Today Count - 1|Yesterday Count - 1|1|" + today + "|12:00:00 AM|", pick(null));
        assertEquals("Today Count - 1|Yesterday Count - 1|1|" + yesterday + "|11:59:59 PM|", pick(-1));
    }
}
