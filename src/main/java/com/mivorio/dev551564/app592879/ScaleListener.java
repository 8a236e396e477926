/*
 * Receives pinch steps, each as a ratio and a focus point.
 */
package com.mivorio.dev551564.app592879;

interface ScaleListener {
    /**
     * scaleFactor is the change since the last step, about the focus point.
     */
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
