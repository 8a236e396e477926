package com.mivorio.dev551564.app592879;

import android.graphics.drawable.BitmapDrawable;

/**
 * Callback to be called when a drawable has been asynchronously loaded
 */
public interface BitmapLoadListener {
    /**
     * Runs through the loader's handler after the bitmap has been decoded and cached.
     */
    void onLoaded(BitmapDrawable drawable);
}
