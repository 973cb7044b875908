package sellavia.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.phone.utility.R;

/**
 * Launcher screen: goes on to the tabs after a short delay, or to the screen capture when tapped.
 */
public class Splash extends Activity implements Runnable {

    /**
     * In milliseconds: the tabs open after 2 seconds.
     */
    static final int SPLASH_DELAY = 2000;

    /**
     * Set by a tap; once true, run() does not open the tabs.
     */
    boolean capturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.ll_splash).setOnClickListener(new SplashClickListener(this));
        // The handler binds to the main looper, so run() executes on the UI thread.
        new Handler().postDelayed(this, SPLASH_DELAY);
    }

    /**
     * The delayed step: opens the tabs unless a tap has already gone to the screen capture.
     */
    @Override
    public void run() {
        if (!capturing) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void captureScreen() {
        // The flag is set before the capture starts, so a delayed run() still pending cannot open
        // the tabs over it.
        capturing = true;
        startActivity(new Intent(this, ScreenCaptureImageActivity.class));
    }
}
