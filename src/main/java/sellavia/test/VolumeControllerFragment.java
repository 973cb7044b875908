/*
 * Shows ringtone, media and alarm volume plus screen brightness on four SeekArcs and lets each arc
 * change its setting. onCreateView reads each current level, shows it as a percentage, sets the
 * arc, and only then attaches that arc's listener class. The listeners reach audioManager, the
 * labels, resolver and window through this fragment's fields. Volume arcs work in percent, while
 * the brightness arc uses the raw 0–255 level.
 */
package sellavia.test;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.phone.utility.R;
import com.triggertrap.seekarc.SeekArc;

public class VolumeControllerFragment extends Fragment {


    Context context;

    AudioManager audioManager;

    SeekArc ringtoneSeekArc;
    TextView ringtonePercentage;

    SeekArc mediaSeekArc;
    TextView mediaPercentage;

    SeekArc alarmSeekArc;
    TextView alarmPercentage;

    /**
     * Raw brightness level from 0 to 255, shared with BrightnessSeekListener, which overwrites it
     * on each change.
     */
    int brightness;
    SeekArc brightnessSeekArc;
    TextView brightnessText;

    ContentResolver resolver;
    Window window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_volumecontroller, container, false);

        context = getActivity();

        audioManager= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        ringtoneSeekArc = (SeekArc) view.findViewById(R.id.skb_ringtone);
        ringtonePercentage = (TextView) view.findViewById(R.id.tv_ringtone_percentage);

        mediaSeekArc = (SeekArc) view.findViewById(R.id.skb_media);
        mediaPercentage = (TextView) view.findViewById(R.id.tv_media);

        alarmSeekArc = (SeekArc) view.findViewById(R.id.skb_alarm);
        alarmPercentage = (TextView) view.findViewById(R.id.tv_alarm);

        //RINGTONE ROUTINE
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        // Integer percent of the stream's steps, so 5 of 7 gives 500 / 7 = 71. The listener's
        // reverse scaling maps 71 to 497 / 100 = step 4.
        int val=(currentVolume * 100) / maxVolume;
        ringtonePercentage.setText(val + "%");
        // The listener is attached only after this, so setting the starting progress cannot reach
        // it and change the volume.
        ringtoneSeekArc.setProgress(val);
        ringtoneSeekArc.setOnSeekArcChangeListener(new RingtoneVolumeSeekListener(this));

        //MEDIA ROUTINE
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        val=(currentVolume * 100) / maxVolume;
        mediaPercentage.setText(val + "%");
        mediaSeekArc.setProgress(val);
        mediaSeekArc.setOnSeekArcChangeListener(new MediaVolumeSeekListener(this));

        //ALARM ROUTINE
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        val=(currentVolume * 100) / maxVolume;
        alarmPercentage.setText(val + "%");
        alarmSeekArc.setProgress(val);
        alarmSeekArc.setOnSeekArcChangeListener(new AlarmVolumeSeekListener(this));

        //BRIGHTNESS ROUTINE
        brightnessSeekArc = (SeekArc) view.findViewById(R.id.brightbar);
        brightnessText = (TextView) view.findViewById(R.id.txtbrightness);
        resolver = getActivity().getContentResolver();
        window = getActivity().getWindow();
        // Unlike the volume arcs, this arc runs on the raw system scale of 0 to 255.
        brightnessSeekArc.setMax(255);
        try {
            brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // If the setting cannot be read, brightness keeps its previous field value, which is 0
            // on first creation, and the label then shows 0 %.
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        // A level of 128 out of 255 gives 50.19, which is truncated to 50 %.
        val = (int) ((float) brightness / 255 * 100);
        brightnessText.setText(val + " %");
        brightnessSeekArc.setProgress(brightness);
        brightnessSeekArc.setOnSeekArcChangeListener(new BrightnessSeekListener(this));

        return view;

    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
    }

}
