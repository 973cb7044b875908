/*
 * Long-press handler for the network operator name row: puts a titled line and the name currently
 * shown in the fragment on the clipboard, then confirms with a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class NetworkOperatorNameLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    NetworkOperatorNameLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "Network Operator Name \n" + fragment.networkOperatorNameText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Consumes the long press so no click follows.
        return true;
    }
}
