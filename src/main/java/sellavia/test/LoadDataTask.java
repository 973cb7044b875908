/*
 * Builds the installed-app and backup lists off the main thread and attaches their adapters to the
 * ApkManagerFragment's two recycler views, showing its progress bar while the work runs.
 */
package sellavia.test;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.adapter.BackupAdapter;
import com.adapter.InstalledAppAdapter;

import java.io.File;
import java.util.ArrayList;

class LoadDataTask extends AsyncTask<String, Void, String> {

    final ApkManagerFragment fragment;

    LoadDataTask(ApkManagerFragment fragment) {
        this.fragment = fragment;
    }

    int pendingCount = 0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Each load has its own try, so a failure in one still lets the other run; a failed load
        // leaves its adapter field as it was.
        try {

            fragment.installedApps = fragment.getInstalledApps();
            fragment.appAdapter = new InstalledAppAdapter(fragment.getActivity(), fragment.installedApps);

        } catch (Exception e) {
        }
        try {
            // A fresh list is assigned before each scan, and the BackupAdapter is built on that
            // list after the scan.
            fragment.backupFiles = new ArrayList<>();
            File folder = Environment.getExternalStorageDirectory();
            fragment.scanDirectory(folder);
            fragment.backupAdapter = new BackupAdapter(fragment.getActivity(), fragment.backupFiles);
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        showResults(result);

    }

    protected void showResults(String result) {
        // The returned string is not read; the adapters come from the fragment's fields.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.appRecyclerView.setAdapter(fragment.appAdapter);
        fragment.backupRecyclerView.setAdapter(fragment.backupAdapter);
    }

}
