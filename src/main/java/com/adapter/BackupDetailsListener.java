/*
 * Shows the details dialog for a saved backup, using the same layout as the installed-app dialog.
 * Permissions and services come from the backup's AppInfo as numbered HTML lines. The install and
 * update time rows are hidden, and the close icon gets a DismissBackupDialogListener for this
 * dialog.
 */
package com.adapter;

import android.app.Dialog;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.models.AppInfo;
import com.phone.utility.R;

class BackupDetailsListener implements View.OnClickListener {

	final BackupAdapter	backupAdapter;
	final AppInfo backupInfo;

    BackupDetailsListener(BackupAdapter backupAdapter, AppInfo backupInfo) {
		this.backupAdapter = backupAdapter;
		this.backupInfo = backupInfo;
	}

	@Override
	public void onClick(View v) {

        Dialog dialog = new Dialog(backupAdapter.context);
        // Window setup runs before setContentView, because requestFeature is rejected once content
        // has been set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_appdetails);
        ImageView thumbnail = (ImageView) dialog.findViewById(R.id.thumbnail);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        TextView installTimeText = (TextView) dialog.findViewById(R.id.tv_installtime);
        TextView packageNameText = (TextView) dialog.findViewById(R.id.tv_packagename);
        TextView updatetimeText = (TextView) dialog.findViewById(R.id.tv_updatetime);
        TextView versionText = (TextView) dialog.findViewById(R.id.tv_versionname);
        TextView permissionsText = (TextView) dialog.findViewById(R.id.tv_permissioninfo);
        TextView servicesText = (TextView) dialog.findViewById(R.id.tv_serviceinfo);

        String[] permissions = backupInfo.getPermissions();
        StringBuilder perBuilder = new StringBuilder();
        // A null array leaves only the bold heading. Otherwise entries are numbered from one, e.g.
        // <br/>1.first<br/>2.second.
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                perBuilder.append("<br/>" + (i + 1) + "." + permissions[i]);
            }
        }
        permissionsText.setText(Html.fromHtml("<b>Requested Permissions - </b>" + perBuilder));

        ServiceInfo[] services = backupInfo.getServices();
        StringBuilder serviceBuilder = new StringBuilder();
        if (services != null) {
            for (int i = 0; i < services.length; i++) {
                serviceBuilder.append("<br/>" + (i + 1) + "." + services[i].name);
            }
        }
        servicesText.setText(Html.fromHtml("<b>Services - </b>" + serviceBuilder.toString()));

        thumbnail.setImageDrawable(backupInfo.getIcon());
        titleText.setText(backupInfo.getLabel());
        titleText.setTypeface(null, Typeface.BOLD);
        try {
            // A missing view would throw NullPointerException here, and the empty catch absorbs
            // it.
            installTimeText.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        packageNameText.setText(Html.fromHtml("<b>Package Name - </b>") + backupInfo.getPackageName());

        try {
            updatetimeText.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        // Here the version row reads getDescription, while the installed-app dialog reads
        // getClassName.
        versionText.setText(Html.fromHtml("<b>Version Name - </b>") + backupInfo.getDescription());

        imgClose.setOnClickListener(new DismissBackupDialogListener(this, dialog));

        dialog.show();
    }
}
