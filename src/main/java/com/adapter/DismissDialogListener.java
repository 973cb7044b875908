/*
 * Closes the installed-app details dialog when its close icon is tapped. If the dialog is null,
 * the click is ignored.
 */
package com.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final AppInfoDialogListener	appInfoDialogListener;
    final Dialog dialog;

    DismissDialogListener(
			AppInfoDialogListener appInfoDialogListener, Dialog dialog) {
		this.appInfoDialogListener = appInfoDialogListener;
		this.dialog = dialog;
	}

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
