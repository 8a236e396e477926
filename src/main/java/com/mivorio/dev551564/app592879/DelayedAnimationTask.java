/*
 * A Runnable for a Handler to post or delay: when it runs, on the handler's thread, the view
 * starts the animation it was given.
 */
package com.mivorio.dev551564.app592879;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the animation on the view when the handler runs it.
 */
final class DelayedAnimationTask implements Runnable {

    final View view;
    final Animation animation;

    DelayedAnimationTask(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        view.startAnimation(animation);
    }
}
