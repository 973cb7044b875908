/*
 * Click handler that forwards each click to Splash.captureScreen.
 */
package sellavia.test;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final Splash splash;

    SplashClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        splash.captureScreen();
    }
}
