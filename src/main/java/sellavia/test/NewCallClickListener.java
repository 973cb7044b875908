/*
 * Moves the flipper to its next page with a left-to-right slide, then disables New and re-enables
 * View all, the reverse of ViewAllClickListener.
 */
package sellavia.test;

import android.view.View;

import com.phone.utility.R;

class NewCallClickListener implements View.OnClickListener {
    final FakeCallFragment fragment;
    NewCallClickListener(final FakeCallFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.viewFlipper.setInAnimation(fragment.context, R.anim.slide_in_from_left );
        fragment.viewFlipper.setOutAnimation(fragment.context, R.anim.slide_out_to_right );
        fragment.viewFlipper.showNext();

        // Alpha 128 is half opacity, which marks the disabled button.
        fragment.newButton.setEnabled(false);
        fragment.newButton.getBackground().setAlpha(128);

        fragment.viewAllButton.setEnabled(true);
        fragment.viewAllButton.getBackground().setAlpha(255);
    }

}
