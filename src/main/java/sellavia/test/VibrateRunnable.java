/*
 * Runs on the UI thread for VibrateTimerTask, calling glowPad.a() when the task has a pad and
 * logging each call.
 */
package sellavia.test;

import android.util.Log;

class VibrateRunnable  implements Runnable{
    final VibrateTimerTask task;

    VibrateRunnable(final VibrateTimerTask task){
        this.task = task;
    }

    @Override
    public void run() {

        if (task.glowPad != null) {
            task.glowPad.a();
            Log.d("testvibrate", "testvibrate");
        }
    }
}
