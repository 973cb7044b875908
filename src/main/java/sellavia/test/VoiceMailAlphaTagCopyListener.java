/*
 * Copies a Voice Mail Alpha Tag heading line and the fragment's voice mail alpha tag text to the
 * clipboard on long press, then shows the shared copied toast.
 */
package sellavia.test;

import android.view.View;

import com.utils.DateUtils;
import com.utils.ToastUtils;
import com.phone.utility.R;

class VoiceMailAlphaTagCopyListener implements View.OnLongClickListener {
    final TelephonyInfoFragment fragment;

    VoiceMailAlphaTagCopyListener( TelephonyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        DateUtils.copyToClipboard(fragment.getActivity(), ("Voice Mail Alpha Tag \n" + fragment.voiceMailAlphaTagText.getText().toString()));
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.text_copy_to_clipboard));
        // Returning true marks the long press as handled.
        return true;
    }
}
