/*
 * Shows a details dialog for one installed app when its row's details icon is tapped. It inflates
 * the shared details layout and fills each row from the AppInfo captured at bind time. The close
 * icon gets a DismissDialogListener for this same dialog. Permissions and services are rendered as
 * numbered HTML lines, and the two time rows parse stored numeric strings as epoch milliseconds.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

class AppInfoDialogListener implements View.OnClickListener {

    final InstalledAppAdapter	installedAppAdapter;
    final AppInfo app;

    AppInfoDialogListener(InstalledAppAdapter installedAppAdapter,
			AppInfo app) {
		this.installedAppAdapter = installedAppAdapter;
		this.app = app;
	}

    @Override
    public void onClick(View v) {

        Dialog dialog = new Dialog(installedAppAdapter.context);
        // The transparent background lets the layout's own shape show. The title feature is
        // requested before setContentView, because requestFeature throws once content has been
        // set.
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

        String[] permissions = app.getPermissions();
        StringBuilder perBuilder = new StringBuilder();
        // A null permission array leaves the builder empty, so only the bold heading shows. Each
        // entry adds a line break and a one-based index, e.g. two permissions A and B give
        // <br/>1.A<br/>2.B.
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                perBuilder.append("<br/>" + (i + 1) + "." + permissions[i]);
            }
        }
        permissionsText.setText(Html.fromHtml("<b>Requested Permissions - </b>" + perBuilder));

        ServiceInfo[] services = app.getServices();
        StringBuilder serviceBuilder = new StringBuilder();
        if (services != null) {
            for (int i = 0; i < services.length; i++) {
                // Only each service's name field is listed, numbered the same way as the
                // permissions.
                serviceBuilder.append("<br/>" + (i + 1) + "." + services[i].name);
            }
        }
        servicesText.setText(Html.fromHtml("<b>Services - </b>" + serviceBuilder.toString()));

        thumbnail.setImageDrawable(app.getIcon());
        titleText.setText(app.getLabel());
        titleText.setTypeface(null, Typeface.BOLD);
        // The value from getVersion is read as milliseconds since the epoch and shown as day/short
        // month/year. A null or non-numeric value makes parseLong throw; the exception is
        // swallowed and the row keeps whatever text the layout set.
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MMM/yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(app.getVersion()));
            String time = f.format(calendar.getTime());
            installTimeText.setText(Html.fromHtml("<b>Install Time - </b>") + time);
        } catch (Exception e) {
        }

        packageNameText.setText(Html.fromHtml("<b>Package Name - </b>") + app.getPackageName());

        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MMM/yyyy");
            Calendar calendar = Calendar.getInstance();
            // The same conversion fills the last-update row, fed from getDescription; a parse
            // failure again leaves the row as inflated.
            calendar.setTimeInMillis(Long.parseLong(app.getDescription()));
            String time = f.format(calendar.getTime());
            updatetimeText.setText(Html.fromHtml("<b>Last Update Time - </b>") + time);
        } catch (Exception e) {
        }

        // The version row is filled from getClassName.
        versionText.setText(Html.fromHtml("<b>Version Name - </b>") + app.getClassName());

        imgClose.setOnClickListener(new DismissDialogListener(this, dialog));

        dialog.show();
    }
}
