/*
 * Runnable that LoadWorker posts to the loader's handler when a request's bitmap is already
 * cached; on run it reads the cache again and passes a new BitmapDrawable to the callback, doing
 * nothing if the callback or the bitmap is null.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDelivery implements Runnable {

    final LoadWorker worker;
    final LoadRequest request;

    CachedDelivery(LoadWorker worker, LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Bitmap bmp = worker.owner.cache.get(request.path);
            if (bmp != null) {
                BitmapDrawable drawable = new BitmapDrawable(bmp);
                request.callback.onLoaded(drawable);
            }
        }
    }
}
