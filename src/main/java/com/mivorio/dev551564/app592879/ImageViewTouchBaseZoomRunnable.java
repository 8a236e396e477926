/*
 * Scrolls the view by an eased offset over 500 ms, reposting itself through the view's handler
 * each frame. When the time is up, it pans by the view's center rectangle to settle the image.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.RectF;

final class ImageViewTouchBaseZoomRunnable implements Runnable {
	final ImageViewTouchBase view;
	static final float DURATION = 500F;
	final long startTime;
	final float startX;
	final float startY;
	float lastX;
	float lastY;

	ImageViewTouchBaseZoomRunnable(ImageViewTouchBase base, long startTime, float x, float y) {
		this.view = base;
		this.startTime = startTime;
		this.startX = x;
		this.startY = y;
		lastX = 0F;
		lastY = 0F;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(DURATION, now - this.startTime);
		float newX = EasingUtil.easeOutCubic(currentMs, this.startX, DURATION);
		float newY = EasingUtil.easeOutCubic(currentMs, this.startY, DURATION);
		// Scrolling only by the change since the last frame makes the steps add up to the eased
		// total; lastX and lastY start at 0.
		this.view.scrollBy(newX - this.lastX, newY - this.lastY);
		this.lastX = newX;
		this.lastY = newY;
		if (currentMs < DURATION) {
			this.view.handler.post(this);
		}
		else {
			RectF centerRect = this.view.getCenter();
			if (centerRect.left != 0.0F || centerRect.top != 0.0F) {
				this.view.panBy(centerRect.left, centerRect.top);
			}
		}
	}
}
