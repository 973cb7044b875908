/*
 * Stops the activity's media projection when one exists; the stop then reaches the registered
 * callback's onStop.
 */
package sellavia.test;

class StopProjectionRunnable implements Runnable {
    final ScreenCaptureImageActivity activity;
    StopProjectionRunnable(ScreenCaptureImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        if(activity.mediaProjection != null) {
            activity.mediaProjection.stop();
        }
    }

}
