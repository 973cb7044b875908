/*
 * Robolectric tests of the telephony, volume and battery tabs and of the helpers that turn system
 * codes into words. Each test sets values on Robolectric shadows or in system settings, opens the
 * tab and compares view texts through check, which takes view ids and expected strings in
 * alternating order. build makes a MainActivity without Tabs.start, so phone state set beforehand
 * is kept, and runs AsyncTask work on the calling thread.
 */
package sellavia.test;

import static android.media.AudioManager.*;
import static android.os.BatteryManager.*;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS;
import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.*;

import com.phone.utility.R;
import com.triggertrap.seekarc.SeekArc;
import com.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class InfoTabsTest {
    /**
     * The test application and its content resolver, used for system services and Settings.System
     * values.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ContentResolver settings = app.getContentResolver();

    @Test
    public void telephonyTabShowsAndCopiesValues() {
        Tabs.givePhone();
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        GsmCellLocation cell = new GsmCellLocation();
        // LAC 42 and CID 7; the tab is expected to show them CID first, as 7,42.
        cell.setLacAndCid(42, 7);
        tm.setCellLocation(cell);
        tm.setDeviceId("3569");
        tm.setDeviceSoftwareVersion("01");
        tm.setCallState(CALL_STATE_RINGING);
        tm.setDataActivity(DATA_ACTIVITY_INOUT);
        tm.setDataState(DATA_CONNECTED);
        tm.setLine1Number("5551234");
        tm.setNetworkCountryIso("us");
        tm.setNetworkOperatorName("T-Mobile");
        tm.setNetworkType(NETWORK_TYPE_LTE);
        tm.setPhoneType(PHONE_TYPE_GSM);
        tm.setSimCountryIso("de");
        tm.setSimOperator("26201");
        tm.setSimOperatorName("Telekom");
        tm.setSimSerialNumber("8949");
        tm.setSubscriberId("2620112");
        tm.setSimState(SIM_STATE_READY);
        tm.setVoiceMailAlphaTag("Box");
        View tab = Tabs.open(build(), "TELEPHONYINFO").getView();
        // Codes are shown as words, such as Ringing, In/Out and Ready; the voicemail number isn't
        // set here, so it reads Unknown.
        check(tab, R.id.tv_imei, "3569", R.id.tv_callstate, "Ringing", R.id.tv_celllocation, cell.toString(),
                R.id.tv_cidlac, "7,42", R.id.tv_devicesoftwareversion, "01", R.id.tv_deviceid, "3569",
                R.id.tv_dataactivity, "In/Out", R.id.tv_datastate, "Connected", R.id.tv_lineonenumber, "5551234",
                R.id.tv_networkoperator, "310260", R.id.tv_networkcountryiso, "us", R.id.tv_networkoperatorname, "T-Mobile",
                R.id.tv_networktype, "LTE", R.id.tv_phonetype, "GSM", R.id.tv_simcountryiso, "de",
                R.id.tv_simoperator, "26201", R.id.tv_simoperatorname, "Telekom", R.id.tv_simserialnumber, "8949",
                R.id.tv_subscriberid, "2620112", R.id.tv_simstate, "Ready", R.id.tv_voicemailalphatag, "Box",
                R.id.tv_voicemailnumber, "Unknown");

        // A long press copies a label, a newline and the value, and confirms with a toast.
        assertTrue(tab.findViewById(R.id.ll_imei).performLongClick());
        ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("Device IMEI \n3569", clip.getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.text_copy_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telephonyTabOpensWithoutGsmLocationOrOperator() {
        Tabs.givePhone();
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        // An empty operator string must not stop the tab from opening; it is shown as empty.
        tm.setNetworkOperator(""); // no network registered
        CdmaCellLocation cdma = new CdmaCellLocation();
        // Neither a missing location nor a CDMA one carries GSM cell data, so both show -1,-1; a
        // missing one reads Unknown and a CDMA one its own text.
        for (CellLocation location : new CellLocation[] {null, cdma}) {
            tm.setCellLocation(location);
            View tab = Tabs.open(build(), "TELEPHONYINFO").getView();
            check(tab, R.id.tv_celllocation, location == null ? "Unknown" : cdma.toString(), R.id.tv_cidlac, "-1,-1",
                    R.id.tv_networkoperator, "");
        }
    }

    @Test
    public void volumeTabShowsAndSetsVolumesAndBrightness() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(STREAM_RING, 5, 0); // of 7
        audio.setStreamVolume(STREAM_MUSIC, 9, 0); // of 15
        audio.setStreamVolume(STREAM_ALARM, 7, 0); // of 7
        Settings.System.putInt(settings, SCREEN_BRIGHTNESS, 128);
        MainActivity main = Tabs.start();
        View tab = Tabs.open(main, "VOLUMECONTROLLER").getView();
        SeekArc bright = (SeekArc) tab.findViewById(R.id.brightbar);
        // Worked percentages, each rounded down: ring 5 of 7 is 71%, music 9 of 15 is 60%, alarm 7
        // of 7 is 100%, and brightness 128 of 255 is 50 %.
        check(tab, R.id.tv_ringtone_percentage, "71%", R.id.tv_media, "60%", R.id.tv_alarm, "100%", R.id.txtbrightness, "50 %");
        // The brightness arc keeps the raw 0 to 255 value, not the percentage.
        assertEquals(128, bright.getProgress());

        ((SeekArc) tab.findViewById(R.id.skb_ringtone)).setProgress(50);
        ((SeekArc) tab.findViewById(R.id.skb_media)).setProgress(40);
        ((SeekArc) tab.findViewById(R.id.skb_alarm)).setProgress(0);
        // Arc progress is a percentage turned back into steps: 50% of 7 is 3.5, kept as 3; 40% of
        // 15 is 6; 0% is 0.
        assertEquals(3, audio.getStreamVolume(STREAM_RING));
        assertEquals(6, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(0, audio.getStreamVolume(STREAM_ALARM));
        check(tab, R.id.tv_ringtone_percentage, "50%", R.id.tv_media, "40%", R.id.tv_alarm, "0%");

        // 200 is taken as it is; 5 is raised to the floor of 20.
        for (int[] m : new int[][] {{200, 200, 78}, {5, 20, 7}}) {
            // Worked: 200 gives 200/255, shown as 78 %; 5 becomes 20, shown as 7 %; the window
            // brightness follows as the stored value over 255.
            bright.setProgress(m[0]);
            assertEquals(m[1], Settings.System.getInt(settings, SCREEN_BRIGHTNESS, -1));
            assertEquals(m[1] / 255f, main.getWindow().getAttributes().screenBrightness, 0.001f);
            check(tab, R.id.txtbrightness, m[2] + " %");
        }
    }

    @Test
    public void batteryTabShowsBroadcastAndKeepsChargeAlarm() {
        MainActivity main = Tabs.start();
        Tabs.open(main, "BATTERY");
        Tabs.open(main, "APKMANAGER"); // far enough for the pager to destroy the battery view
        View tab = Tabs.open(main, "BATTERY").getView();
        // The battery view was destroyed and rebuilt, yet exactly one receiver is registered for
        // battery changes, so the old one must have been released.
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
        // Temperature comes in tenths of a degree, so 312 reads as 31.2*C.
        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_TEMPERATURE, 312)
                .putExtra(EXTRA_HEALTH, BATTERY_HEALTH_GOOD).putExtra(EXTRA_PLUGGED, BATTERY_PLUGGED_USB)
                .putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING).putExtra(EXTRA_VOLTAGE, 4100).putExtra(EXTRA_SCALE, 100)
                .putExtra(EXTRA_PRESENT, true) // a boolean, as the system sends it
                .putExtra(EXTRA_LEVEL, 85));
        // Idling delivers the broadcast to the registered receiver.
        Tabs.idle();
        check(tab, R.id.tv_temp, "31.2*C", R.id.tv_health, "Good", R.id.tv_source, "USB", R.id.tv_status, "Charging",
                R.id.tv_voltage, "4100", R.id.tv_scale, "100", R.id.tv_present, "true", R.id.tv_level, "85 %");

        CheckBox alarm = (CheckBox) tab.findViewById(R.id.chk_btrycharge);
        assertFalse(alarm.isChecked());
        alarm.performClick();
        // A fresh activity's battery tab shows the box checked, so the choice outlives the
        // activity.
        alarm = (CheckBox) Tabs.open(build(), "BATTERY").getView().findViewById(R.id.chk_btrycharge);
        assertTrue(alarm.isChecked());
    }

    @Test
    public void codesAreNamedInWords() {
        assertEquals("Off Hook", TelephonyUtils.getCallStateName(CALL_STATE_OFFHOOK));
        assertEquals("Dormant", TelephonyUtils.getDataActivityName(DATA_ACTIVITY_DORMANT));
        assertEquals("Suspended", TelephonyUtils.getDataStateName(DATA_SUSPENDED));
        assertEquals("HSPA+", TelephonyUtils.getNetworkTypeName(NETWORK_TYPE_HSPAP));
        assertEquals("SIP", TelephonyUtils.getPhoneTypeName(PHONE_TYPE_SIP));
        assertEquals("PUK Required", TelephonyUtils.getSimStateName(SIM_STATE_PUK_REQUIRED));
        assertEquals("Cold", DeviceInfoUtils.getBatteryHealth(BATTERY_HEALTH_COLD));
        // Plugged value 0 means running on battery, so it reads Battery.
        assertEquals("Battery", DeviceInfoUtils.getBatteryPlugged(0));
        assertEquals("Full", DeviceInfoUtils.getBatteryStatus(BATTERY_STATUS_FULL));
        // Codes a helper doesn't name, such as 9, and the platform's unknown constants all map to
        // Unknown.
        for (String word : new String[] {TelephonyUtils.getCallStateName(9), TelephonyUtils.getDataActivityName(9),
                TelephonyUtils.getDataStateName(9), TelephonyUtils.getNetworkTypeName(NETWORK_TYPE_UNKNOWN),
                TelephonyUtils.getPhoneTypeName(9), TelephonyUtils.getSimStateName(SIM_STATE_UNKNOWN),
                DeviceInfoUtils.getBatteryHealth(BATTERY_HEALTH_UNKNOWN), DeviceInfoUtils.getBatteryPlugged(9),
                DeviceInfoUtils.getBatteryStatus(BATTERY_STATUS_UNKNOWN)}) {
            assertEquals("Unknown", word);
        }
    }

    // A new MainActivity on the phone as set now (Tabs.start would reset the SIM).
    private static MainActivity build() {
        // Any AsyncTask work the tab starts runs on the calling thread and finishes before setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * idText alternates an Integer view id and its expected String; an odd length would index past
     * the end.
     */
    private static void check(View root, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            // toString is needed because getText returns a CharSequence, which need not equal a
            // String.
            assertEquals(idText[i + 1], ((TextView) root.findViewById((Integer) idText[i])).getText().toString());
        }
    }
}
