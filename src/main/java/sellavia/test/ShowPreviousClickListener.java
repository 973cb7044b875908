/*
 * Moves the ApkManagerFragment's flipper back one page with right-to-left slide animations,
 * disables the previous button and enables the next button, then starts a LoadDataTask to reload
 * the app and backup lists.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;

class ShowPreviousClickListener implements View.OnClickListener {
    final ApkManagerFragment fragment;

    ShowPreviousClickListener( ApkManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.viewFlipper.setInAnimation(fragment.context, R.anim.slide_in_from_right);
        fragment.viewFlipper.setOutAnimation(fragment.context, R.anim.slide_out_to_left);
        fragment.viewFlipper.showPrevious();
        fragment.previousButton.setEnabled(false);
        // An alpha of 128 out of 255 dims the disabled button's background to about half, and the
        // next button is restored to a full 255.
        fragment.previousButton.getBackground().setAlpha(128);
        fragment.nextButton.setEnabled(true);
        fragment.nextButton.getBackground().setAlpha(255);
        new LoadDataTask(fragment).execute();

    }
}
