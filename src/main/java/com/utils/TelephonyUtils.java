/*
 * Turns TelephonyManager integer codes for call state, data activity, data state, network type,
 * phone type and SIM state into short labels, using six switches. Each switch ends in "Unknown",
 * so codes that are not listed, including newer platform values, still produce a label.
 */
package com.utils;

import android.telephony.TelephonyManager;

/**
 * Turns TelephonyManager's state and type codes into words.
 */
public class TelephonyUtils {

    /**
     * Only the three CALL_STATE_* values are listed; any other int gives Unknown.
     */
    public static String getCallStateName(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: return "Idle";
            case TelephonyManager.CALL_STATE_RINGING: return "Ringing";
            case TelephonyManager.CALL_STATE_OFFHOOK: return "Off Hook";
            default: return "Unknown";
        }
    }

    /**
     * Covers the five DATA_ACTIVITY_* values, where INOUT means traffic in both directions.
     */
    public static String getDataActivityName(int activity) {
        switch (activity) {
            case TelephonyManager.DATA_ACTIVITY_NONE: return "None";
            case TelephonyManager.DATA_ACTIVITY_IN: return "In";
            case TelephonyManager.DATA_ACTIVITY_OUT: return "Out";
            case TelephonyManager.DATA_ACTIVITY_INOUT: return "In/Out";
            case TelephonyManager.DATA_ACTIVITY_DORMANT: return "Dormant";
            default: return "Unknown";
        }
    }

    /**
     * Takes a DATA_* connection state; any value outside the four listed reads Unknown.
     */
    public static String getDataStateName(int state) {
        switch (state) {
            case TelephonyManager.DATA_DISCONNECTED: return "Disconnected";
            case TelephonyManager.DATA_CONNECTING: return "Connecting";
            case TelephonyManager.DATA_CONNECTED: return "Connected";
            case TelephonyManager.DATA_SUSPENDED: return "Suspended";
            default: return "Unknown";
        }
    }

    /**
     * NETWORK_TYPE_UNKNOWN and types not listed here, such as IWLAN or TD_SCDMA, fall to Unknown.
     * NETWORK_TYPE_GSM and NETWORK_TYPE_NR are newer constants, so compiling this switch needs an
     * SDK that defines them.
     */
    public static String getNetworkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO rev. 0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO rev. A";
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO rev. B";
            case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
            case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPA+";
            case TelephonyManager.NETWORK_TYPE_IDEN: return "iDEN";
            case TelephonyManager.NETWORK_TYPE_EHRPD: return "eHRPD";
            case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
            case TelephonyManager.NETWORK_TYPE_GSM: return "GSM";
            case TelephonyManager.NETWORK_TYPE_NR: return "NR";
            default: return "Unknown";
        }
    }

    /**
     * PHONE_TYPE_* describes the kind of radio, which is separate from the current network type
     * above.
     */
    public static String getPhoneTypeName(int type) {
        switch (type) {
            case TelephonyManager.PHONE_TYPE_NONE: return "None";
            case TelephonyManager.PHONE_TYPE_GSM: return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA: return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP: return "SIP";
            default: return "Unknown";
        }
    }

    /**
     * SIM_STATE_UNKNOWN and the newer card states are not listed, so they read Unknown.
     */
    public static String getSimStateName(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT: return "Absent";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED: return "PIN Required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED: return "PUK Required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: return "Network Locked";
            case TelephonyManager.SIM_STATE_READY: return "Ready";
            default: return "Unknown";
        }
    }
}
