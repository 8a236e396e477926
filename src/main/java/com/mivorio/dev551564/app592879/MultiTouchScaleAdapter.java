/*
 * Turns each detector step into the ratio of the current to the previous finger span plus the
 * focus point: a previous span of 100 and a current span of 150 give 1.5.
 */
package com.mivorio.dev551564.app592879;

/**
 * Passes the detector's span ratio and focus on to a ScaleListener.
 */
final class MultiTouchScaleAdapter extends MultiTouchListenerAdapter {

    final ScaleListener listener;

    MultiTouchScaleAdapter(ScaleListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onScale(MultiTouchDetector detector) {
        return listener.onScale(detector.getCurrentSpan() / detector.getPreviousSpan(), detector.focusX, detector.focusY);
    }
}
