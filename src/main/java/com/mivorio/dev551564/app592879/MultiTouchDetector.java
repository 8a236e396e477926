/*
 * Measures a two-pointer gesture for a MultiTouchListener. It keeps its own copy of the gesture's
 * start event, and updateState compares pointers 0 and 1 of each move against it, storing the
 * current gap and midpoint, the start gap, the elapsed time and the summed pressures. The span
 * getters turn the stored gaps into distances lazily, with -1 marking a value not yet computed for
 * the latest move.
 */
package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchDetector {

    Context context;
    float edgeSlop;
    float rotation;

    float focusX;
    float focusY;
    float extraX;
    float extraY;
    float pressure;
    float startPressure;
    long timeDelta;

    boolean active;
    boolean inProgress;

    MultiTouchListener listener;

    /**
     * Owned copy from MotionEvent.obtain, non-null only during a gesture; it is recycled when
     * replaced and in reset.
     */
    MotionEvent startEvent;

    private float currentSpan;
    private float previousSpan;
    private MotionEvent lastEvent;
    private float deltaX;
    private float deltaY;
    private float spanX;
    private float spanY;


    public MultiTouchDetector(Context context, MultiTouchListener listener) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = viewConfiguration.getScaledEdgeSlop();
    }

    /**
     * Needs at least two pointers. For example, getX() 100, getRawX() 150 and getX(1) 300 give 100
     * - 150 + 300 = 250.
     */
    static float getAdjustedX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float getAdjustedY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * The second pointer down starts a gesture; each move while it lasts is a step, and once the
     * listener takes it, the start event moves to this one. A pointer going up ends the gesture.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer starts a gesture; a third pointer going down leaves the
                // current one as it is.
                if (event.getPointerCount() == 2) {
                    reset();
                    startEvent = MotionEvent.obtain(event);
                    active = true;
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    updateState(event);
                    // The listener must be non-null, since it is called on every move during a
                    // gesture.
                    if (listener.onScale(this)) {
                        startEvent.recycle();
                        startEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            // Any pointer lifting ends the gesture, even if two stay down; a new one starts only
            // when a later pointer-down makes the count exactly two.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        return true;
    }

    final void reset () {
        if(startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if(lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }

        this.active = false;
        this.inProgress = false;
    }


    final void updateState(MotionEvent event) {
        if (this.lastEvent != null) {
            // The previous copy is recycled before it is replaced, since each obtained event must
            // be given back.
            this.lastEvent.recycle();
        }

        this.lastEvent = MotionEvent.obtain(event);
        // -1 marks both spans as stale, so the getters recompute them for this event.
        this.currentSpan = -1.0F;
        this.previousSpan = -1.0F;
        this.rotation = -1.0F;

        MotionEvent eventA = this.startEvent;

        final float ax = eventA.getX(0);
        final float ay = eventA.getY(0);
        final float bx = eventA.getX(1);
        final float by = eventA.getY(1);
        final float axEvent = event.getX(0);
        final float ayEvent = event.getY(0);
        final float bxEvent = event.getX(1);
        final float byEvent = event.getY(1);
        final float gapX = bxEvent - axEvent;
        final float gapY = byEvent - ayEvent;

        // For example, start pointers (0,0) and (30,40) give span 30,40 and a previous span of 50;
        // current pointers (10,10) and (70,90) give gap 60,80, a current span of 100 and focus
        // (40,50).
        this.spanX = bx - ax;
        this.spanY = by - ay;
        this.deltaX = gapX;
        this.deltaY = gapY;
        this.focusX = gapX * 0.5F + axEvent;
        this.focusY = gapY * 0.5F + ayEvent;
        // Milliseconds since the start event, which moves forward each time onScale returns true.
        this.timeDelta = event.getEventTime() - eventA.getEventTime();
        this.pressure = event.getPressure(0) + event.getPressure(1);
        this.startPressure = eventA.getPressure(0) + eventA.getPressure(1);
    }

    public final float getCurrentSpan() {
        if (this.currentSpan == -1.0F) {
            float dx = this.deltaX;
            float dy = this.deltaY;
            this.currentSpan = (float) Math.sqrt(dx * dx + dy * dy);
        }

        return this.currentSpan;
    }

    public final float getPreviousSpan() {
        if (this.previousSpan == -1.0F) {
            float dx = this.spanX;
            float dy = this.spanY;
            this.previousSpan = (float) Math.sqrt(dx * dx + dy * dy);
        }

        return this.previousSpan;
    }

}
