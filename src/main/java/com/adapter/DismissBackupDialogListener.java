/*
 * Closes the backup details dialog when its close icon is tapped. The null check means a listener
 * built without a dialog does nothing.
 */
package com.adapter;

import android.app.Dialog;
import android.view.View;

class DismissBackupDialogListener implements View.OnClickListener {

	final BackupDetailsListener	backupDetailsListener;
	final Dialog dialog;

    DismissBackupDialogListener(BackupDetailsListener backupDetailsListener,
			Dialog dialog) {
		this.backupDetailsListener = backupDetailsListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
