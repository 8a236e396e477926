/*
 * Base for a view that slides into a parent on demand: subclasses give the layout id, decide
 * through canShow whether it may appear, and prepare the inflated view in setUpView. show adds the
 * prepared view and, on small screens, schedules a half-second slide by the view's full height,
 * down or up depending on the scroll direction, 20 seconds later. onAttach, onResume and onPause
 * are empty hooks for subclasses.
 */
package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInView {

    boolean shown = false;
    private boolean dismissed = false;
    ViewHost host;

    /**
     * Returns true only when a view was added; null arguments, canShow returning false, a null
     * inflation or setUpView returning false all give false with nothing added.
     */
    public boolean show(Activity activity, ViewGroup parentView, ScrollDirection scrollDirection) {
        if (activity == null || parentView == null)
            return false;

        // Inflate content view
        View view = null;

        LayoutInflater inflater = activity.getLayoutInflater();

        int layoutId = this.getLayoutId();

        if (this.canShow() && inflater != null) {
            // Inflated with no root, so the layout root's own layout parameters are not applied
            // before addView.
            view = inflater.inflate(layoutId, null);

            // A view that setUpView could not set up is not added.
            if  (view != null && !this.setUpView(activity, view))
                view = null;
        }

        if (view != null) {
            // Show the view
            parentView.addView(view);

            // scrollDirection must be non-null, since switching on a null enum throws.
            switch (scrollDirection) {
                // Only small screens get a slide; on other screens the view stays in place with
                // nothing scheduled.
                case DOWN: {
                    // Slide the view down after a delay
                    if (ScreenUtils.isSmallScreen(activity)) {
                        // new Handler() binds to the calling thread's looper, so show must run on
                        // a looper thread.
                        Handler handler = new Handler();
                        // Measured relative to the view itself: Y moves from 0 to 1.0, its full
                        // height downward.
                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                        translateAnimation.setDuration(500);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0F));
                        translateAnimation.setAnimationListener(new ViewRemovingListener(view));
                        handler.postDelayed(new DelayedAnimationTask(view, translateAnimation), 20000L);
                    }
                }
                break;
                case UP: {
                    // Slide the view up after a delay
                    if (ScreenUtils.isSmallScreen(activity)) {
                        Handler handler = new Handler();
                        // Here Y ends at -1.0, the view's full height upward.
                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                        translateAnimation.setDuration(500);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0F));
                        translateAnimation.setAnimationListener(new ViewRemovingListener(view));
                        handler.postDelayed(new DelayedAnimationTask(view, translateAnimation), 20000L);
                    }
                }
                break;
            }

            return true;
        }

        return false;
    }

    protected void onAttach(Activity activity) {
    }

    protected abstract boolean canShow();

    protected abstract int getLayoutId();

    protected abstract boolean setUpView(Activity activity, View view);

    protected void onResume(Activity activity) {

    }

    protected void onPause(Activity activity) {

    }
}
