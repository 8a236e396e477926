/*
 * Stubs out each SlideInView hook, so the view is never set up, never reports itself showable, and
 * show returns false without touching the activity or target.
 */
package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A SlideInView that never sets up or shows anything.
 */
public final class DefaultTouchHandler extends SlideInView {

    @Override
    protected final boolean setUpView(final Activity activity, final View view) {
        return false;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup target, final ScrollDirection scrollDirection) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        // Zero is not a valid layout resource id, so no layout is named.
        return 0;
    }
}
