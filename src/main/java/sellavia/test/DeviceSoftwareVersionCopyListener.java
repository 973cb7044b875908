/*
 * On long press, copies the fragment's device software version text to the clipboard under a
 * heading naming it IMEI SV, then confirms with the shared copied-to-clipboard toast.
 */
package sellavia.test;

import android.view.View;

import com.utils.DateUtils;
import com.utils.ToastUtils;
import com.phone.utility.R;

class DeviceSoftwareVersionCopyListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    DeviceSoftwareVersionCopyListener( TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), ("Device Software Version - IMEI SV \n" + fragment.deviceSoftwareVersionText.getText().toString()));
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true consumes the long press.
        return true;
    }
}
