package com.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date formatting and the clipboard copy that the info screens share.
 */
public class DateUtils {

    /**
     * Reformats value from one pattern to another; a value that does not parse is returned as it is.
     */
    public static String formatDate(String value, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(value));
        } catch (ParseException e) {
            // A null pattern or value is not caught here; only a parse failure falls back.
            return value;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getCurrentDate() {
        // Same "yyyy-MM-dd" form that DatabaseHelper's day queries expect.
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over month and year, so on the first of a month this gives the last day
        // of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
