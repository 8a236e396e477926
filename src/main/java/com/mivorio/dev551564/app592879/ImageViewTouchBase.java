/*
 * Positions the image with two matrices. baseMatrix holds the fit computed in setImage, and
 * suppMatrix the zoom and pan applied on top of it. Each change sets their product as the image
 * matrix. After a pan, getCenter supplies a correction that keeps a small image centred and a
 * large one against the view's edges.
 */
package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view at scale 1 and moves it by a matrix on top of
 * that fit.
 */
public class ImageViewTouchBase extends ImageView {

    final Handler handler = new Handler();
    // The fit of the image to the view, and the user's zoom and pan on top of it.
    final Matrix baseMatrix = new Matrix();
    final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Fits the image to the view at scale 1, plus the transform if any. While the view has no
     * size yet, the image is applied once the view is laid out; animate is passed on then.
     */
    public void setImage(Drawable image, Matrix transform, boolean animate) {
        // A zero width means no layout yet, so no fit can be computed; the runner calls back later
        // with the same arguments.
        if (getWidth() <= 0) {
            post(new ImageViewTouchBaseAnimationRunner(this, new ImageAnimation(image, transform), animate));
            return;
        }
        setImageDrawable(image);
        baseMatrix.reset();
        suppMatrix.reset();
        if (image != null) {
            float width = image.getIntrinsicWidth();
            float height = image.getIntrinsicHeight();
            // The smaller ratio fits the whole image: a 200 by 100 image in a 400 by 400 view gets
            // min(2, 4) = 2, is drawn 400 by 200, and is moved down by 100.
            float scale = Math.min(getWidth() / width, getHeight() / height);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - width * scale) / 2F, (getHeight() - height * scale) / 2F);
        }
        if (transform != null) {
            suppMatrix.set(transform);
        }
        setImageMatrix(getImageViewMatrix());
    }

    final Matrix getImageViewMatrix() {
        // The base matrix comes first and the supp matrix second, so the zoom and pan act in view
        // coordinates on the image as already fitted.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * The offsets (left, top) that bring the image back to the centre where it is smaller than
     * the view, or to the view's edges where it is larger.
     */
    final RectF getCenter() {
        Drawable image = getDrawable();
        if (image == null) {
            return new RectF();
        }
        RectF rect = new RectF(0F, 0F, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return new RectF(centerOffset(rect.left, rect.right, getWidth()), centerOffset(rect.top, rect.bottom, getHeight()), 0F, 0F);
    }

    static float centerOffset(float start, float end, int size) {
        if (end - start <= size) {
            // In a view 400 wide, an image from 50 to 250 gets (400 - 200) / 2 - 50 = 50; a wider
            // one from 20 to 620 gets -20, closing the gap at the left.
            return (size - (end - start)) / 2F - start;
        } else if (start > 0F) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0F;
    }

    /**
     * Moves the image, then keeps it centred or at the view's edges.
     */
    final void panBy(float dx, float dy) {
        scrollBy(dx, dy);
        RectF center = getCenter();
        // The correction is measured after the move, so the result is the wanted offset plus
        // whatever getCenter needs to restore the centring.
        scrollBy(center.left, center.top);
    }

    /**
     * Moves the image by the offsets as they are.
     */
    final void scrollBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
