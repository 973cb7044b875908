/*
 * Maps each BatteryManager integer code for health, power source and charge status to a display
 * word through plain switches, with "Unknown" for any code that is not listed.
 */
package com.utils;

import android.os.BatteryManager;

/**
 * Turns the battery broadcast's health, plug and status codes into words.
 */
public class DeviceInfoUtils {

    /**
     * Codes that are not listed, such as BATTERY_HEALTH_UNKNOWN, reach the default case and give
     * the same word, Unknown.
     */
    public static String getBatteryHealth(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: return "Unspecified Failure";
            case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
            default: return "Unknown";
        }
    }

    /**
     * A plug value of 0 means no power source, shown as running on battery. Any other value not
     * listed, such as a newer plug type, falls to Unknown.
     */
    public static String getBatteryPlugged(int plugged) {
        switch (plugged) {
            case 0: return "Battery";
            case BatteryManager.BATTERY_PLUGGED_AC: return "AC Charger";
            case BatteryManager.BATTERY_PLUGGED_USB: return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return "Wireless";
            default: return "Unknown";
        }
    }

    public static String getBatteryStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "Not Charging";
            case BatteryManager.BATTERY_STATUS_FULL: return "Full";
            default: return "Unknown";
        }
    }
}
