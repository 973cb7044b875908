/*
 * Click handler that starts screen capture by asking the activity to request permission.
 */
package sellavia.test;

import android.view.View;

class ScreenCaptureClickListener implements View.OnClickListener  {
    final ScreenCaptureImageActivity activity;
    ScreenCaptureClickListener(ScreenCaptureImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.requestPermission();
    }
}
