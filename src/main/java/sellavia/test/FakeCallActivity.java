/*
 * Fills in the caller name and number from the launch intent's extras. It then starts a looping
 * ringtone on the ring stream, a repeating vibration and a once-a-second timer task on the glow
 * pad. The glow pad's trigger listener receives this activity. The player, vibrator and timer are
 * held in fields, so they stay reachable after onCreate.
 */
package sellavia.test;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

import com.phone.utility.R;
import com.utils.AppConstants;

import java.util.Timer;

import glowpadbackport.GlowPadView;

/**
 * The fake incoming call: shows the caller, rings and vibrates until the glow pad is triggered.
 */
public class FakeCallActivity extends Activity {

    /**
     * The pattern is wait 0 ms, vibrate 1000 ms, pause 1000 ms. Repeat index 0 below loops the
     * whole pattern until it is cancelled.
     */
    static final long[] VIBRATE_PATTERN = {0, 1000, 1000};

    MediaPlayer ringtonePlayer;
    Vibrator vibrator;
    Timer callTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakecall);
        ((TextView) findViewById(R.id.tv_callername)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_callernumber)).setText(getIntent().getStringExtra("number"));

        GlowPadView glowPad = (GlowPadView) findViewById(R.id.glow_pad_view);
        glowPad.setOnTriggerListener(new CallDismissListener(this));

        ringtonePlayer = new MediaPlayer();
        // Any failure while setting up or starting playback is only logged, so the call screen
        // still shows and still vibrates.
        try {
            ringtonePlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
            ringtonePlayer.setLooping(true);
            // prepare() is synchronous, so the ringtone is loaded on the main thread before start.
            ringtonePlayer.prepare();
            ringtonePlayer.start();
        } catch (Exception e) {
            Log.e(AppConstants.LOG_TAG, e.toString());
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_PATTERN, 0);

        // Pings the glow pad once a second while the call rings.
        callTimer = new Timer();
        // With a delay of 0 and a period of 1000 ms, the task runs at once and then every second.
        // Timer runs it on its own thread, not the UI thread.
        callTimer.schedule(new VibrateTimerTask(this, glowPad), 0, 1000);
    }
}
