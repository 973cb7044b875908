/*
 * RecyclerView adapter listing installed apps from AppInfo objects. Each bind fills the icon,
 * label, package name and install time. It also gives the row four listeners that share this
 * adapter: uninstall, system settings page, in-app details dialog and APK backup. The class also
 * holds the static helper that builds the settings-page intent for AppDetailsClickListener.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.models.AppInfo;
import com.phone.utility.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class InstalledAppAdapter extends RecyclerView.Adapter {

    private List apps;

    /**
     * Package-visible so the row listeners can start activities and dialogs from it.
     */
    Context context;

    public InstalledAppAdapter(Context context, List apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (null != apps ? apps.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAppHolder((InstalledAppViewHolder) viewHolder, position);
    }

    public void bindAppHolder(InstalledAppViewHolder holder, int position) {
        AppInfo app = (AppInfo) apps.get(position);
        holder.thumbnail.setImageDrawable(app.getIcon());
        holder.uninstallButton.setOnClickListener(new UninstallClickListener(this, app));
        holder.infoButton.setOnClickListener(new AppDetailsClickListener(this, app));
        holder.detailsImage.setOnClickListener(new AppInfoDialogListener(this, app));
        holder.backupButton.setOnClickListener(new BackupApkListener(this, app));
        // Install time comes from getVersion, read as epoch milliseconds and shown as dd/MMM/yyyy.
        // A null or non-numeric value throws, and the catch skips setting the text.
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MMM/yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(app.getVersion()));
            String time = f.format(calendar.getTime());
            holder.installTimeText.setText("Install Time - " + time);
        } catch (Exception e) {
        }
        holder.titleText.setText(app.getLabel());
        holder.packageNameText.setText("Package Name - " + app.getPackageName());
    }

    public InstalledAppViewHolder createHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, null);
        return new InstalledAppViewHolder(this, itemView);
    }

    // Builds an intent that opens the system settings page of the given package, depending on the API level
    public static Intent createAppDetailsIntent(Context context, String packageName) {
        Intent intent;
        // API 9 and later use the public application-details settings action with a package: URI,
        // e.g. package:com.example.app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + packageName));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("pkg", packageName);
        } else {
            // Older releases target the same activity but pass the package name under a different
            // extra key.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
        }
        return intent;
    }

}
