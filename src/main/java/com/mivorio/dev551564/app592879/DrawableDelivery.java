/*
 * Runnable that LoadWorker posts to the loader's handler after decoding and caching a bitmap; on
 * run it hands that drawable to the request's callback, or does nothing if the callback is null.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.drawable.BitmapDrawable;

final class DrawableDelivery implements Runnable {

    final LoadWorker worker;
    final LoadRequest request;
    final BitmapDrawable drawable;

    DrawableDelivery(LoadWorker worker, LoadRequest request, BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onLoaded(drawable);
        }
    }
}
