/*
 * Touch handling for the photo view. Each event goes to a MultiTouchDetector, which feeds pinch
 * ratios through MultiTouchScaleAdapter to ImageViewTouchScaleListener. Outside a pinch, the event
 * also goes to a GestureDetector for taps, double taps, drags and flings. Zooms change suppMatrix
 * at once, or step by step from Runnables posted to the base class's handler.
 */
package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The photo view: double tap, pinch, drag and fling zoom and pan the image.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    static final float MAX_ZOOM = 3F;

    final MultiTouchDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final float[] matrixValues = new float[9];
    // The scale that the next pinch step compounds.
    float scaleFactor = 1F;
    boolean scaleStarted = false;
    int touchState = 0;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new MultiTouchDetector(context, new MultiTouchScaleAdapter(new ImageViewTouchScaleListener(this)));
        gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
    }

    /**
     * The gesture detector sees no event of a pinch, so a long press timed from its first finger
     * still fires, and the gesture listener skips it by scaleStarted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Both flags are reset at the end of every gesture, so the next one starts unscaled and in
        // state 0.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scaleStarted = false;
            touchState = 0;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * The user's zoom on top of the fit: 1 shows the whole image.
     */
    public float getScale() {
        // Reads the x scale of suppMatrix alone; the fit in baseMatrix is not part of it.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Zooms about (x, y), then keeps the image centred or at the view's edges.
     */
    public void zoomTo(float scale, float x, float y) {
        // postScale multiplies, so a ratio is needed: going from scale 2 to a target of 3 posts a
        // scale of 1.5.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, x, y);
        // A zero pan only re-centres the image, or pulls it back to the edges, after the scale.
        panBy(0F, 0F);
    }

    public void zoomToAnimated(float scale, float x, float y, float durationMs) {
        handler.post(new ImageViewTouchAnimatedZoom(this, System.currentTimeMillis(), durationMs, getScale(), scale, x, y));
    }

    public void flingBy(float dx, float dy) {
        handler.post(new ImageViewTouchBaseZoomRunnable(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Steps of 1 up to maxZoom, then back to 1.
     */
    float nextDoubleTapScale(float scale, float maxZoom) {
        // With maxZoom 3, scale 1 gives 2, 2.4 gives 3, and 3 gives 4, which is over 3, so it
        // wraps to 1.
        float next = (float) Math.floor(scale) + 1F;
        return next > maxZoom ? 1F : next;
    }

    /**
     * Called after a long press has been handed on as a long click; nothing else listens for it.
     */
    static void notifyLongPress() {
    }
}
