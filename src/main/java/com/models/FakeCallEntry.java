/*
 * Holds one fake_calls row as four read-only strings, built by DatabaseHelper.getFakeCalls from
 * the columns it reads.
 */
package com.models;

/**
 * A scheduled fake call; the alarm id is the request code of its PendingIntent.
 */
public class FakeCallEntry {
    private final String contactName;
    private final String contactNumber;
    private final String dateTime;
    /**
     * Kept as text, for example "7". deleteFakeCallByAlarmId takes an int, so this value has to be
     * parsed before it is passed there.
     */
    private final String alarmId;

    public FakeCallEntry(String contactName, String contactNumber, String dateTime, String alarmId) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.dateTime = dateTime;
        this.alarmId = alarmId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getAlarmId() {
        return alarmId;
    }
}
