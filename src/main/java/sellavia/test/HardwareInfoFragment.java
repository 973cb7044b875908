/*
 * Builds one text block of labelled Build fields joined by newlines and puts it in a single
 * TextView when the view is made; nothing updates it afterwards.
 */
package sellavia.test;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.phone.utility.R;

/**
 * Shows the device's hardware and software facts from android.os.Build, one per line.
 */
public class HardwareInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hardwareinfo, container, false);
        TextView infoText = (TextView) view.findViewById(R.id.tv_hardwareinfo);
        // Each field after the first starts on its own line. SDK_INT is an int joined as text, for
        // example "SDK Level - 28".
        infoText.setText("Manufacturer - " + Build.MANUFACTURER
                + "\nBrand - " + Build.BRAND
                + "\nModel - " + Build.MODEL
                + "\nBoard - " + Build.BOARD
                + "\nHardware - " + Build.HARDWARE
                + "\nAndroid Version - " + Build.VERSION.RELEASE
                + "\nSDK Level - " + Build.VERSION.SDK_INT
                + "\nBuild ID - " + Build.ID);
        return view;
    }
}
