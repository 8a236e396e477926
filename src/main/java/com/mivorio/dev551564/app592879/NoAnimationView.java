/*
 * SlideInView that never appears: show returns false at once, so nothing is inflated or added, and
 * the other overrides return false or a zero layout id.
 */
package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAnimationView extends SlideInView {
    @Override
    protected final int getLayoutId() {
        return 0;
    }
    @Override
    protected final boolean canShow() {
        return false;
    }
    @Override
    protected final boolean setUpView(Activity activity, View view) {
        return false;
    }
    @Override
    public final boolean show(Activity activity, ViewGroup parentView, ScrollDirection scrollDirection) {
        return false;
    }
}
