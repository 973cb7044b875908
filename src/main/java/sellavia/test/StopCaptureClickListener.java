package sellavia.test;

import android.view.View;

/**
 * Stops the capture by asking the activity to stop the projection.
 */
class StopCaptureClickListener implements View.OnClickListener  {
    final ScreenCaptureImageActivity activity;
    StopCaptureClickListener(ScreenCaptureImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.stopProjection();
    }
}
