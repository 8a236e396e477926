/*
 * Pairs a drawable with an optional transform so that setImage can queue both, for a runner that
 * applies them once the view has a size.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An image and its transform, kept until the view is laid out and can apply them.
 */
final class ImageAnimation {

    final Drawable image;
    private final Matrix transform;

    ImageAnimation(Drawable image, Matrix transform) {
        this.image = image;
        this.transform = transform;
    }

    final Matrix getTransform() {
        return transform;
    }
}
