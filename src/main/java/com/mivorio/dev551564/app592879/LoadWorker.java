package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Drains the owner's pending requests in the background, decoding assets and posting results to
 * the owner's handler.
 */
final class LoadWorker implements Runnable {

    final ImageLoader owner;

    LoadWorker(ImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // All threads share this worker, so locking on it stops two of them draining the queue at
        // once.
        synchronized (this) {

            // Load all pending drawables
            while (true) {
                LoadRequest request;
                // The list is shared with loadDrawable, so it is read and emptied under its lock.
                synchronized (owner.pendingRequests) {
                    if (owner.pendingRequests.size() == 0)
                        break;
                    // Get request to execute
                    request = (LoadRequest) owner.pendingRequests.remove(0);
                }
                // A null entry ends this drain; any later requests wait for the next thread start.
                if (request == null)
                    break;

                // Return the cached drawable if it's available
                if (owner.cache.contains(request.path) && owner.cache.get(request.path) != null) {
                    // Return the drawable on behalf of UI thread
                    owner.handler.post(new CachedDelivery(this, request));
                } else {
                    // An IOException from opening or closing the asset drops the request without
                    // calling its listener.
                    try {
                        Context context = null;

                        if (owner.contextRef != null)
                            context = (Context)owner.contextRef.get();

                        // If the context has been collected, the request is dropped and its
                        // listener never runs.
                        if (context != null) {
                            //Load bitmap from assets
                            AssetManager assets = context.getResources().getAssets();
                            // The path is relative to the app's assets folder.
                            InputStream stream = assets.open(request.path);

                            try {
                                Bitmap bmp = ImageUtils.decodeSampledBitmap(stream);

                                // A null decode result is neither cached nor delivered.
                                if  (bmp != null) {
                                    // Cache the newly obtained drawable
                                    owner.cache.put(request.path, bmp);

                                    // The bitmap is cached before posting, so a later request for
                                    // the same path is served from the cache.
                                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);

                                    // Return the drawable on behalf of UI thread's handler
                                    owner.handler.post(new DrawableDelivery(this, request, drawable));
                                }
                            }
                            finally {
                                // Closing in finally releases the asset stream even when decoding
                                // throws.
                                stream.close();
                            }
                        }
                    }
                    catch (IOException ignored)
                    { }
                }
            }

        }

    }
}
