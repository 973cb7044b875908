/*
 * Keeps two SQLite tables, fake_calls and images, behind one helper whose database field is set by
 * openDatabase. Every insert, query, count and delete method here works through that field, so
 * openDatabase must run first or the field is still null. Fake calls are stored with their alarm
 * id, read back in id order and removed by alarm id. Images are matched to a calendar day by
 * applying SQLite's date() to their stored date_time text.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.models.CheckerImageEntry;
import com.models.FakeCallEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store: scheduled fake calls and captured images. Callers open the database
 * before a query and close it after.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "phoneutility.db";
    static final int DATABASE_VERSION = 1;

    SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables get an AUTOINCREMENT id, and date_time is kept as TEXT, so matching by day
        // later depends on that text being in a form SQLite's date() can read.
        db.execSQL("CREATE TABLE fake_calls (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, alarm_id INTEGER, date_time TEXT)");
        db.execSQL("CREATE TABLE images (id INTEGER PRIMARY KEY AUTOINCREMENT, image_path TEXT, date_time TEXT)");
    }

    /**
     * Nothing runs on upgrade; the tables are only created in onCreate when the database file is
     * first made.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        database = getWritableDatabase();
    }

    /**
     * close() on the helper closes the database that getWritableDatabase opened, while the field
     * still holds that closed reference until openDatabase runs again.
     */
    public void closeDatabase() {
        close();
    }

    public void insertFakeCall(String name, String number, int alarmId, String dateTime) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("alarm_id", alarmId);
        values.put("date_time", dateTime);
        database.insert("fake_calls", null, values);
    }

    public List<FakeCallEntry> getFakeCalls() {
        List<FakeCallEntry> calls = new ArrayList<>();
        // The column order fixes the indexes read below: 0 name, 1 number, 2 date_time, 3
        // alarm_id. Rows come back ordered by id, which is insertion order.
        Cursor cursor = database.query("fake_calls", new String[]{"name", "number", "date_time", "alarm_id"},
                null, null, null, null, "id");
        while (cursor.moveToNext()) {
            // alarm_id is an INTEGER column but is read with getString, so an alarm id of 7
            // reaches FakeCallEntry as "7".
            calls.add(new FakeCallEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return calls;
    }

    /**
     * Every row with this alarm id is removed, so duplicates go together.
     */
    public void deleteFakeCallByAlarmId(int alarmId) {
        database.delete("fake_calls", "alarm_id = ?", new String[]{String.valueOf(alarmId)});
    }

    public void insertImage(String imagePath, String dateTime) {
        ContentValues values = new ContentValues();
        values.put("image_path", imagePath);
        values.put("date_time", dateTime);
        database.insert("images", null, values);
    }

    /**
     * Counts the images taken on a day given as "yyyy-MM-dd".
     */
    public int countImagesByDate(String day) {
        // date() cuts the stored time to its day: "2024-03-05 14:30:00" gives "2024-03-05", which
        // matches a day of "2024-03-05". The long count is cast to int.
        return (int) DatabaseUtils.queryNumEntries(database, "images", "date(date_time) = ?", new String[]{day});
    }

    public List<CheckerImageEntry> getImagesByDate(String day) {
        List<CheckerImageEntry> images = new ArrayList<>();
        // Uses the same day filter as countImagesByDate and sorts rows by their date_time text,
        // which for the yyyy-MM-dd HH:mm:ss form is time order.
        Cursor cursor = database.query("images", new String[]{"image_path", "date_time"},
                "date(date_time) = ?", new String[]{day}, null, null, "date_time");
        while (cursor.moveToNext()) {
            images.add(new CheckerImageEntry(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return images;
    }

    public void deleteAllImages() {
        database.delete("images", null, null);
    }
}
