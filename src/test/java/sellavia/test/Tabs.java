package sellavia.test;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.phone.utility.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test support: opens MainActivity, moves its pager to a tab as a user would, and runs the
 * tabs' AsyncTasks in place so their results are on screen once the main looper is idle.
 */
final class Tabs {

    /**
     * The device's part: the permissions a user grants and a SIM on a GSM network.
     */
    static void givePhone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator the telephony tests expect on screen.
        shadowOf(telephony).setNetworkOperator("310260");
        // An empty GSM cell replaces any location set earlier, so tests set their own cell after
        // this.
        shadowOf(telephony).setCellLocation(new GsmCellLocation());
    }

    static MainActivity start() {
        givePhone();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(MainActivity main, String tag) {
        // An unknown tag gives -1, and the lookup below then finds no fragment and returns null.
        int position = MainActivity.tabTags.indexOf(tag);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position, false);
        idle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>".
        return (T) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
