/*
 * Shows a read-only snapshot of telephony state. onCreateView inflates the layout and binds every
 * TextView and row LinearLayout through bindViews. It reads each value once from TelephonyManager,
 * writes it into its TextView, then gives each row a long-click listener. The listeners receive
 * this fragment and read its package-visible TextView fields when pressed. Values are not
 * refreshed after creation, and integer codes are turned into names by TelephonyUtils.
 */
package sellavia.test;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phone.utility.R;
import com.utils.TelephonyUtils;

public class TelephonyInfoFragment extends Fragment {
    /**
     * Activity captured in onCreateView; null before the view is created.
     */
    Context context;
    /**
     * Value views filled in onCreateView. The long-click listeners read them by field name, so
     * renaming one means changing its listener too.
     */
    TextView
            imeiText,
            callStateText,
            cellLocationText,
            deviceSoftwareVersionText,
            deviceIdText,
            dataActivityText,
            dataStateText,
            lineOneNumberText,
            networkOperatorText,
            networkCountryIsoText,
            networkOperatorNameText,
            networkTypeText,
            phoneTypeText,
            simCountryIsoText,
            simOperatorText,
            simOperatorNameText,
            simSerialNumberText,
            subscriberIdText,
            simStateText,
            voiceMailAlphaTagText,
            voiceMailNumberText,
            cidLacText;
    /**
     * Row containers that receive the long-click listeners. cidLacText has no matching row here,
     * so its value cannot be copied by long press.
     */
    LinearLayout
            imeiLayout,
            callStateLayout,
            cellLocationLayout,
            softwareVersionLayout,
            deviceIdLayout,
            dataActivityLayout,
            dataStateLayout,
            lineOneNumberLayout,
            networkOperatorLayout,
            networkCountryIsoLayout,
            networkOperatorNameLayout,
            networkTypeLayout,
            phoneTypeLayout,
            simCountryIsoLayout,
            simOperatorLayout,
            simOperatorNameLayout,
            simSerialNumberLayout,
            subscriberIdLayout,
            simStateLayout,
            voiceMailAlphaTagLayout,
            voiceMailNumberLayout;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public TelephonyInfoFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_telephony_info, container, false);
        // Taken after inflation; every TelephonyManager call below goes through it.
        context = getActivity();

        // Must run before any setText below, or the fields are still null.
        bindViews(rootView);

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // IMEI and device ID both come from getDeviceId, so those two rows show the same value.
        imeiText.setText(tm.getDeviceId());
        // TelephonyUtils turns the integer call state code into a readable name.
        callStateText.setText(TelephonyUtils.getCallStateName(tm.getCallState()));
        // A CDMA phone has no GSM location, and there may be no location at all; cid and lac are
        // then -1, as for an unknown GSM cell.
        CellLocation location = tm.getCellLocation();
        GsmCellLocation cellLocation = location instanceof GsmCellLocation ? (GsmCellLocation) location : new GsmCellLocation();
        int cid = cellLocation.getCid();
        int lac = cellLocation.getLac();

        // A null location shows "Unknown"; otherwise the text is the location's own toString.
        cellLocationText.setText(location == null ? "Unknown" : location.toString());
        // Written as cid,lac. For example, cid 4123 and lac 57 display "4123,57", and the fallback
        // location displays "-1,-1".
        cidLacText.setText(cid+","+lac);
        // Raw string from the manager with no fallback; a null shows as blank text.
        deviceSoftwareVersionText.setText(tm.getDeviceSoftwareVersion());

        deviceIdText.setText(tm.getDeviceId());
        dataActivityText.setText(TelephonyUtils.getDataActivityName(tm.getDataActivity()));

        dataStateText.setText(TelephonyUtils.getDataStateName(tm.getDataState()));

        String phoneNum = tm.getLine1Number();
        if (phoneNum == null || phoneNum.equals("")) {
            phoneNum = "Unknown";
        }
        lineOneNumberText.setText(phoneNum);
        // Operator code as MCC followed by MNC digits, shown unformatted.
        networkOperatorText.setText(tm.getNetworkOperator());
        // Lower-case ISO country code of the current network.
        networkCountryIsoText.setText(tm.getNetworkCountryIso());
        networkOperatorNameText.setText(tm.getNetworkOperatorName());
        // Network and phone type codes are mapped to names by TelephonyUtils.
        networkTypeText.setText(TelephonyUtils.getNetworkTypeName(tm.getNetworkType()));
        phoneTypeText.setText(TelephonyUtils.getPhoneTypeName(tm.getPhoneType()));
        simCountryIsoText.setText(tm.getSimCountryIso());

        // Same MCC-plus-MNC form as the network operator, but read from the SIM.
        simOperatorText.setText(tm.getSimOperator());
        simOperatorNameText.setText(tm.getSimOperatorName());
        // Serial number and subscriber ID come straight from the manager; a null shows as blank.
        simSerialNumberText.setText(tm.getSimSerialNumber());
        subscriberIdText.setText(tm.getSubscriberId());

        simStateText.setText(TelephonyUtils.getSimStateName(tm.getSimState()));
        voiceMailAlphaTagText.setText(tm.getVoiceMailAlphaTag());
        String vmNum = tm.getVoiceMailNumber();
        if (vmNum == null || vmNum.equals("")) {
            vmNum = "Unknown";
        }
        voiceMailNumberText.setText(vmNum);



        // Each row gets its own listener constructed with this fragment. The listener reads the
        // row's TextView at press time, so the copied text matches what is on screen.
        imeiLayout.setOnLongClickListener(new ImeiLongClickListener(this));
        callStateLayout.setOnLongClickListener(new CallStateCopyListener(this));
        cellLocationLayout.setOnLongClickListener(new CellLocationCopyListener(this));
        softwareVersionLayout.setOnLongClickListener(new DeviceSoftwareVersionCopyListener(this));
        deviceIdLayout.setOnLongClickListener(new DeviceIdCopyListener(this));
        dataActivityLayout.setOnLongClickListener(new DataActivityCopyListener(this));
        dataStateLayout.setOnLongClickListener(new DataStateCopyListener(this));
        lineOneNumberLayout.setOnLongClickListener(new Line1NumberCopyListener(this));
        networkOperatorLayout.setOnLongClickListener(new NetworkOperatorCopyListener(this));
        networkCountryIsoLayout.setOnLongClickListener(new NetworkCountryIsoLongClickListener(this));
        networkOperatorNameLayout.setOnLongClickListener(new NetworkOperatorNameLongClickListener(this));
        networkTypeLayout.setOnLongClickListener(new NetworkTypeLongClickListener(this));
        phoneTypeLayout.setOnLongClickListener(new PhoneTypeLongClickListener(this));
        simCountryIsoLayout.setOnLongClickListener(new SimCountryIsoLongClickListener(this));
        simOperatorLayout.setOnLongClickListener(new SimOperatorLongClickListener(this));
        simOperatorNameLayout.setOnLongClickListener(new SimOperatorNameLongClickListener(this));
        simSerialNumberLayout.setOnLongClickListener(new SimSerialNumberLongClickListener(this));
        subscriberIdLayout.setOnLongClickListener(new SubscriberIdCopyListener(this));
        simStateLayout.setOnLongClickListener(new SimStateCopyListener(this));
        voiceMailAlphaTagLayout.setOnLongClickListener(new VoiceMailAlphaTagCopyListener(this));
        voiceMailNumberLayout.setOnLongClickListener(new VoiceMailNumberCopyListener(this));



        return rootView;
    }

    /**
     * Looks up every view by id in the given root and expects the fragment_telephony_info layout.
     * findViewById returns null for ids the root lacks, and a later setText would then throw.
     */
    public void bindViews(View rootView) {
        imeiText = (TextView) rootView.findViewById(R.id.tv_imei);
        callStateText = (TextView) rootView.findViewById(R.id.tv_callstate);
        cellLocationText = (TextView) rootView.findViewById(R.id.tv_celllocation);
        deviceSoftwareVersionText = (TextView) rootView.findViewById(R.id.tv_devicesoftwareversion);
        deviceIdText = (TextView) rootView.findViewById(R.id.tv_deviceid);
        dataActivityText = (TextView) rootView.findViewById(R.id.tv_dataactivity);
        dataStateText = (TextView) rootView.findViewById(R.id.tv_datastate);
        lineOneNumberText = (TextView) rootView.findViewById(R.id.tv_lineonenumber);
        networkOperatorText = (TextView) rootView.findViewById(R.id.tv_networkoperator);
        networkCountryIsoText = (TextView) rootView.findViewById(R.id.tv_networkcountryiso);
        networkOperatorNameText = (TextView) rootView.findViewById(R.id.tv_networkoperatorname);
        networkTypeText = (TextView) rootView.findViewById(R.id.tv_networktype);
        phoneTypeText = (TextView) rootView.findViewById(R.id.tv_phonetype);
        simCountryIsoText = (TextView) rootView.findViewById(R.id.tv_simcountryiso);
        simOperatorText = (TextView) rootView.findViewById(R.id.tv_simoperator);
        simOperatorNameText = (TextView) rootView.findViewById(R.id.tv_simoperatorname);
        simSerialNumberText = (TextView) rootView.findViewById(R.id.tv_simserialnumber);
        subscriberIdText = (TextView) rootView.findViewById(R.id.tv_subscriberid);
        simStateText = (TextView) rootView.findViewById(R.id.tv_simstate);
        voiceMailAlphaTagText = (TextView) rootView.findViewById(R.id.tv_voicemailalphatag);
        voiceMailNumberText = (TextView) rootView.findViewById(R.id.tv_voicemailnumber);
        cidLacText = (TextView) rootView.findViewById(R.id.tv_cidlac);


        // Row layouts are looked up after the text views; the order between the two groups does
        // not matter.
        imeiLayout = (LinearLayout) rootView.findViewById(R.id.ll_imei);
        callStateLayout = (LinearLayout) rootView.findViewById(R.id.ll_callstate);
        cellLocationLayout = (LinearLayout) rootView.findViewById(R.id.ll_celllocation);
        softwareVersionLayout = (LinearLayout) rootView.findViewById(R.id.ll_softwareversion);
        deviceIdLayout = (LinearLayout) rootView.findViewById(R.id.ll_deviceid);
        dataActivityLayout = (LinearLayout) rootView.findViewById(R.id.ll_dataactivity);
        dataStateLayout = (LinearLayout) rootView.findViewById(R.id.ll_datastate);
        lineOneNumberLayout = (LinearLayout) rootView.findViewById(R.id.ll_lineonenumber);
        networkOperatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_networkoperator);
        networkCountryIsoLayout = (LinearLayout) rootView.findViewById(R.id.ll_networkcountryiso);
        networkOperatorNameLayout = (LinearLayout) rootView.findViewById(R.id.ll_networkoperatorname);
        networkTypeLayout = (LinearLayout) rootView.findViewById(R.id.ll_networktype);
        phoneTypeLayout = (LinearLayout) rootView.findViewById(R.id.ll_phonetype);
        simCountryIsoLayout = (LinearLayout) rootView.findViewById(R.id.ll_simcountryiso);
        simOperatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_simoperator);
        simOperatorNameLayout = (LinearLayout) rootView.findViewById(R.id.ll_simoperatorname);
        simSerialNumberLayout = (LinearLayout) rootView.findViewById(R.id.ll_simserialnumber);
        subscriberIdLayout = (LinearLayout) rootView.findViewById(R.id.ll_subscriberid);
        simStateLayout = (LinearLayout) rootView.findViewById(R.id.ll_simstate);
        voiceMailAlphaTagLayout = (LinearLayout) rootView.findViewById(R.id.ll_voicemailaplhatag);
        voiceMailNumberLayout = (LinearLayout) rootView.findViewById(R.id.ll_voicemailnumber);
    }
}
