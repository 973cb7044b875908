/*
 * Long-press handler for the network type row: copies a titled line plus the displayed network
 * type name to the clipboard, then shows a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class NetworkTypeLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    NetworkTypeLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "Network Type \n" + fragment.networkTypeText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // True marks the long press as handled.
        return true;
    }
}
