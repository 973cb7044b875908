/* Stand-in for SeekArc's change listener (shortened name a, not served). */
package com.triggertrap.seekarc;

public interface a {
    /** Tracking started. */
    void a(SeekArc seekArc);

    /** Progress changed. */
    void a(SeekArc seekArc, int progress, boolean fromUser);

    /** Tracking stopped. */
    void b(SeekArc seekArc);
}
