package sellavia.test;

import android.view.View;

/**
 * Despite its name, this calls startCapture on the activity rather than stopping anything.
 */
class StopCaptureClickListener implements View.OnClickListener  {
    final ScreenCaptureImageActivity activity;
    StopCaptureClickListener(ScreenCaptureImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startCapture();
    }
}
