/*
 * Long-press handler for the IMEI row of TelephonyInfoFragment: copies a titled line plus the
 * row's current text to the clipboard, then shows a confirmation toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class ImeiLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    ImeiLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "Device IMEI \n" + fragment.imeiText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
