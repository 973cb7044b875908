/*
 * Shows live battery readings and a check box that stores whether the charge alarm is on. On view
 * creation it binds the text views, restores the box from the saved preference, and registers a
 * BatteryInfoReceiver for battery-change broadcasts that writes into those views.
 * BatteryChargeCheckListener saves each toggle under the same preference key. The receiver is tied
 * to the view and is unregistered in onDestroyView.
 */
package sellavia.test;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.phone.utility.R;
import com.utils.AppConstants;
import com.utils.PreferenceUtils;

public class BatteryChargeAlarmFragment extends Fragment {

    /**
     * Activity captured in onCreateView and used to register and unregister the receiver and to
     * read the preference; BatteryChargeCheckListener also reads it.
     */
    Context context;

    TextView temperatureText;
    TextView healthText;
    TextView sourceText;
    TextView statusText;
    TextView voltageText;
    TextView scaleText;
    TextView presentText;
    TextView levelText;
    CheckBox chargeCheckBox;
    BatteryInfoReceiver batteryInfoReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_batterychargealarm, container, false);

        context = getActivity();

        // Views must be bound before the receiver is registered, because the receiver writes
        // straight into these fields and the sticky battery broadcast can reach it right after
        // registering.
        initViews(view);

        chargeCheckBox = (CheckBox) view.findViewById(R.id.chk_btrycharge);
        boolean chargeAlarm = PreferenceUtils.getBooleanPreference(AppConstants.KEY_BATTERY_CHARGE_ALARM, context);
        // The listener is attached only later, so restoring the saved state here does not write
        // back to the preference.
        chargeCheckBox.setChecked(chargeAlarm);

        batteryInfoReceiver = new BatteryInfoReceiver (this);

        try {
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(batteryInfoReceiver, iFilter);
        } catch (Exception e) {
        }

        //Set On check change listener
        chargeCheckBox.setOnCheckedChangeListener(new BatteryChargeCheckListener(this));

        return view;
    }

    public void initViews(View view) {
        temperatureText = (TextView) view.findViewById(R.id.tv_temp);
        healthText = (TextView) view.findViewById(R.id.tv_health);
        sourceText = (TextView) view.findViewById(R.id.tv_source);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        voltageText = (TextView) view.findViewById(R.id.tv_voltage);
        scaleText = (TextView) view.findViewById(R.id.tv_scale);
        presentText = (TextView) view.findViewById(R.id.tv_present);
        levelText = (TextView) view.findViewById(R.id.tv_level);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The receiver registered with this view goes with it; a new view registers its own. One whose
     * registration failed throws here, and that is ignored as the registration failure was.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            context.unregisterReceiver(batteryInfoReceiver);
        } catch (Exception e) {
        }
    }
}
