/*
 * Long-press handler for the network country ISO row: copies a titled line plus that row's current
 * text from the fragment to the clipboard, then shows a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class NetworkCountryIsoLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    NetworkCountryIsoLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "Network Country ISO \n" + fragment.networkCountryIsoText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // True marks the long press as handled.
        return true;
    }
}
