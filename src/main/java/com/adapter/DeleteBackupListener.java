/*
 * Deletes a backup APK file and its list row when the delete button is tapped.
 */
package com.adapter;

import android.view.View;

import com.models.AppInfo;
import com.utils.ToastUtils;

import java.io.File;

class DeleteBackupListener implements View.OnClickListener {

	final BackupAdapter	backupAdapter;
	final AppInfo backupInfo;
	final int position;

    DeleteBackupListener(BackupAdapter backupAdapter, AppInfo backupInfo, int position) {
		this.backupAdapter = backupAdapter;
		this.backupInfo = backupInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
        // The value of getVersion is used as the backup file's path. If the file is already gone,
        // nothing happens: there is no toast and no row removal. The row is removed only after
        // delete succeeds.
        File f = new File(backupInfo.getVersion());
        if (f.exists()) {
            if (f.delete()) {
                ToastUtils.showToast(backupAdapter.context, "Backup deleted");
                backupAdapter.backups.remove(position);
                backupAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(backupAdapter.context, "Unable to delete backup");
            }
        }
    }
}
