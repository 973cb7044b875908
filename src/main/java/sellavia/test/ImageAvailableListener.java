/*
 * Saves one screen frame. When the activity's ImageReader reports a frame, the listener asks the
 * projection to stop and takes the newest image. It copies that image's first plane into an
 * ARGB_8888 bitmap, writes the bitmap as a PNG in the activity's capture directory, and records
 * the path and a timestamp through DatabaseHelper. Width, height, imageReader and captureDirectory
 * are read from the shared ScreenCaptureImageActivity. The finally block always closes the stream,
 * frees the bitmap and image, and finishes the activity.
 */
package sellavia.test;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;

import com.database.DatabaseHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    final ScreenCaptureImageActivity activity;
    ImageAvailableListener(ScreenCaptureImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = null;
        Bitmap bitmap = null;
        FileOutputStream fos = null;

        // Asks for the projection to stop, so this frame is the last one.
        activity.stopProjection();

        try {
            // acquireLatestImage returns null when no new frame is queued; the null check then
            // skips straight to cleanup.
            image = activity.imageReader.acquireLatestImage();
            if(image != null ) {
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();

                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // These are the bytes each row carries beyond the visible pixels. For example,
                // width 1080, pixelStride 4 and rowStride 4352 give 4352 - 4320 = 32 bytes, so the
                // bitmap gets 32 / 4 = 8 extra columns (1088 wide) and the saved PNG keeps them.
                int rowPadding = rowStride - pixelStride * activity.width;

                // create bitmap
                bitmap = Bitmap.createBitmap(activity.width + rowPadding/pixelStride,
                        activity.height, Bitmap.Config.ARGB_8888);
                // The copy lines up only because each bitmap row is now rowStride bytes wide,
                // matching the buffer row for row.
                bitmap.copyPixelsFromBuffer(buffer);
                // File name is the current time in milliseconds with a .png suffix.
                String path = activity.captureDirectory + "/" +System.currentTimeMillis()+".png";
                fos = new FileOutputStream(path);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // Recorded for the Checky tab, which counts and lists the frames by day.
                DatabaseHelper dbHelper = new DatabaseHelper(activity);
                dbHelper.openDatabase();
                dbHelper.insertImage(path, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                dbHelper.closeDatabase();
            }
        }
        catch(Exception e){
            // Failures are only printed; the finally block still runs.
            e.printStackTrace();
        }
        finally {
            if(fos!=null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bitmap!=null) {
                bitmap.recycle();
            }
            if(image !=null){
                // Closing returns the image to the reader, which can hold only a fixed number of
                // images at once.
                image.close();
            }
            // This runs even when no image arrived or saving threw, so every callback ends the
            // activity.
            activity.finish();
        }
    }
}
