package sellavia.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric as a phone would: grants the permissions, gives the phone a SIM,
 * opens Splash, goes on to the tabs, prints the tab titles and the first tab's texts, and saves
 * the screen to target/start-screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Tabs.givePhone();

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the splash's delayed start of the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_DELAY));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity gets the intent Splash started, with whatever Splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        ViewPager pager = (ViewPager) main.findViewById(com.phone.utility.R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + pager.getAdapter().getPageTitle(i));
        }
        // The first tab loads its lists in the background.
        for (int i = 0; i < 100 && main.findViewById(com.phone.utility.R.id.progressbar).getVisibility() != View.GONE; i++) {
            // At most 100 rounds of 50 ms, five seconds in all; sleeping gives the background work
            // time to finish.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = main.getWindow().getDecorView();
        printTexts(screen);

        // Drawing gives real pixels only under the native graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start-screen.png");
    }

    static void printTexts(View view) {
        // Only text views on screen with some text are printed; views off screen have no visible
        // rect.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
