/*
 * Copies an installed app's APK into a backup folder on external storage when the row's backup
 * button is tapped. It looks up the package's publicSourceDir through PackageManager and ensures
 * that <external storage>/ROOT_FOLDER/BACKUP_FOLDER exists. It then copies the file with
 * FileChannel.transferFrom and reports the outcome with a toast.
 */
package com.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.models.AppInfo;
import com.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

class BackupApkListener implements View.OnClickListener {

    final InstalledAppAdapter	installedAppAdapter;
    final AppInfo app;

    BackupApkListener(InstalledAppAdapter installedAppAdapter,
			AppInfo app) {
		this.installedAppAdapter = installedAppAdapter;
		this.app = app;
	}

    @Override
    public void onClick(View v) {

        try {
            PackageManager manager = installedAppAdapter.context.getPackageManager();
            // This throws NameNotFoundException if the package is no longer installed, and the
            // outer catch turns that into the failure toast.
            ApplicationInfo appInfo = manager.getApplicationInfo(app.getPackageName(), 0);
            File f = new File(appInfo.publicSourceDir);
            FileChannel inChannel = null, outChannel = null;
            String destinationFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.ROOT_FOLDER + "/" + AppConstants.BACKUP_FOLDER + "/";
            File folder = new File(destinationFolder);
            // The folder is created on first use. If it exists but cannot be written, the click
            // ends with no message.
            if (folder.exists() || folder.mkdirs()) {
                if (folder.canWrite()) {
                    // The file is named after the app label, so backing up the same app again
                    // truncates and overwrites the earlier copy.
                    File destination = new File(folder, app.getLabel() + ".apk");
                    if (f.exists()) {
                        inChannel = new FileInputStream(f).getChannel();
                        try {
                            outChannel = new FileOutputStream(destination).getChannel();
                            // The whole source is copied from position zero for inChannel.size()
                            // bytes.
                            outChannel.transferFrom(inChannel, 0, inChannel.size());
                        } finally {
                            // Closed as well when opening the destination or the copy throws.
                            inChannel.close();
                            if (outChannel != null)
                                outChannel.close();
                        }
                        Toast.makeText(installedAppAdapter.context, "Back up APK saved", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(installedAppAdapter.context, "Apk not exist", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("", e.toString());
            Toast.makeText(installedAppAdapter.context, "Unable to create backup of selected app, Please try agian", Toast.LENGTH_LONG).show();
        }
    }
}
