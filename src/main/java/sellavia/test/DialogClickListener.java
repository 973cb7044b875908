package sellavia.test;

import android.content.DialogInterface;

/**
 * OK of the "No Mobile number found" notice: closes it.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
    final FakeCallFragment fragment;

    DialogClickListener(final FakeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the notice; nothing else changes.
        dialog.dismiss();
    }
}
