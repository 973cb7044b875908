/*
 * Caches the views of one backup row, looked up once from list_row_sdcardapk.
 * BackupAdapter.bindBackupHolder can then fill them on each bind without repeating the
 * findViewById calls.
 */
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.phone.utility.R;

public class BackupViewHolder extends RecyclerView.ViewHolder {
	final BackupAdapter	backupAdapter;
	protected ImageView thumbnail;
    protected TextView titleText;
    protected TextView packageNameText;
    protected TextView installTimeText;
    protected Button installButton;
    protected Button deleteButton;
    protected Button infoButton;

    public BackupViewHolder(BackupAdapter backupAdapter, View v) {
		super(v);
		this.backupAdapter = backupAdapter;
        thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
        titleText = (TextView) v.findViewById(R.id.title);
        packageNameText = (TextView) v.findViewById(R.id.tv_packagename);
        installTimeText = (TextView) v.findViewById(R.id.tv_installtime);
        // The install, info and delete buttons map to btn_install, btn_info and btn_delete, and
        // receive their listeners in bindBackupHolder.
        installButton = (Button) v.findViewById(R.id.btn_install);
        infoButton = (Button) v.findViewById(R.id.btn_info);
        deleteButton = (Button) v.findViewById(R.id.btn_delete);
    }
}
