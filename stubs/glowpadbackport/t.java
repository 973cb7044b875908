/* Stand-in for GlowPadView's trigger listener (shortened name t, not served). */
package glowpadbackport;

import android.view.View;

public interface t {
    /** Finished (after release). */
    void a();

    /** Handle grabbed. */
    void a(View view, int handle);

    /** Handle released. */
    void b(View view, int handle);

    /** Target triggered: 0 right, 1 top, 2 left, 3 bottom. */
    void c(View view, int target);

    /** Grab state changed: 1 grabbed, 0 idle. */
    void d(View view, int state);
}
