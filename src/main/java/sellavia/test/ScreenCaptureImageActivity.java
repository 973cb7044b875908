/*
 * Runs a screen capture in steps. onCreate wires the start and stop buttons and starts a handler
 * thread for the capture work. requestPermission asks the user to agree to capture. On agreement,
 * onActivityResult makes the output folder, registers a projection callback, builds the virtual
 * display and starts listening for rotation. Frames arrive in an ImageReader whose listener runs
 * on the capture handler, and stopProjection posts the stop to that same handler.
 */
package sellavia.test;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;

import com.phone.utility.R;
import com.utils.AppConstants;

import java.io.File;

/**
 * Asks for screen capture, then saves the first frame of the screen as an image.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCaptureImageActivity extends Activity {

    /**
     * This is the code checked in onActivityResult; a result with any other code is ignored there.
     */
    static final int REQUEST_CODE = 100;
    static final String VIRTUAL_DISPLAY_NAME = "screencap";
    static final int VIRTUAL_DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
            | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;

    /**
     * Static, so the projection outlives this activity instance and can be reached from other
     * classes.
     */
    static MediaProjection mediaProjection;

    MediaProjectionManager projectionManager;
    ImageReader imageReader;
    /**
     * The capture steps pass this as the callback handler for projection, display and reader
     * events.
     */
    Handler handler;
    Display display;
    VirtualDisplay virtualDisplay;
    RotationListener orientationListener;
    String captureDirectory;
    int density;
    int width;
    int height;
    /**
     * width and height describe the current capture, and createVirtualDisplay rewrites them each
     * time it runs.
     */
    int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screencapture);
        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        findViewById(R.id.btn_start_capture).setOnClickListener(new ScreenCaptureClickListener(this));
        findViewById(R.id.btn_stop_capture).setOnClickListener(new StopCaptureClickListener(this));
        // The capture's work runs on this thread's handler.
        new CaptureHandlerThread(this).start();
    }

    public void requestPermission() {
        startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refused prompt returns RESULT_CANCELED, so no projection is made.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection != null) {
                // Frames go under ROOT_FOLDER on external storage, and mkdirs also makes any
                // missing parent folders.
                captureDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.ROOT_FOLDER;
                File folder = new File(captureDirectory);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // densityDpi, for example 420, is passed to the virtual display so it renders at
                // the real screen's density.
                density = metrics.densityDpi;
                display = getWindowManager().getDefaultDisplay();
                // The callback is registered before the capture starts, as Android requires.
                mediaProjection.registerCallback(new ProjectionCallback(this), handler);
                createVirtualDisplay();

                orientationListener = new RotationListener(this, this);
                if (orientationListener.canDetectOrientation()) {
                    orientationListener.enable();
                }
            }
        }
    }

    /**
     * Builds an image reader the size of the display and a virtual display that draws into it.
     */
    void createVirtualDisplay() {
        Point size = new Point();
        // getSize gives the usable display size, which may leave out system bars, so the capture
        // can be smaller than the physical panel.
        display.getSize(size);
        width = size.x;
        height = size.y;
        // RGBA_8888 uses 4 bytes per pixel, so a 1080 x 1920 frame is 8,294,400 bytes. The reader
        // holds at most 2 images at once, so frames that are not yet closed block new ones.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        virtualDisplay = mediaProjection.createVirtualDisplay(VIRTUAL_DISPLAY_NAME, width, height, density,
                VIRTUAL_DISPLAY_FLAGS, imageReader.getSurface(), null, handler);
        // The listener is set once the display exists and runs on the capture handler, so each new
        // frame is handled off the UI thread.
        imageReader.setOnImageAvailableListener(new ImageAvailableListener(this), handler);
    }

    /**
     * Stops the projection on the capture thread.
     */
    public void stopProjection() {
        // The stop is posted rather than run here, so it happens after any frame work already
        // queued on that handler.
        handler.post(new StopProjectionRunnable(this));
    }
}
