/*
 * Removes a scheduled fake call. It deletes the call's database row by alarm id, drops the entry
 * from the adapter's list and cancels the matching alarm.
 */
package com.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.broadcastreceiver.AlarmFakeCallReceiver;
import com.database.DatabaseHelper;
import com.models.FakeCallEntry;
import com.utils.AppConstants;

class DeleteFakeCallListener implements View.OnClickListener {

	final FakeCallAdapter	fakeCallAdapter;
	final FakeCallEntry callInfo;
	final int position;

    DeleteFakeCallListener(FakeCallAdapter fakeCallAdapter,
			FakeCallEntry callInfo, int position) {
		this.fakeCallAdapter = fakeCallAdapter;
		this.callInfo = callInfo;
		this.position = position;
	}

	@Override
    public void onClick(View v) {

        try {
            DatabaseHelper dbHelper = new DatabaseHelper(fakeCallAdapter.context);
            dbHelper.openDatabase();
            // The alarm id is stored as text. A non-numeric value throws here, before anything is
            // deleted, and the catch only logs it.
            dbHelper.deleteFakeCallByAlarmId(Integer.parseInt(callInfo.getAlarmId()));
            dbHelper.closeDatabase();
            fakeCallAdapter.calls.remove(position);
            fakeCallAdapter.notifyDataSetChanged();
            Intent myIntent = new Intent(fakeCallAdapter.context, AlarmFakeCallReceiver.class);
            // The alarm is found by rebuilding a broadcast PendingIntent to the same receiver,
            // with the alarm id as the request code. cancel matches it only if the alarm was
            // registered with an equal intent and that same code.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(fakeCallAdapter.context, Integer.parseInt(callInfo.getAlarmId()), myIntent, 0);
            AlarmManager alarmManager = (AlarmManager) fakeCallAdapter.context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

        } catch (Exception e) {
            Log.e(AppConstants.LOG_TAG, e.toString());
        }

    }
}
