/*
 * RecyclerView adapter listing saved APK backups, one row per AppInfo. Binding wires each row's
 * install, delete and details buttons to listeners. Each listener keeps a reference back to this
 * adapter and reads its context, and the delete listener also reads its backups list.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.models.AppInfo;
import com.phone.utility.R;

import java.util.List;

/**
 * Adapter over AppInfo rows for APK backups, each offering install, delete and details.
 */
public class BackupAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so DeleteBackupListener can remove entries. It holds AppInfo objects, and a
     * null list is treated as empty by getItemCount.
     */
    List backups;

    Context context;

    public BackupAdapter(Context context, List backups) {
        this.backups = backups;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (null != backups ? backups.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindBackupHolder((BackupViewHolder) viewHolder, position);
    }

    public void bindBackupHolder(BackupViewHolder holder, int position) {

        // The raw list is cast per item, so every element must be an AppInfo or binding throws
        // ClassCastException.
        AppInfo backup = (AppInfo) backups.get(position);
        holder.thumbnail.setImageDrawable(backup.getIcon());
        holder.titleText.setText(backup.getLabel());
        holder.packageNameText.setText("Package Name - " + backup.getPackageName());
        holder.installButton.setOnClickListener(new InstallApkListener(this, backup));
        // The delete listener removes the position captured here. After a removal,
        // notifyDataSetChanged rebinds every row, so the surviving rows get fresh positions.
        holder.deleteButton.setOnClickListener(new DeleteBackupListener(this, backup, position));
        holder.infoButton.setOnClickListener(new BackupDetailsListener(this, backup));
    }

    public BackupViewHolder createHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_sdcardapk, null);
        return new BackupViewHolder(this, itemView);
    }

}
