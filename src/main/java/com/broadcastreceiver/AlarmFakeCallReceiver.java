package com.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sellavia.test.FakeCallActivity;

/**
 * Fired by a fake call's alarm: opens the incoming-call screen with the alarm's name, number and
 * alarmid extras.
 */
public class AlarmFakeCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent callIntent = new Intent(context, FakeCallActivity.class);
        // Copies every extra from the alarm, so the call screen reads the same name and number
        // keys.
        callIntent.putExtras(intent);
        // Needed because a receiver's context is not an activity.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
