/*
 * Saves each check-box toggle at once under the battery charge alarm preference key, the same key
 * BatteryChargeAlarmFragment reads to restore the box, using the fragment's stored context.
 */
package sellavia.test;

import android.widget.CompoundButton;

import com.utils.AppConstants;
import com.utils.PreferenceUtils;

class BatteryChargeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BatteryChargeAlarmFragment fragment;

    BatteryChargeCheckListener( BatteryChargeAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtils.setBooleanPreference(AppConstants.KEY_BATTERY_CHARGE_ALARM, isChecked, fragment.context);
    }
}
