/*
 * Long-press handler that places a Subscriber ID heading line and the fragment's subscriber ID
 * text on the clipboard, then shows the copied-to-clipboard toast.
 */
package sellavia.test;

import android.view.View;

import com.utils.DateUtils;
import com.utils.ToastUtils;
import com.phone.utility.R;

class SubscriberIdCopyListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    SubscriberIdCopyListener( TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), ("Subscriber ID \n" + fragment.subscriberIdText.getText().toString()));
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true marks the long press as handled.
        return true;
    }
}
