/*
 * Applies the brightness arc's value to both the system brightness setting and the current window,
 * clamped to at least 20 on a 0–255 scale, and shows it as a percentage.
 */
package sellavia.test;

import android.provider.Settings;
import android.view.WindowManager;

import com.triggertrap.seekarc.SeekArc;

class BrightnessSeekListener implements com.triggertrap.seekarc.a {
    final VolumeControllerFragment fragment;

    BrightnessSeekListener( VolumeControllerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(SeekArc seekArc) {

    }

    @Override
    public void a(SeekArc seekArc, int progress, boolean fromUser) {

        //Adjust both Display and Screen brightness
        if (progress <= 20) {
            fragment.brightness = 20;
        } else {
            fragment.brightness = progress;
        }
        int val = (int) ((float) fragment.brightness / 255 * 100);
        fragment.brightnessText.setText(val + " %");
        Settings.System.putInt(fragment.resolver, Settings.System.SCREEN_BRIGHTNESS, fragment.brightness);
        WindowManager.LayoutParams layoutParams = fragment.window.getAttributes();
        layoutParams.screenBrightness = fragment.brightness / (float) 255;
        fragment.window.setAttributes(layoutParams);
    }

    @Override
    public void b(SeekArc seekArc) {

    }
}
