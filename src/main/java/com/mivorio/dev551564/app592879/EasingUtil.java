/*
 * Cubic ease-out curve: returns 0 at time 0 and delta at time dur.
 */
package com.mivorio.dev551564.app592879;

// Easing utilities
public final class EasingUtil {
    public static float easeOutCubic(float time, float delta, float dur) {

        float t = time / dur - 1;
        return delta * (t * t * t + 1);
    }
}
