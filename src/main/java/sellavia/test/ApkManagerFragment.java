/*
 * Shows a two-page screen: installed packages in one list and APK files found by walking a folder
 * tree in the other, both turned into AppInfo rows. onCreateView wires the page buttons and the
 * swipe listener and then starts LoadDataTask. getInstalledApps and scanDirectory are the two
 * places where rows are made. scanDirectory appends to the backupFiles field, so that list must be
 * created before a scan runs.
 */
package sellavia.test;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.adapter.BackupAdapter;
import com.adapter.InstalledAppAdapter;
import com.models.AppInfo;
import com.phone.utility.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Two pages in a flipper: the installed apps, and the APK files found on external storage.
 */
public class ApkManagerFragment extends Fragment {

    /**
     * Asks the package manager to fill in requestedPermissions and services, which each row
     * carries; without these flags both stay null.
     */
    static final int PACKAGE_FLAGS = PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES;

    Context context;
    ViewFlipper viewFlipper;
    ProgressBar progressBar;
    Button nextButton;
    Button previousButton;
    RecyclerView appRecyclerView;
    RecyclerView backupRecyclerView;
    /**
     * These are raw lists. getInstalledApps returns AppInfo rows, and scanDirectory adds AppInfo
     * rows to backupFiles.
     */
    List installedApps;
    List backupFiles;
    InstalledAppAdapter appAdapter;
    BackupAdapter backupAdapter;
    float touchStartX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apkmanager, container, false);
        context = getActivity();

        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewflipper);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        previousButton = (Button) view.findViewById(R.id.btn_previous);
        appRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_apps);
        backupRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_backups);
        appRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        backupRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts on the installed apps page, so only "next" is active.
        nextButton.setEnabled(true);
        // Alpha 255 is fully opaque, while the disabled button below gets 128, about half, so it
        // looks greyed out.
        nextButton.getBackground().setAlpha(255);
        previousButton.setEnabled(false);
        previousButton.getBackground().setAlpha(128);
        nextButton.setOnClickListener(new SwitchPageClickListener(this));
        previousButton.setOnClickListener(new ShowPreviousClickListener(this));
        // The flipper gets its own touch listener, so a horizontal swipe can change pages just as
        // the buttons do.
        viewFlipper.setOnTouchListener(new FlipperTouchListener(this));

        // The task is started last, after context and every view field above have been set.
        new LoadDataTask(this).execute();
        return view;
    }

    /**
     * One row per installed package, with its requested permissions and services.
     */
    public List getInstalledApps() {
        // context is set in onCreateView, so this method must run after the view is made.
        PackageManager manager = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : manager.getInstalledPackages(PACKAGE_FLAGS)) {
            // Install and update times go in as millisecond strings in the version and description
            // slots, and versionName goes in the className slot. For example, a firstInstallTime
            // of 1709640000000 becomes "1709640000000".
            apps.add(new AppInfo(info.applicationInfo.loadLabel(manager).toString(), info.packageName,
                    info.applicationInfo.loadIcon(manager), String.valueOf(info.firstInstallTime),
                    String.valueOf(info.lastUpdateTime), info.versionName, info.requestedPermissions, info.services));
        }
        return apps;
    }

    /**
     * Walks the folder tree and adds a row to backupFiles for each readable .apk file.
     */
    public void scanDirectory(File folder) {
        // listFiles returns null for an unreadable folder or for a path that is not a folder,
        // which ends this branch of the walk.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        PackageManager manager = context.getPackageManager();
        for (File file : files) {
            // Each subfolder is walked depth-first before the later entries of this folder.
            if (file.isDirectory()) {
                scanDirectory(file);
            } else if (file.getName().endsWith(".apk")) {
                // Returns null for a file that does not parse as a package, such as a truncated
                // one, and that file gets no row.
                PackageInfo info = manager.getPackageArchiveInfo(file.getAbsolutePath(), PACKAGE_FLAGS);
                if (info != null) {
                    // The archive's label and icon load from the file itself.
                    info.applicationInfo.sourceDir = file.getAbsolutePath();
                    info.applicationInfo.publicSourceDir = file.getAbsolutePath();
                    // Unlike an installed app, a backup row puts the file path in the version slot
                    // and versionName in description, and has no className.
                    backupFiles.add(new AppInfo(info.applicationInfo.loadLabel(manager).toString(), info.packageName,
                            info.applicationInfo.loadIcon(manager), file.getAbsolutePath(), info.versionName, null,
                            info.requestedPermissions, info.services));
                }
            }
        }
    }
}
