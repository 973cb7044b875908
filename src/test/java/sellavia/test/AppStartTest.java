/*
 * Robolectric tests of app start-up: the splash screen's timed and tapped launches, the main
 * pager's nine tabs with their titles and fragment classes, the hardware tab's text and the memory
 * booster's kill button. Time moves only through idleFor, which advances the paused main looper,
 * and started activities are read back from each activity's shadow.
 */
package sellavia.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.*;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.phone.utility.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTabsAfterDelay() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Half of SPLASH_DELAY has passed, so the delayed launch must not have run yet and the
        // splash must still be open.
        idleFor(Splash.SPLASH_DELAY / 2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The second half brings the total to the full SPLASH_DELAY, which is when the launch of
        // MainActivity and the finish are expected.
        idleFor(Splash.SPLASH_DELAY / 2);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashTapOpensScreenCaptureOnly() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // performClick returns true only when a click listener is set, so this also checks that
        // the layout has one.
        assertTrue(splash.findViewById(R.id.ll_splash).performClick());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScreenCaptureImageActivity.class.getName(), next.getComponent().getClassName());
        // A full delay later nothing else is started, so the tap replaces the timed launch instead
        // of adding a second one.
        idleFor(Splash.SPLASH_DELAY);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsShowTheirTitlesAndFragments() {
        MainActivity main = Tabs.start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();
        Class<?>[] kinds = {ApkManagerFragment.class, TelephonyInfoFragment.class, HardwareInfoFragment.class,
                CallRecordingFragment.class, VolumeControllerFragment.class, BatteryChargeAlarmFragment.class,
                CallCheckFragment.class, FakeCallFragment.class, KillAppsFragment.class};
        assertEquals(9, adapter.getCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(MainActivity.tabTitles.get(i), adapter.getPageTitle(i));
            // Titles and tags share one index, so tab i is opened by tabTags[i] and must be an
            // instance of kinds[i].
            Fragment tab = Tabs.open(main, MainActivity.tabTags.get(i));
            assertEquals(kinds[i], tab.getClass());
            // Call recording shows fragment_callrecording, which the memory booster also uses.
            assertEquals(i == 3 || i == 8, tab.getView().findViewById(R.id.btn_killapps) != null);
        }

        // An unknown tag falls back to the fake call tab.
        try {
            // tabTags is a static list shared by every test in the run, so the finally block puts
            // the original tag back.
            MainActivity.tabTags.set(8, "OTHER");
            // A new adapter is built so getItem runs against the altered tag, not against a
            // fragment the pager already made.
            Fragment other = new TabPagerAdapter(main.getSupportFragmentManager(), main, pager).getItem(8);
            assertEquals(FakeCallFragment.class, other.getClass());
        } finally {
            MainActivity.tabTags.set(8, "MEMORYBOOSTER");
        }
    }

    @Test
    public void hardwareTabShowsBuildFacts() {
        HardwareInfoFragment tab = Tabs.open(Tabs.start(), "HARDWARESOFTWAREINFO");
        String text = ((TextView) tab.getView().findViewById(R.id.tv_hardwareinfo)).getText().toString();
        // The expected text is these Build fields in this fixed order, one per line, as
        // Robolectric reports them.
        assertEquals("Manufacturer - " + Build.MANUFACTURER + "\nBrand - " + Build.BRAND + "\nModel - " + Build.MODEL
                + "\nBoard - " + Build.BOARD + "\nHardware - " + Build.HARDWARE + "\nAndroid Version - "
                + Build.VERSION.RELEASE + "\nSDK Level - " + Build.VERSION.SDK_INT + "\nBuild ID - " + Build.ID, text);
    }

    @Test
    public void memoryBoosterKillsEveryInstalledPackage() {
        MainActivity main = Tabs.start();
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // A second installed package gives the booster something besides the app itself to kill.
        shadowOf(main.getPackageManager()).installPackage(other);
        ActivityManager am = main.getSystemService(ActivityManager.class);
        KillAppsFragment tab = Tabs.open(main, "MEMORYBOOSTER"); // the app itself is killed first
        assertNull(shadowOf(am).getBackgroundPackage());
        assertTrue(tab.getView().findViewById(R.id.btn_killapps).performClick());
        // The shadow keeps only the last package passed to killBackgroundProcesses, so the
        // installed package must be the last one the click kills.
        assertEquals("org.example.other", shadowOf(am).getBackgroundPackage());
    }

    /**
     * The main looper is paused under Robolectric, so posted and delayed work runs only when time
     * is advanced here; every task due within ms runs.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
