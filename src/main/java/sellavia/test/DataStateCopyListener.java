/*
 * On long press, places a Data State heading line and the fragment's data state text on the
 * clipboard, then shows the shared copied-to-clipboard toast.
 */
package sellavia.test;

import android.view.View;

import com.utils.DateUtils;
import com.utils.ToastUtils;
import com.phone.utility.R;

class DataStateCopyListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    DataStateCopyListener( TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), ("Data State \n" + fragment.dataStateText.getText().toString()));
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true consumes the long press.
        return true;
    }
}
