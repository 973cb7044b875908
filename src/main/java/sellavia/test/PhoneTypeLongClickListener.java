/*
 * Long-press handler for the phone type row: copies a titled line plus the displayed phone type
 * name to the clipboard, then shows a toast.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

class PhoneTypeLongClickListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    PhoneTypeLongClickListener(TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), "Phone Type \n" + fragment.phoneTypeText.getText().toString());
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Consumes the long press so no click follows.
        return true;
    }
}
