/*
 * Turns gestures into image-view actions: a double tap steps the zoom, and a fling or drag moves
 * the image. A long press or single tap falls through to the view's click handlers.
 */
package com.mivorio.dev551564.app592879;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch view;
    
	ImageViewTouchGestureListener(ImageViewTouch touch) {
    	super();
    	view = touch;
    }
    
	public final boolean onDoubleTap(MotionEvent event) {
    	float scale = view.getScale();
    	float targetScale = view.nextDoubleTapScale(scale, view.getMaxZoom());
    	// Clamped to between 0.9 and max zoom, then stored in scaleFactor so a later pinch scales
    	// from this level.
    	targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));
    	view.scaleFactor = targetScale;
    	view.zoomToAnimated(targetScale, event.getX(), event.getY(), 200F);
    	view.invalidate();
    	return super.onDoubleTap(event);
    }
    
	public final boolean onFling(MotionEvent eventA, MotionEvent eventB, float velocityX, float velocityY) {
    	// During multi-touch or an active pinch the scale detector owns the gesture, so flings are
    	// ignored; velocity is cut to a third.
    	if (eventA.getPointerCount() > 1 || eventB.getPointerCount() > 1) {
    		return false;
    	}
    	if (view.scaleDetector.isInProgress()) {
    		return false;
    	}
    	view.flingBy(velocityX / 3F, velocityY / 3F);
    	view.invalidate();
    	return super.onFling(eventA, eventB, velocityX, velocityY);
    }
    
	public final void onLongPress(MotionEvent event) {
    	super.onLongPress(event);
    	// The scale listener sets scaleStarted, so a press that began a pinch is not treated as a
    	// long press.
    	if (!view.scaleStarted) {
    		view.performLongClick();
            ImageViewTouch.notifyLongPress();
    	}
    }
    
	public final boolean onScroll(MotionEvent stationaryEvent, MotionEvent movingEvent, float distanceX, float distanceY) {
    	if (stationaryEvent == null || movingEvent == null) {
    		return false;
    	}
    	if (stationaryEvent.getPointerCount() > 1 || movingEvent.getPointerCount() > 1) {
    		return false;
    	}
    	if (view.scaleDetector.isInProgress()) {
    		return false;
    	}
    	// At scale 1.0 the image is unzoomed and drags are not consumed; the distances are
    	// previous minus current position, hence negated.
    	if (view.getScale() == 1.0F) {
    		return false;
    	}
    	view.panBy(-distanceX, -distanceY);
    	view.invalidate();
    	return super.onScroll(stationaryEvent, movingEvent, distanceX, distanceY);
    }
    
	public final boolean onSingleTapConfirmed(MotionEvent event) {
    	if (view.performClick()) {
    		return true;
    	}
    	return super.onSingleTapConfirmed(event);
    }
}
