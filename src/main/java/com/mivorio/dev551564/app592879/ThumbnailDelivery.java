/*
 * Runs on the loader's handler, so the cache write and the target's view update both happen on
 * that thread.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.drawable.BitmapDrawable;

/**
 * Runs on the handler's thread: caches the thumbnail by position, then hands it to the target.
 */
final class ThumbnailDelivery implements Runnable {

    final ThumbnailRequest request;
    final BitmapDrawable drawable;

    ThumbnailDelivery(ThumbnailRequest request, BitmapDrawable drawable) {
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Cached before the target is called, so later requests for this position can be served
        // from the cache.
        request.loader.cache.put(request.position, drawable);
        request.target.onLoaded(drawable);
    }
}
