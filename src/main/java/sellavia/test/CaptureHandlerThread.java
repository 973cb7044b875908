package sellavia.test;

import android.os.Handler;
import android.os.Looper;

/**
 * Background thread whose Looper runs the activity's handler, so posted work happens off the UI
 * thread.
 */
class CaptureHandlerThread extends Thread {
    final ScreenCaptureImageActivity activity;

    CaptureHandlerThread(ScreenCaptureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // prepare must come before the Handler is built, or the Handler has no Looper to attach
        // to.
        Looper.prepare();// setup messaging by creating a Handler for the current Thread i.e. Background Thread
        activity.handler = new Handler();
        // Blocks here and processes posted messages until the Looper quits.
        Looper.loop();

    }
}
