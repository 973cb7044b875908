package com.utils;

/**
 * Holds the app's folder names, log tag and preference keys; cannot be subclassed.
 */
public final class AppConstants {
    public static final String ROOT_FOLDER = "PhoneUtility";
    public static final String BACKUP_FOLDER = "Backup";
    public static final String LOG_TAG = "PhoneUtility";
    public static final String KEY_BATTERY_CHARGE_ALARM = "battery_charge_alarm";
}
