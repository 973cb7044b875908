/*
 * Starts the system picker over phone-number rows and asks for the chosen row back as a result.
 */
package sellavia.test;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone-number picker; FakeCallFragment.onActivityResult takes the picked row.
 */
class ContactClickListener implements View.OnClickListener {
    final FakeCallFragment fragment;

    ContactClickListener(final FakeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Starting the picker through the fragment routes the result back to that fragment, and
        // 100 must match the code the fragment expects.
        fragment.startActivityForResult(pickIntent, 100);
    }
}
