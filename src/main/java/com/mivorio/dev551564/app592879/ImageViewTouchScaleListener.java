/*
 * Applies each pinch step by multiplying it into the view's stored scale: at scaleFactor 2, a step
 * of 1.5 asks for 3, which is clamped to between 0.9 and max zoom.
 */
package com.mivorio.dev551564.app592879;

final class ImageViewTouchScaleListener implements ScaleListener {
	final ImageViewTouch view;
    
    ImageViewTouchScaleListener(ImageViewTouch touch) {
    	view = touch;
    }
    
    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
    	view.scaleStarted = true;
    	float scale = view.scaleFactor * scaleFactor;
    	scale = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
    	view.zoomTo(scale, focusX, focusY);
    	view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
    	view.touchState = 1;
    	view.invalidate();
    	return true;
    }
}
