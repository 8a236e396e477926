/*
 * The background loop behind thumbnail loading. It removes one request at a time under the queue's
 * lock, decodes that position through the loader's AssetSource, and posts a ThumbnailDelivery to
 * the loader's handler. It returns once the queue is empty.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Drains the loader's pending thumbnail requests in the background and posts each decoded
 * thumbnail to the loader's handler.
 */
final class ThumbnailWorker implements Runnable {

    final ThumbnailLoader owner;

    ThumbnailWorker(ThumbnailLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Locking itself means two threads entering run would drain the queue one after the other.
        synchronized (this) {
            while (true) {
                ThumbnailRequest request;
                // The adapter and release change the same list, all under its lock.
                synchronized (owner.pendingRequests) {
                    // An empty queue ends the loop, and with it the run.
                    if (owner.pendingRequests.size() == 0)
                        break;
                    request = (ThumbnailRequest) owner.pendingRequests.remove(0);
                }
                // A thumbnail that can't be read or decoded is dropped without calling its target.
                try {
                    Bitmap bmp = owner.source.decode(request.position);
                    if (bmp != null) {
                        // Decoding stays on this thread; only the cache write and the row update
                        // go to the handler.
                        owner.handler.post(new ThumbnailDelivery(request, new BitmapDrawable(owner.resources, bmp)));
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }
}
