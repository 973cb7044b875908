/*
 * Long-press handler for the SIM operator name row: copies a titled line plus the displayed name
 * to the clipboard, then confirms with a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class SimOperatorNameLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    SimOperatorNameLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "SIM Operator Name \n" + fragment.simOperatorNameText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // True marks the long press as handled.
        return true;
    }
}
