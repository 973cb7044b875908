package sellavia.test;

import android.view.View;

import com.utils.DateUtils;
import com.utils.ToastUtils;
import com.phone.utility.R;

class Line1NumberCopyListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    Line1NumberCopyListener( TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), ("Line 1 Number \n" + fragment.lineOneNumberText.getText().toString()));
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true marks the long press as handled.
        return true;
    }
}
