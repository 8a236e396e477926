/*
 * A Runnable that reposts itself on the view's handler, calling zoomTo once per run with the eased
 * scale for the time elapsed.
 */
package com.mivorio.dev551564.app592879;

/**
 * Zooms from the start scale to the target scale over the duration, easing out, and ends on the
 * target.
 */
final class ImageViewTouchAnimatedZoom implements Runnable {
	final ImageViewTouch view;
	final long startTime;
	final float duration;
	final float startScale;
	final float targetScale;
	final float x;
	final float y;

	ImageViewTouchAnimatedZoom(ImageViewTouch view, long startTime, float duration, float startScale, float targetScale, float x, float y) {
		this.view = view;
		this.startTime = startTime;
		this.duration = duration;
		this.startScale = startScale;
		this.targetScale = targetScale;
		this.x = x;
		this.y = y;
	}

	@Override
	public final void run() {
		// Elapsed time is capped at the duration, so the last run eases with the full duration.
		float currentMs = Math.min(this.duration, System.currentTimeMillis() - this.startTime);
		this.view.zoomTo(this.startScale + EasingUtil.easeOutCubic(currentMs, this.targetScale - this.startScale, this.duration), this.x, this.y);
		if (currentMs < this.duration) {
			// Stops reposting once the full duration has been reached; every step zooms about the
			// same (x, y).
			this.view.handler.post(this);
		}
	}
}
