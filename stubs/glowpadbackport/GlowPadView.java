/* Stand-in for the GlowPadView backport (not served): a centre handle with four targets on a ring. */
package glowpadbackport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GlowPadView extends View {

    private static final long PING_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private t listener;
    private long pingStart = -1;

    public GlowPadView(Context context) {
        this(context, null);
    }

    /**
     * Attributes go only to View; the four targets are fixed here, whereas the library reads its
     * targets from XML attributes.
     */
    public GlowPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        pingPaint.setStyle(Paint.Style.STROKE);
        pingPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pingPaint.setColor(Color.WHITE);
    }

    public void setOnTriggerListener(t l) {
        listener = l;
    }

    /** Pings the handle: an expanding, fading ring for about a second. */
    public void a() {
        pingStart = SystemClock.uptimeMillis();
        invalidate();
    }

    private float ringRadius() {
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, ring = ringRadius();
        float handle = ring * 0.25f;
        canvas.drawCircle(cx, cy, handle, paint);
        float dot = ring * 0.08f;
        canvas.drawCircle(cx + ring, cy, dot, paint);
        canvas.drawCircle(cx, cy - ring, dot, paint);
        canvas.drawCircle(cx - ring, cy, dot, paint);
        canvas.drawCircle(cx, cy + ring, dot, paint);
        if (pingStart >= 0) {
            long elapsed = SystemClock.uptimeMillis() - pingStart;
            if (elapsed < PING_MILLIS) {
                float f = elapsed / (float) PING_MILLIS;
                pingPaint.setAlpha((int) (255 * (1 - f)));
                canvas.drawCircle(cx, cy, handle + (ring - handle) * f, pingPaint);
                postInvalidateOnAnimation();
            } else {
                pingStart = -1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.a(this, 0);
                listener.d(this, 1);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // Only the release point counts: at least 0.7 ring radii out, rounded to the
                // nearest quarter turn (50 degrees gives 1, top); no handle is dragged, unlike the
                // library.
                if (action == MotionEvent.ACTION_UP
                        && Math.hypot(dx, dy) >= 0.7 * ringRadius()) {
                    double degrees = Math.toDegrees(Math.atan2(-dy, dx)); // counter-clockwise from 3 o'clock
                    if (degrees < 0) degrees += 360;
                    listener.c(this, (int) Math.round(degrees / 90) % 4);
                }
                listener.b(this, 0);
                listener.d(this, 0);
                listener.a();
            }
        }
        return true;
    }
}
