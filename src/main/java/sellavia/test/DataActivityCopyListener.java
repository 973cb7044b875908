/*
 * Copies a Data Activity heading line plus the fragment's data activity text to the clipboard on
 * long press and confirms with the copied-to-clipboard toast.
 */
package sellavia.test;

import android.view.View;

import com.utils.DateUtils;
import com.utils.ToastUtils;
import com.phone.utility.R;

class DataActivityCopyListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    DataActivityCopyListener( TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), ("Data Activity \n" + fragment.dataActivityText.getText().toString()));
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true marks the long press as handled.
        return true;
    }
}
