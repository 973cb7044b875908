/*
 * Closes the full-image dialog opened by CheckyImageClickListener when its close icon is tapped.
 * If the dialog is null, the click is ignored.
 */
package com.adapter;

import android.app.Dialog;
import android.view.View;

class DismissImageDialogListener implements View.OnClickListener {

	final CheckyImageClickListener	checkyImageClickListener;
	final Dialog dialog;

    DismissImageDialogListener(
			CheckyImageClickListener checkyImageClickListener, Dialog dialog) {
		this.checkyImageClickListener = checkyImageClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
