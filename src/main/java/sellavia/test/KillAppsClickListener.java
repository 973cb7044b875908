/*
 * On click, walks every installed application (queried with flags 0) and asks ActivityManager to
 * kill each package's background processes. The work runs on the calling UI thread and gives the
 * user no feedback.
 */
package sellavia.test;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import java.util.List;

class KillAppsClickListener implements View.OnClickListener  {
    final KillAppsFragment fragment;
    KillAppsClickListener(KillAppsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {

            List<ApplicationInfo> apps = fragment.getActivity().getPackageManager()
                    .getInstalledApplications(0);
            ActivityManager am = (ActivityManager) fragment.getActivity().getSystemService(Context.ACTIVITY_SERVICE);

            for (ApplicationInfo packageInfo : apps) {
                // The system ends only processes it treats as background, so visible apps keep
                // running.
                am.killBackgroundProcesses(packageInfo.packageName);
            }

    }
}
