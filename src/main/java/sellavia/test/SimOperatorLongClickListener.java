/*
 * Long-press handler for the SIM operator row: copies a titled line plus the displayed operator
 * code to the clipboard, then shows a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class SimOperatorLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    SimOperatorLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "SIM Operator \n" + fragment.simOperatorText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Consumes the long press so no click follows.
        return true;
    }
}
