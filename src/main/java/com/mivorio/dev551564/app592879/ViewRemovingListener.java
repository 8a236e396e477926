/*
 * An animation listener that detaches its view when the animation ends; start and repeat do
 * nothing.
 */
package com.mivorio.dev551564.app592879;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes the view from its parent when its slide-out animation ends.
 */
final class ViewRemovingListener implements Animation.AnimationListener {

    final View view;

    ViewRemovingListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view with no parent has already been removed, so nothing is done.
        if (parent != null) {
            parent.removeView(view);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
