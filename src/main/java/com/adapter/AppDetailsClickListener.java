/*
 * Click handler for an installed-app row that opens the system settings page of that row's
 * package, using the intent built by InstalledAppAdapter.createAppDetailsIntent.
 */
package com.adapter;

import android.content.Intent;
import android.view.View;

import com.models.AppInfo;

class AppDetailsClickListener implements View.OnClickListener {

    final InstalledAppAdapter	installedAppAdapter;
    final AppInfo app;

    AppDetailsClickListener(InstalledAppAdapter installedAppAdapter,
			AppInfo app) {
		this.installedAppAdapter = installedAppAdapter;
		this.app = app;
	}

    @Override
    public void onClick(View v) {
        // The intent carries FLAG_ACTIVITY_NEW_TASK, so the adapter's context can start it even
        // when that context is not an activity.
        Intent myAppSettings = InstalledAppAdapter.createAppDetailsIntent(installedAppAdapter.context, app.getPackageName());
        installedAppAdapter.context.startActivity(myAppSettings);
    }
}
