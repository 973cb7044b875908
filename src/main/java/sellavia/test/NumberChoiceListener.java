package sellavia.test;

import android.content.DialogInterface;

/**
 * Fills the form with the number tapped in the chooser dialog.
 */
class NumberChoiceListener implements DialogInterface.OnClickListener {
    final FakeCallFragment fragment;
    final CharSequence[] numbers;

    NumberChoiceListener(final FakeCallFragment fragment, final CharSequence[] numbers) {
        this.fragment = fragment;
        this.numbers = numbers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row index, within the bounds of the array given to the dialog.
        fragment.nameField.setText(fragment.selectedName);
        fragment.phoneField.setText(numbers[which]);
    }
}
