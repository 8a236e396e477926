/*
 * Called on each two-finger move; returning true advances the detector's start event.
 */
package com.mivorio.dev551564.app592879;

public interface MultiTouchListener {
    boolean onScale(MultiTouchDetector detector);
}
