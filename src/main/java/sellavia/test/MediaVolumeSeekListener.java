/*
 * Scales the media arc's progress, read as a percentage, onto the music stream's volume steps and
 * shows the percentage in the fragment's media label; both single-argument callbacks have empty
 * bodies.
 */
package sellavia.test;

import android.media.AudioManager;

import com.triggertrap.seekarc.SeekArc;

class MediaVolumeSeekListener implements com.triggertrap.seekarc.a {
    final VolumeControllerFragment fragment;

    MediaVolumeSeekListener( VolumeControllerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(SeekArc seekArc) {

    }

    @Override
    public void a(SeekArc seekArc, int progress, boolean fromUser) {

        int maxVolume = fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Rounds down: with 15 steps and progress 40 the result is 600 / 100 = step 6.
        int newVolume = (maxVolume * seekArc.getProgress()) / 100;
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
        fragment.mediaPercentage.setText(seekArc.getProgress() + "%");

    }

    @Override
    public void b(SeekArc seekArc) {

    }
}
