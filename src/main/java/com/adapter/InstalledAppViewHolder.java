/*
 * Caches the views of one installed-app list_row so InstalledAppAdapter.bindAppHolder can fill the
 * text and attach the four action listeners on each bind without repeating lookups.
 */
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.phone.utility.R;

public class InstalledAppViewHolder extends RecyclerView.ViewHolder {

    final InstalledAppAdapter	installedAppAdapter;
    protected ImageView thumbnail;
    protected TextView titleText;
    protected TextView packageNameText;
    protected TextView installTimeText;
    protected Button uninstallButton;
    protected Button backupButton;
    protected Button infoButton;
    protected ImageView detailsImage;
    
    public InstalledAppViewHolder(InstalledAppAdapter installedAppAdapter,
			View v) {
		super(v);
		this.installedAppAdapter = installedAppAdapter;
        thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
        titleText = (TextView) v.findViewById(R.id.title);
        packageNameText = (TextView) v.findViewById(R.id.tv_packagename);
        installTimeText = (TextView) v.findViewById(R.id.tv_installtime);
        // The uninstall button is the row's btn_install view, and bindAppHolder attaches
        // UninstallClickListener to it.
        uninstallButton = (Button) v.findViewById(R.id.btn_install);
        infoButton = (Button) v.findViewById(R.id.btn_info);
        backupButton = (Button) v.findViewById(R.id.btn_backup);
        // Tapping this icon opens the in-app details dialog, while infoButton opens the system
        // settings page.
        detailsImage = (ImageView) v.findViewById(R.id.img_details);
    }
}
