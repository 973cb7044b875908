/*
 * Starts the system package installer for a backup APK file when its install button is tapped.
 */
package com.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.models.AppInfo;

import java.io.File;

class InstallApkListener implements View.OnClickListener {
	final BackupAdapter backupAdapter;
	final AppInfo backupInfo;

    InstallApkListener(BackupAdapter backupAdapter, AppInfo backupInfo) {
		this.backupAdapter = backupAdapter;
		this.backupInfo = backupInfo;
	}

	@Override
	public void onClick(View v) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // The value of getVersion is used as the APK's file path. The package-archive MIME type
        // routes the VIEW intent to the installer, and the new-task flag lets the adapter's
        // context start it.
        install.setDataAndType(Uri.fromFile(new File(backupInfo.getVersion())), "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backupAdapter.context.startActivity(install);
    }
}
