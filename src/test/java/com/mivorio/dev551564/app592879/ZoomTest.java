/*
 * Checks ImageViewTouch's gestures on the first page of a gallery built directly: double-tap zoom
 * steps, pinch scaling about its focus, panning only when zoomed, fling overshoot and return, and
 * no long click after a pinch. Events are synthesized with StartApp.touch from the shared base
 * time t, and delayed work runs by advancing the main looper. imageRect maps the photo's bounds
 * through the current image matrix, so positions are checked where the photo is drawn.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    private Gallery86674 gallery;
    private ImageViewTouch view;
    private long t;

    @Before
    public void openGalleryPage() throws Exception {
        gallery = Robolectric.buildActivity(Gallery86674.class).setup().get();
        StartApp.settle();
        view = ((PhotoViewerFragment) gallery.getPage(0)).imageView;
        t = SystemClock.uptimeMillis();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // The image's rectangle on the view.
    private RectF imageRect() {
        // The bounds assume the first photo is 800 by 600.
        RectF rect = new RectF(0F, 0F, 800F, 600F);
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    @Test
    public void doubleTapZoomsToTheNextStep() {
        StartApp.touch(view, t, t, MotionEvent.ACTION_DOWN, 100F, 200F);
        StartApp.touch(view, t, t + 50, MotionEvent.ACTION_UP, 100F, 200F);
        // A second tap 150ms after the first at the same spot makes a double tap; idling 500ms
        // then lets the zoom reach its target of 2.
        StartApp.touch(view, t + 150, t + 150, MotionEvent.ACTION_DOWN, 100F, 200F);
        StartApp.touch(view, t + 150, t + 200, MotionEvent.ACTION_UP, 100F, 200F);
        idle(500);
        assertEquals(2F, view.getScale(), 0.001F);
        assertEquals(2F, view.scaleFactor, 0.001F);
        // Steps continue upward, as 2.5 goes to 3, and wrap back to 1 once at 3.
        assertEquals(3F, view.nextDoubleTapScale(2.5F, view.getMaxZoom()), 0F);
        assertEquals(1F, view.nextDoubleTapScale(3F, view.getMaxZoom()), 0F);
    }

    // Two fingers 100 pixels apart move to 200 apart about (150, 200).
    private void startPinch() {
        StartApp.touch(view, t, t, MotionEvent.ACTION_DOWN, 120F, 160F);
        // The pointers start 60 by 80 apart, a span of 100, and move to 120 by 160 apart, a span
        // of 200, both about (150, 200): a ratio of 2.
        StartApp.touch(view, t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120F, 160F, 180F, 240F);
        StartApp.touch(view, t, t + 20, MotionEvent.ACTION_MOVE, 90F, 120F, 210F, 280F);
    }

    @Test
    public void pinchZoomsByTheSpanRatioAboutTheFocusWithinLimits() {
        float[] focus = {150F, 200F};
        Matrix inverse = new Matrix();
        // The image point under the focus is found before the pinch; mapping it forward afterwards
        // must land on (150, 200) again, proving the zoom kept that point still.
        view.getImageMatrix().invert(inverse);
        inverse.mapPoints(focus);
        startPinch();
        assertEquals(100F, view.scaleDetector.getPreviousSpan(), 0.01F);
        assertEquals(200F, view.scaleDetector.getCurrentSpan(), 0.01F);
        assertEquals(150F, view.scaleDetector.focusX, 0.01F);
        assertEquals(200F, view.scaleDetector.focusY, 0.01F);
        assertEquals(2F, view.getScale(), 0.001F);
        view.getImageMatrix().mapPoints(focus);
        assertEquals(150F, focus[0], 0.01F);
        assertEquals(200F, focus[1], 0.01F);
        // Each step is the change since the last: 200 to 20 would be 0.2, so 0.9; 20 to 200 would be 9, so 3.
        StartApp.touch(view, t, t + 30, MotionEvent.ACTION_MOVE, 144F, 192F, 156F, 208F);
        assertEquals(0.9F, view.getScale(), 0.001F);
        StartApp.touch(view, t, t + 40, MotionEvent.ACTION_MOVE, 90F, 120F, 210F, 280F);
        // Scaling clamps at the maximum zoom instead of growing by the full span ratio.
        assertEquals(view.getMaxZoom(), view.getScale(), 0.001F);
        // Lifting the second pointer ends the scale gesture.
        StartApp.touch(view, t, t + 50, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90F, 120F, 210F, 280F);
        assertFalse(view.scaleDetector.isInProgress());
    }

    @Test
    public void dragPansOnlyAZoomedPhoto() {
        float left = imageRect().left;
        drag(160F, 120F);
        // At scale 1 a 40-pixel drag leaves the photo where it was.
        assertEquals(left, imageRect().left, 0.01F);
        view.zoomTo(2F, 160F, 200F);
        left = imageRect().left;
        drag(160F, 120F);
        // Zoomed to 2, the same drag from 160 to 120 moves the photo exactly 40 pixels left.
        assertEquals(left - 40F, imageRect().left, 0.01F);
    }

    private void drag(float from, float to) {
        // Each drag starts a second later so its down is not read as a double tap with the
        // previous one.
        t = t + 1000;
        StartApp.touch(view, t, t, MotionEvent.ACTION_DOWN, from, 200F);
        StartApp.touch(view, t, t + 50, MotionEvent.ACTION_MOVE, to, 200F);
        StartApp.touch(view, t, t + 2000, MotionEvent.ACTION_UP, to, 200F);
    }

    @Test
    public void flingMovesThePhotoPastTheEdgeAndEndsAtIt() throws InterruptedException {
        view.zoomTo(2F, 160F, 200F);
        StartApp.touch(view, t, t, MotionEvent.ACTION_DOWN, 160F, 200F);
        // The finger moves 20 pixels left every 10ms, fast enough for the release to count as a
        // fling.
        StartApp.touch(view, t, t + 10, MotionEvent.ACTION_MOVE, 140F, 200F);
        StartApp.touch(view, t, t + 20, MotionEvent.ACTION_MOVE, 120F, 200F);
        StartApp.touch(view, t, t + 30, MotionEvent.ACTION_UP, 100F, 200F);
        // Real time passes so the fling has moved on when its posted steps run.
        Thread.sleep(200);
        // The runnable scrolls past the edge first.
        for (int i = 0; i < 5 && imageRect().right >= view.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(imageRect().right < view.getWidth());
        idle(600);
        // After 600ms the photo has come back so its right edge sits exactly on the view's right
        // edge.
        assertEquals(view.getWidth(), imageRect().right, 0.01F);
    }

    @Test
    public void longPressAfterAPinchIsNoLongClick() {
        startPinch();
        // A second with both fingers down is long enough for a long press, yet no wallpaper
        // request starts after the pinch.
        idle(1000);
        assertFalse(gallery.settingWallpaper);
    }
}
