/*
 * Tears down capture after the projection stops. It releases the virtual display, detaches the
 * image listener and disables the orientation listener, each only if present, then unregisters the
 * callback.
 */
package sellavia.test;

class ProjectionStopRunnable implements Runnable {
    final ProjectionCallback callback;
    ProjectionStopRunnable(ProjectionCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        if(callback.activity.virtualDisplay!=null) {
            callback.activity.virtualDisplay.release();
        }
        if(callback.activity.imageReader!=null) {
            callback.activity.imageReader.setOnImageAvailableListener(null, null);
        }
        if(callback.activity.orientationListener!=null) {
            callback.activity.orientationListener.disable();
        }
        // Unregistering ends further callbacks to this ProjectionCallback.
        ScreenCaptureImageActivity.mediaProjection.unregisterCallback(callback);
    }
}
