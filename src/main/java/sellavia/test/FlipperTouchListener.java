/*
 * Turns horizontal swipes on the ApkManagerFragment's ViewFlipper into page changes by recording
 * the x position on touch down and comparing it on touch up. It always returns false, so the touch
 * is not consumed and other handling of the same events still runs.
 */
package sellavia.test;

import android.view.MotionEvent;
import android.view.View;

import com.phone.utility.R;

class FlipperTouchListener implements View.OnTouchListener {
    final ApkManagerFragment fragment;

    FlipperTouchListener( ApkManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                // A rightward swipe, say from x 100 to x 300, shows the next child unless child 0
                // is on screen. Equal positions change nothing.
                if (fragment.touchStartX < endX) {
                    if (fragment.viewFlipper.getDisplayedChild() == 0)
                        break;
                    fragment.viewFlipper.setInAnimation(fragment.context, R.anim.slide_in_from_left);
                    fragment.viewFlipper.setOutAnimation(fragment.context, R.anim.slide_out_to_right);
                    fragment.viewFlipper.showNext();
                }
                // A leftward swipe shows the previous child unless child 1 is on screen.
                if (fragment.touchStartX > endX && fragment.viewFlipper.getDisplayedChild() != 1) {
                    fragment.viewFlipper.setInAnimation(fragment.context, R.anim.slide_in_from_right);
                    fragment.viewFlipper.setOutAnimation(fragment.context, R.anim.slide_out_to_left);
                    fragment.viewFlipper.showPrevious();
                }
                break;
        }
        return false;
    }
}
