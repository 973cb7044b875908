/*
 * Drives ScreenCaptureImageActivity under Robolectric from Splash through the screen-capture
 * permission request, then checks what a granted, refused, rotated or stopped projection leaves
 * behind: virtual displays, projection stops, saved PNG files and today's image rows. ScreenFrame
 * shadows the platform image so every frame the capture reads is a known two-color picture. The
 * test plays the system's part with its own IMediaProjection token, which records the app's
 * callback in start() and counts stop() calls. Each test must call start first; frameAndIdle then
 * posts a frame and runs the capture thread's looper and the main looper.
 */
package sellavia.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.display.*;
import android.media.Image;
import android.media.projection.*;
import android.os.*;
import android.view.Surface;

import com.database.DatabaseHelper;
import com.phone.utility.R;
import com.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowImageReader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenCaptureTest.ScreenFrame.class)
public class ScreenCaptureTest {
    /**
     * TOP paints the upper half of each frame and BOTTOM the lower half, so the saved PNG's first
     * and last pixels can be checked against them.
     */
    static final int TOP = 0xFF408040, BOTTOM = 0xFFC020C0; // red equals blue: no swap to mind

    /** The device's screen buffer: each image's one plane holds RGBA bytes painted TOP over BOTTOM. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ScreenFrame extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The real SurfaceImage being read, whose width and height size the buffer.
         */
        @RealObject Image image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long usage) throws Exception {
            int width = image.getWidth(), height = image.getHeight();
            // Four bytes per pixel, so a 4x2 image needs 32 bytes.
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++)
                    pixels.putInt(Integer.rotateLeft(y < height / 2 ? TOP : BOTTOM, 8)); // ARGB -> RGBA
            // The puts left the position at the end; without the rewind a reader would find no
            // bytes remaining.
            pixels.rewind();
            // SurfacePlane is private to the platform, so it is built by reflection; its
            // constructor takes the owning image, the row stride (width*4 bytes), the pixel stride
            // (4) and the buffer.
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> make = plane.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            make.setAccessible(true);
            // The array is created as SurfacePlane[] so it has the plane type the caller expects,
            // with one plane as RGBA has.
            Object[] planes = (Object[]) Array.newInstance(plane, 1);
            planes[0] = make.newInstance(image, width * 4, 4, pixels);
            return planes;
        }
    }

    /**
     * Number of times the app ended the projection through token.stop().
     */
    int stops;
    /**
     * Set when the app starts the projection.
     */
    IMediaProjectionCallback projectionCallback;
    // The system's projection token (Robolectric has none): stop() ends it and tells the app.
    final IMediaProjection token = new IMediaProjection.Default() {
        @Override public void start(IMediaProjectionCallback callback) { projectionCallback = callback; }
        @Override public void stop() throws RemoteException { stops++; projectionCallback.onStop(); }
    };
    ScreenCaptureImageActivity capture;
    DisplayManager displays;

    /** Taps Splash, presses start, and the system answers the permission request. */
    private void start(boolean granted) throws Exception {
        // Clicking ll_splash makes Splash start the next activity, whose intent builds the capture
        // activity.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.ll_splash).performClick();
        capture = Robolectric.buildActivity(ScreenCaptureImageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        displays = (DisplayManager) capture.getSystemService(Context.DISPLAY_SERVICE);
        while (capture.handler == null) Thread.sleep(5); // the capture thread is up
        capture.findViewById(R.id.btn_start_capture).performClick();
        IntentForResult request = shadowOf(capture).getNextStartedActivityForResult();
        // The permission request must go to the same component the projection manager's own intent
        // names.
        assertEquals(capture.projectionManager.createScreenCaptureIntent().getComponent(), request.intent.getComponent());
        Binder binder = new Binder();
        // attachInterface makes the binder return token as its local interface, so the projection
        // the app builds from this extra calls token directly.
        binder.attachInterface(token, IMediaProjection.Stub.DESCRIPTOR);
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        // A refusal comes back as RESULT_CANCELED with no data, as the system sends it.
        shadowOf(capture).receiveResult(request.intent, granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                granted ? new Intent().putExtras(extras) : null);
    }

    /** The images rows of today, as the Checky tab counts them. */
    private int imagesToday() {
        DatabaseHelper db = new DatabaseHelper(capture);
        db.openDatabase();
        // Counts the rows dated with today's date.
        int count = db.countImagesByDate(DateUtils.getCurrentDate());
        db.closeDatabase();
        return count;
    }

    /** The system draws a frame into the surface; the capture thread runs. */
    private void frameAndIdle(Surface surface) {
        // Locking and posting a canvas hands the reader a new image; a null surface skips the
        // frame and only runs the loopers.
        if (surface != null) surface.unlockCanvasAndPost(surface.lockCanvas(null));
        // Three rounds let work that one looper posts to the other run as well.
        for (int i = 0; i < 3; i++) {
            shadowOf(capture.handler.getLooper()).idle();
            Tabs.idle();
        }
    }

    @Test
    public void firstFrameStopsProjectionAndClosesCapture() throws Exception {
        start(true);
        // The default display plus the virtual display the granted projection created.
        assertEquals(2, displays.getDisplays().length);
        // The virtual display must draw straight into the ImageReader's surface.
        assertEquals(capture.imageReader.getSurface(), capture.virtualDisplay.getSurface());
        frameAndIdle(capture.virtualDisplay.getSurface());
        // One frame is enough: the projection is stopped once, its virtual display is gone and the
        // activity finishes.
        assertEquals(1, stops);
        assertEquals(1, displays.getDisplays().length);
        assertTrue(capture.isFinishing());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "PhoneUtility").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap frame = BitmapFactory.decodeFile(saved[0].getPath());
        // Width and height are compared as one "WxH" string, so a failure shows both.
        assertEquals(capture.width + "x" + capture.height, frame.getWidth() + "x" + frame.getHeight());
        // Pixel (0,0) lies in the top half and the last pixel in the bottom half.
        assertEquals(TOP, frame.getPixel(0, 0));
        assertEquals(BOTTOM, frame.getPixel(capture.width - 1, capture.height - 1));
        assertEquals(1, imagesToday());
    }

    @Test
    public void refusedPermissionCapturesNothing() throws Exception {
        start(false);
        assertNull(capture.virtualDisplay);
        assertEquals(1, displays.getDisplays().length);
        // Nothing was saved, so the PhoneUtility folder is never created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PhoneUtility").exists());
        assertEquals(0, imagesToday());
    }

    @Test
    public void rotationRebuildsVirtualDisplay() throws Exception {
        start(true);
        VirtualDisplay first = capture.virtualDisplay;
        // 5 degrees still maps to the display's current rotation, so the display is kept.
        capture.orientationListener.onOrientationChanged(5); // same rotation: kept
        assertSame(first, capture.virtualDisplay);
        shadowOf(capture.display).setRotation(Surface.ROTATION_90);
        // After the rotation changes to 90, the display is rebuilt; still two displays means the
        // old one was released.
        capture.orientationListener.onOrientationChanged(90);
        assertNotSame(first, capture.virtualDisplay);
        assertEquals(2, displays.getDisplays().length);
        frameAndIdle(capture.virtualDisplay.getSurface());
        // The rebuilt display still captures and stops the projection once.
        assertEquals(1, stops);
    }

    @Test
    public void stopButtonStopsProjection() throws Exception {
        start(true);
        capture.findViewById(R.id.btn_stop_capture).performClick();
        // No frame is drawn; only the loopers run so the stop can take effect.
        frameAndIdle(null);
        assertEquals(1, stops);
        assertEquals(1, displays.getDisplays().length);
        // Stopping by button keeps the activity open, unlike a captured frame.
        assertFalse(capture.isFinishing());
    }
}
