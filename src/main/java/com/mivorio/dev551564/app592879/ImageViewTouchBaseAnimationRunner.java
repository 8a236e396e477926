/*
 * Applies an ImageAnimation's image and transform to the view, passing on whether to animate, so
 * the update can be posted and run later.
 */
package com.mivorio.dev551564.app592879;

final class ImageViewTouchBaseAnimationRunner implements Runnable {
	final ImageViewTouchBase view;
	final ImageAnimation animation;
	final boolean animate;
	ImageViewTouchBaseAnimationRunner(ImageViewTouchBase base, ImageAnimation animation, boolean animate) {
		this.view = base;
		this.animation = animation;
		this.animate = animate;
	}

	@Override
	public final void run() {
		view.setImage(animation.image, animation.getTransform(), animate); 
	}
}
