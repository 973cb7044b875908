/*
 * Runs on the timer's thread each time it fires and posts a VibrateRunnable to the activity's UI
 * thread, where the pad view may be touched.
 */
package sellavia.test;

import glowpadbackport.GlowPadView;

import java.util.TimerTask;

class VibrateTimerTask extends TimerTask {
    final FakeCallActivity activity;
    final GlowPadView glowPad;

    VibrateTimerTask(final FakeCallActivity activity, final GlowPadView glowPad) {
        this.activity = activity;
        this.glowPad = glowPad;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VibrateRunnable(this));
    }

}
