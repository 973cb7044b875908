/*
 * Robolectric tests of the APK manager tab. Setup installs two fake packages: Alpha, with a real
 * APK copy, permissions and a service, and Beta, with none of these. It also places one copy of
 * the same APK deep under external storage and opens the tab. Tests find list rows by title and
 * click rows and dialog controls. They check started intents, toasts, dialog text and files on
 * disk, and then page buttons, swipes and the backup scan. Tests that change files call Tabs.idle
 * so the list update after a page switch can finish.
 */
package sellavia.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.phone.utility.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class ApkManagerTest {
    /**
     * These are the view ids of the two lists, and row() searches inside either one.
     */
    static final int APPS = R.id.recycler_view_apps, BACKUPS = R.id.recycler_view_backups;
    /**
     * This file is copied both as Alpha's installed APK and as the backup archive, so backup rows
     * read the label Phone Utility from it.
     */
    static final Path APK = Paths.get("target/resources.ap_"); // a real APK of package com.phone.utility
    /**
     * The archive sits two folders down, so finding it shows that the scan recurses into
     * subfolders.
     */
    final File ext = Environment.getExternalStorageDirectory(), archive = new File(ext, "some/dir/x.apk");
    ApkManagerFragment tab;
    View screen;

    @Before
    public void installAppsAndOpenTab() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String label : new String[] {"Alpha", "Beta"}) { // Beta: no permissions, services or APK
            PackageInfo p = new PackageInfo();
            p.packageName = "com.example." + label.toLowerCase();
            ApplicationInfo app = p.applicationInfo = new ApplicationInfo();
            app.packageName = p.packageName;
            app.nonLocalizedLabel = label;
            // Each package points at an APK path in the app's files folder, but only Alpha's file
            // is actually written, so Beta's backup has no source file.
            File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), label + ".apk");
            if (label.equals("Alpha")) {
                Files.copy(APK, apk.toPath());
                p.requestedPermissions = new String[] {"android.permission.CAMERA", "android.permission.INTERNET"};
                ServiceInfo s = new ServiceInfo();
                s.name = "com.example.Sync";
                p.services = new ServiceInfo[] {s};
            }
            app.sourceDir = app.publicSourceDir = apk.getPath();
            p.firstInstallTime = 1709640000000L; // 05/Mar/2024 12:00 UTC
            p.lastUpdateTime = 1712318400000L; // 05/Apr/2024 12:00 UTC
            p.versionName = "2.5";
            // installPackage registers the PackageInfo with the shadow package manager, so the
            // fragment's getInstalledPackages call returns it.
            shadowOf(pm).installPackage(p);
        }
        // The archive's parent folders must exist first, because Files.copy does not create them.
        archive.getParentFile().mkdirs();
        Files.copy(APK, archive.toPath());
        // Everything the first load reads is set up before the tab opens.
        tab = Tabs.open(Tabs.start(), "APKMANAGER");
        screen = tab.getView();
    }

    private View row(int list, String label) {
        // Row views are read as the children of the list's first child. The first row whose title
        // equals label is returned, and null is returned when none matches.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(list)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.title).equals(label)) return rows.getChildAt(i);
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void appsListShowsLabelPackageAndInstallTime() {
        View alpha = row(APPS, "Alpha");
        assertEquals("Package Name - com.example.alpha", text(alpha, R.id.tv_packagename));
        // 1709640000000 ms is 05/Mar/2024 12:00 UTC, shown here as 05/Mar/2024.
        assertEquals("Install Time - 05/Mar/2024", text(alpha, R.id.tv_installtime));
        // Beta still gets a row even though it has no permissions, services or APK.
        assertNotNull(row(APPS, "Beta"));
    }

    @Test
    public void uninstallOpensSystemPrompt() {
        row(APPS, "Alpha").findViewById(R.id.btn_install).performClick();
        // getNextStartedActivity hands back the intent that the click started, without running it.
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        // The package is passed as a package: URI that names it.
        assertEquals("package:com.example.alpha", intent.getDataString());
    }

    @Test
    public void settingsOpensAppDetailsPage() {
        row(APPS, "Alpha").findViewById(R.id.btn_info).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.example.alpha", intent.getDataString());
    }

    @Test
    public void detailsDialogShowsPermissionsServicesTimesVersion() {
        row(APPS, "Alpha").findViewById(R.id.img_details).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View d = dialog.getWindow().getDecorView();
        // Permissions are numbered from 1, each on its own line after the heading line.
        assertEquals("Requested Permissions - \n1.android.permission.CAMERA\n2.android.permission.INTERNET",
                text(d, R.id.tv_permissioninfo));
        assertEquals("Services - \n1.com.example.Sync", text(d, R.id.tv_serviceinfo));
        assertEquals("Install Time - 05/Mar/2024", text(d, R.id.tv_installtime));
        assertEquals("Last Update Time - 05/Apr/2024", text(d, R.id.tv_updatetime));
        assertEquals("Version Name - 2.5", text(d, R.id.tv_versionname));
        d.findViewById(R.id.img_close).performClick();
        // After the close icon is clicked, the dialog must no longer be showing.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backupCopiesApkIntoBackupFolder() throws Exception {
        row(APPS, "Alpha").findViewById(R.id.btn_backup).performClick();
        assertEquals("Back up APK saved", ShadowToast.getTextOfLatestToast());
        // The backup must match the installed APK byte for byte and be named after the label under
        // PhoneUtility/Backup on external storage.
        assertArrayEquals(Files.readAllBytes(APK), Files.readAllBytes(ext.toPath().resolve("PhoneUtility/Backup/Alpha.apk")));
    }

    @Test
    public void backupsPageInstallsShowsDetailsAndDeletes() {
        // The backup row's title is the label read from the archive itself, here Phone Utility.
        View r = row(BACKUPS, "Phone Utility");
        assertEquals("Package Name - com.phone.utility", text(r, R.id.tv_packagename));
        r.findViewById(R.id.btn_install).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Install on a backup row opens the archive by its file URI with the package-archive MIME
        // type.
        assertEquals(Uri.fromFile(archive), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());

        r.findViewById(R.id.btn_info).performClick();
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the first permission is checked exactly, since the rest come from the real APK's
        // manifest.
        assertTrue(text(d, R.id.tv_permissioninfo).startsWith("Requested Permissions - \n1.android.permission.READ_PHONE_STATE\n2."));
        // A backup row has no install or update times, so those lines are hidden.
        assertEquals(View.GONE, d.findViewById(R.id.tv_installtime).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_updatetime).getVisibility());
        assertEquals("Version Name - 1.0", text(d, R.id.tv_versionname));

        r.findViewById(R.id.btn_delete).performClick();
        assertEquals("Backup deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(archive.exists());
        // row() returning null shows that deleting removed the row as well as the file.
        assertNull(row(BACKUPS, "Phone Utility"));
    }

    @Test
    public void buttonsAndSwipeFlipPages() throws Exception {
        ViewFlipper flipper = screen.findViewById(R.id.viewflipper);
        View next = screen.findViewById(R.id.btn_next), previous = screen.findViewById(R.id.btn_previous);
        // The apps page comes first, so only next is enabled.
        assertTrue(next.isEnabled() && !previous.isEnabled());
        Files.copy(APK, ext.toPath().resolve("later.apk")); // added while the tab is open
        next.performClick();
        // Lets the background rescan and list update finish before the checks run.
        Tabs.idle();
        assertEquals(1, flipper.getDisplayedChild());
        assertTrue(!next.isEnabled() && previous.isEnabled());
        // There are now two rows, the archive and later.apk, which share the title Phone Utility.
        assertEquals(2, ((ViewGroup) row(BACKUPS, "Phone Utility").getParent()).getChildCount());
        new File(ext, "later.apk").delete();
        previous.performClick();
        Tabs.idle();
        assertEquals(0, flipper.getDisplayedChild());
        assertTrue(next.isEnabled() && !previous.isEnabled());
        // Going back also rescans, so the deleted later.apk drops out and one row remains.
        assertEquals(1, ((ViewGroup) row(BACKUPS, "Phone Utility").getParent()).getChildCount());

        // The lists take the touch, so the swipe is handed to the flipper's own listener.
        View.OnTouchListener swipe = shadowOf(flipper).getOnTouchListener();
        for (int to : new int[] {1, 0}) { // leftward, then rightward
            // Down at x 300 and up at x 50 is a leftward swipe to page 1, and 50 to 300 is a
            // rightward swipe back to page 0; y stays at 9.
            swipe.onTouch(flipper, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, to == 1 ? 300 : 50, 9, 0));
            swipe.onTouch(flipper, MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, to == 1 ? 50 : 300, 9, 0));
            assertEquals(to, flipper.getDisplayedChild());
        }
    }

    @Test
    public void swipePastEitherEndStays() {
        ViewFlipper flipper = screen.findViewById(R.id.viewflipper);
        View.OnTouchListener swipe = shadowOf(flipper).getOnTouchListener();
        for (int page : new int[] {0, 1}) { // rightward on the apps page, leftward on the backups page
            if (page == 1) screen.findViewById(R.id.btn_next).performClick();
            swipe.onTouch(flipper, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, page == 0 ? 50 : 300, 9, 0));
            swipe.onTouch(flipper, MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, page == 0 ? 300 : 50, 9, 0));
            // Swiping past the first or last page leaves the displayed page unchanged.
            assertEquals(page, flipper.getDisplayedChild());
        }
    }

    @Test
    public void missingPermissionsServicesApkOrPackage() {
        row(APPS, "Beta").findViewById(R.id.img_details).performClick();
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With null permissions and services, only the heading is shown, with no numbered lines.
        assertEquals("Requested Permissions - ", text(d, R.id.tv_permissioninfo));
        assertEquals("Services - ", text(d, R.id.tv_serviceinfo));
        row(APPS, "Beta").findViewById(R.id.btn_backup).performClick();
        // Beta's source file was never written, so the backup is refused and no file appears.
        assertEquals("Apk not exist", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(ext, "PhoneUtility/Backup/Beta.apk").exists());
        // Removing Alpha after the list loaded leaves its row stale, and backup then fails with a
        // message starting "Unable to create backup".
        shadowOf(tab.getActivity().getPackageManager()).deletePackage("com.example.alpha"); // gone since the list loaded
        row(APPS, "Alpha").findViewById(R.id.btn_backup).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to create backup"));
    }

    @Test
    public void scanListsOnlyReadableApksOnce() throws Exception {
        // A real APK saved under a .txt name must be skipped by the extension check.
        Files.copy(APK, ext.toPath().resolve("notes.txt"));
        // A one-byte .apk does not parse as a package, so it gets no row.
        Files.write(ext.toPath().resolve("broken.apk"), new byte[] {1});
        screen.findViewById(R.id.btn_next).performClick();
        Tabs.idle();
        // Only the archive remains, and it is listed once even after the rescan on switching
        // pages.
        assertEquals(1, ((ViewGroup) row(BACKUPS, "Phone Utility").getParent()).getChildCount());
    }
}
