/*
 * Long-press handler for the SIM serial number row: copies a titled line plus the serial currently
 * shown to the clipboard, then shows a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class SimSerialNumberLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    SimSerialNumberLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "SIM Serial Number \n" + fragment.simSerialNumberText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Consumes the long press so no click follows.
        return true;
    }
}
