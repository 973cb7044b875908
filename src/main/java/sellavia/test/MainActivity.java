/*
 * Sets up a ViewPager whose adapter gets the fragment manager, this activity and the pager, and
 * takes its page count from the tag list.
 */
package sellavia.test;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.phone.utility.R;

import java.util.Arrays;
import java.util.List;

/**
 * The nine tabs in a pager; TabPagerAdapter builds each tab's fragment from its tag.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Tag order is page order. tabTitles holds the label for each tag at the same index, so both
     * lists must keep the same length and order.
     */
    static final List<String> tabTags = Arrays.asList("APKMANAGER", "TELEPHONYINFO", "HARDWARESOFTWAREINFO",
            "CALLRECORDING", "VOLUMECONTROLLER", "BATTERY", "CHECKY", "FAKECALL", "MEMORYBOOSTER");
    static final List<String> tabTitles = Arrays.asList("APK Manager", "Telephony Info", "Hardware & Software",
            "Call Recording", "Volume Controller", "Battery", "Checky", "Fake Call", "Memory Booster");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this, pager);
        // The count is set before the adapter is attached, so the pager sees nine pages from the
        // start.
        adapter.setPageCount(tabTags.size());
        pager.setAdapter(adapter);
    }
}
