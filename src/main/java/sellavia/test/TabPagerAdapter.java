/*
 * Supplies tab pages for a ViewPager from MainActivity's static tabTags and tabTitles lists, which
 * must line up by position. getItem turns the tag at a position into a new fragment, and
 * getPageTitle reads the title at the same index. getCount returns only what setPageCount stored.
 */
package sellavia.test;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    Context context;
    /**
     * Must not exceed the size of either list, or getItem and getPageTitle index past the end.
     */
    int pageCount;
    ViewPager viewPager;
    public TabPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, Context context, ViewPager viewPager) {
        super(fragmentManager);
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        // Tags match case-insensitively and are checked in order. For example, "telephonyinfo"
        // gives a TelephonyInfoFragment, while an unlisted tag such as "settings" falls through to
        // FakeCallFragment.
        return (MainActivity.tabTags.get(position).equalsIgnoreCase("APKMANAGER") ?new ApkManagerFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("TELEPHONYINFO") ?new TelephonyInfoFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("HARDWARESOFTWAREINFO") ?new HardwareInfoFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("CALLRECORDING") ?new CallRecordingFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("VOLUMECONTROLLER") ?new VolumeControllerFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("BATTERY") ?new BatteryChargeAlarmFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("CHECKY") ?new CallCheckFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("FAKECALL") ?new FakeCallFragment():
                MainActivity.tabTags.get(position).equalsIgnoreCase("MEMORYBOOSTER") ?new KillAppsFragment(): new FakeCallFragment());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count is whatever setPageCount last stored, and it is 0 until that is called.
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MainActivity.tabTitles.get(position);
    }
    /**
     * A count changed after the pager is attached also needs notifyDataSetChanged.
     */
    public void setPageCount(int count){
        pageCount = count;
    }
}
