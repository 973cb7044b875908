/*
 * When the MediaProjection reports that it has stopped, logs the event and posts a
 * ProjectionStopRunnable to the activity's handler, so the cleanup runs on that handler's thread.
 */
package sellavia.test;

import android.annotation.TargetApi;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.Log;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ProjectionCallback extends MediaProjection.Callback {
    final ScreenCaptureImageActivity activity;
    ProjectionCallback(ScreenCaptureImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStop() {
        Log.e("ScreenCapture", "stopping projection.");
        // Needs activity.handler, which CaptureHandlerThread assigns once its looper is prepared.
        activity.handler.post(new ProjectionStopRunnable(this));
    }
}
