/*
 * Rebuilds the capture surface when the screen rotates. Sensor events arrive often, but work is
 * done only when the display's rotation differs from activity.orientation. In that case the old
 * virtual display is released, the image listener is detached, and createVirtualDisplay is called
 * to size a new one.
 */
package sellavia.test;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.OrientationEventListener;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class RotationListener extends OrientationEventListener {
    final ScreenCaptureImageActivity activity;
    public RotationListener(ScreenCaptureImageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Serialises handling on this listener so two events cannot rebuild at once.
        synchronized (this){
            int rotation = activity.display.getRotation();
            if(rotation !=  activity.orientation){
                // Stored before rebuilding, so a failed rebuild is not retried until the rotation
                // changes again.
                activity.orientation = rotation;
                try{
                    // clean up
                    if(activity.virtualDisplay!=null) {
                        activity.virtualDisplay.release();
                    }
                    if(activity.imageReader!=null){
                        activity.imageReader.setOnImageAvailableListener(null, null);
                    }
                    // re-create virtual display depending on device width / height
                    activity. createVirtualDisplay();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }
}
