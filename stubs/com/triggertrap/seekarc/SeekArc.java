/* Stand-in for SeekArc (not served): a circular seek bar drawn with Paint arcs. */
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;
    private a listener;

    public SeekArc(Context context) {
        this(context, null);
    }

    /**
     * Attributes in attrs reach only View; the library's SeekArc reads its colors, widths and
     * angles from them, while this stub fixes a light gray track and a blue arc, both 4 dp wide.
     */
    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF33B5E5);
    }

    public void setOnSeekArcChangeListener(a l) {
        listener = l;
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = Math.max(max, 1);
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public void setProgress(int value) {
        update(value, false);
    }

    private void update(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(value, max));
        invalidate();
        if (listener != null) listener.a(this, progress, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - trackPaint.getStrokeWidth();
        if (r <= 0) return;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, trackPaint);
        canvas.drawArc(oval, -90, 360f * progress / max, false, arcPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.a(this);
                moveTo(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                break;
            case MotionEvent.ACTION_UP:
                moveTo(event);
                if (listener != null) listener.b(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.b(this);
                break;
        }
        return true;
    }

    private void moveTo(MotionEvent event) {
        double dx = event.getX() - getWidth() / 2.0;
        double dy = event.getY() - getHeight() / 2.0;
        double degrees = Math.toDegrees(Math.atan2(dx, -dy)); // clockwise from 12 o'clock
        if (degrees < 0) degrees += 360;
        update((int) Math.round(degrees / 360 * max), true);
    }
}
