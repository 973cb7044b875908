/*
 * Moves the ApkManagerFragment's view flipper to its next page with slide animations. It then
 * swaps the button states: next is disabled and dimmed to alpha 128 of 255, and previous is
 * enabled at full alpha.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;

class SwitchPageClickListener implements View.OnClickListener {
    final ApkManagerFragment owner;

    SwitchPageClickListener(ApkManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.setInAnimation(owner.context, R.anim.slide_in_from_left);
        owner.viewFlipper.setOutAnimation(owner.context, R.anim.slide_out_to_right);
        owner.viewFlipper.showNext();
        owner.nextButton.setEnabled(false);
        owner.nextButton.getBackground().setAlpha(128);
        owner.previousButton.setEnabled(true);
        owner.previousButton.getBackground().setAlpha(255);
        // A new LoadDataTask is started on every click.
        new LoadDataTask(owner).execute();

    }
}
