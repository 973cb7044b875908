/*
 * Unpacks each battery-change intent and writes its values into the text views of the
 * BatteryChargeAlarmFragment that created it, so that fragment's views must already be bound.
 */
package sellavia.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.utils.DeviceInfoUtils;

class BatteryInfoReceiver extends BroadcastReceiver {
    final BatteryChargeAlarmFragment fragment;

    BatteryInfoReceiver( BatteryChargeAlarmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Level and technology stay on the receiver after each broadcast, while the other readings
     * live only for one call; level is -1 when the extra is absent.
     */
    int level;
    String technology;

    @Override
    public void onReceive(Context context, Intent intent) {
        technology = intent.getStringExtra("technology");
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // The extra is in tenths of a degree, so 325 becomes 32.5*C, and a missing extra gives
        // 0.0*C.
        String temperatureInfo = String.valueOf(temperature / 10f) + "*C";
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        int source = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        fragment.temperatureText.setText(temperatureInfo);
        fragment.healthText.setText(DeviceInfoUtils.getBatteryHealth(health));
        fragment.sourceText.setText(DeviceInfoUtils.getBatteryPlugged(source));
        fragment.statusText.setText(DeviceInfoUtils.getBatteryStatus(status));
        // Raw values are shown as they arrive, with -1 when an integer extra is missing.
        fragment.voltageText.setText("" + voltage);
        fragment.scaleText.setText("" + scale);
        fragment.presentText.setText("" + present);
        // Level is shown as received and is not divided by scale, so 80 on a scale of 100 reads 80
        // %.
        fragment.levelText.setText(level + " %");

    }
}
