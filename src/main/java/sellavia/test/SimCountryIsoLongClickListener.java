/*
 * Long-press handler for the SIM country ISO row: copies a titled line plus the row's current text
 * to the clipboard, then shows a confirmation toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class SimCountryIsoLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    SimCountryIsoLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "SIM Country ISO \n" + fragment.simCountryIsoText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // True marks the long press as handled.
        return true;
    }
}
