/*
 * Ends the fake call screen from c, the only callback of t here with a body: it finishes the
 * activity and stops the ringtone, the vibration and callTimer; the other callbacks do nothing.
 */
package sellavia.test;

import android.view.View;

import glowpadbackport.t;

class CallDismissListener implements t {
    final FakeCallActivity activity;

    CallDismissListener(final FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() { }

    @Override
    public void a(View view, int target) { }

    @Override
    public void b(View view, int target) { }

    @Override
    public void c(View view, int target) {
        activity.finish();

        if (activity.ringtonePlayer.isPlaying())
            activity.ringtonePlayer.stop();

        // Vibration is cancelled only when a vibrator exists, and any exception here is dropped so
        // that callTimer is still cancelled.
        try {
            if (activity.vibrator != null && activity.vibrator.hasVibrator())
                activity.vibrator.cancel();
        } catch (Exception e) {
        }

        activity.callTimer.cancel();
    }

    @Override
    public void d(View view, int target) { }
}
