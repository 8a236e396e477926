/*
 * State shared by the adapter, ThumbnailWorker and ThumbnailDelivery: a request queue guarded by
 * its own lock, the source that decodes thumbnails, a cache keyed by position, and the resources
 * that new BitmapDrawables are made with.
 */
package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Loads dashboard thumbnails on a background thread and caches them by position; the adapter
 * queues the requests and starts the thread itself.
 */
final class ThumbnailLoader {

    /**
     * Bound to the thread that constructs the loader, so deliveries run on that thread's looper.
     */
    final Handler handler = new Handler();
    final AssetSource source;
    final SparseArray<Drawable> cache = new SparseArray<Drawable>();
    final ArrayList pendingRequests = new ArrayList();
    final Runnable worker = new ThumbnailWorker(this);
    Thread thread = new Thread(worker);
    // The resources that later drawables are made with.
    Resources resources;

    ThumbnailLoader(AssetSource source, Context context) {
        this.source = source;
        this.resources = context.getResources();
    }

    final void release() {
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
        // Clearing the queue first means the worker finds it empty and stops after its current
        // decode.
        cache.clear();
    }

    /**
     * Only drawables made after this call use the new resources; cached ones keep the old ones.
     */
    final void updateResources(Resources resources) {
        this.resources = resources;
    }
}
