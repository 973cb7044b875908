/*
 * Asks the system to uninstall an app when its row's uninstall button is tapped, by starting an
 * ACTION_DELETE intent for a package: URI built from that app's package name.
 */
package com.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.models.AppInfo;

class UninstallClickListener implements View.OnClickListener {

    final InstalledAppAdapter	installedAppAdapter;
    final AppInfo app;

    UninstallClickListener(InstalledAppAdapter installedAppAdapter,
			AppInfo app) {
		this.installedAppAdapter = installedAppAdapter;
		this.app = app;
	}

    @Override
    public void onClick(View v) {
        Uri packageUri = Uri.parse("package:" + app.getPackageName());
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        installedAppAdapter.context.startActivity(uninstallIntent);
    }
}
